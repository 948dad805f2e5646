/*
 * Builds IntentSenders backed by one-shot broadcast PendingIntents, which callers such as
 * ShortcutManagerHelper hand to the system so that a broadcast is sent back when an operation
 * completes. Each method builds the intent and reports it to PushAutoTrackHelper. It then obtains
 * the PendingIntent, reports again with the result, and returns the PendingIntent's sender.
 */
package com.wk.theme.shortcut.broadcast

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

object BroadcastIntentFactory {
    /**
     * 创建一个IntentSender，触发时向指定的接收者发送广播
     *
     * @param context       上下文
     * @param action        intentSender 广播的action
     * @param clazz         接收广播的Class
     * @param extra         接收广播的Extra
     * @return [IntentSender]
     */
    fun createIntentSender(
        context: Context, action: String,
        clazz: Class<*>, extra: Bundle?
    ): IntentSender {
        val intent = Intent(action)
        // The explicit component addresses the broadcast to clazz, while the action stays set for
        // the receiver's own check.
        intent.setComponent(ComponentName(context, clazz))
        extra?.let {
            intent.putExtras(it)
        }
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Request code 0 with the same action and component yields the same PendingIntent every
        // time. FLAG_UPDATE_CURRENT replaces its extras with the latest bundle, and FLAG_ONE_SHOT
        // lets it fire once.
        val service = PendingIntent.getBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            service, context, 0,
            intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
        )
        return service.intentSender
    }

    fun createSimpleIntentSender(context: Context, action: String): IntentSender {
        val intent = Intent(action)
        PushAutoTrackHelper.hookIntentGetBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_ONE_SHOT
        )
        // There is no component and no FLAG_UPDATE_CURRENT, so this is an implicit broadcast and
        // an existing matching PendingIntent keeps its old extras.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0,
            intent, PendingIntent.FLAG_ONE_SHOT
        )
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(
            pendingIntent, context, 0,
            intent, PendingIntent.FLAG_ONE_SHOT
        )
        return pendingIntent.intentSender
    }
}
