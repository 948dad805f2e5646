/*
 * Receives the broadcast fired by the IntentSender that ShortcutManagerHelper attaches to a pin
 * request, and forwards its two string extras to ShortcutCreator.instance.pinned.
 */
package com.wk.theme.shortcut.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.blankj.utilcode.util.Utils
import com.telravik.tool.utils.DebugLog
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.wk.theme.shortcut.core.ShortcutCreator
import com.wp.host.StringDecoder

class NormalCreateBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        val action = intent.action
        DebugLog.logTaggedPair(
            StringDecoder.decode(""),
            StringDecoder.decode("") + action
        )
        // Every action is logged, but only shortcutAction is handled.
        if (shortcutAction == action) {
            val key = intent.getStringExtra(StringDecoder.decode(""))
            val cancel = intent.getStringExtra(StringDecoder.decode(""))
            DebugLog.logTaggedPair(
                StringDecoder.decode(""),
                StringDecoder.decode("") + key + StringDecoder.decode("") + cancel
            )
            // Both extras must be present; a broadcast missing either one is dropped without
            // calling pinned.
            if (key == null || cancel == null) {
                return
            }
            ShortcutCreator.instance.pinned(key, cancel)
        }
    }

    companion object {
        /**
         * This is the package name plus a decoded suffix. ShortcutManagerHelper uses it as the
         * action of the pin callback, so the check in onReceive accepts that broadcast.
         */
        var shortcutAction: String =
            Utils.getApp().getPackageName() + StringDecoder.decode("")
    }
}
