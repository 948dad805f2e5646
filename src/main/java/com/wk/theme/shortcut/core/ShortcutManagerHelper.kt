/*
 * Queries, updates and requests pinned launcher shortcuts through the platform ShortcutManager,
 * returning false or null below API 25 or when the service is unavailable. requestPinShortcut is
 * the entry point: it first calls isShortcutPinned. It then either updates the existing shortcut
 * through updateCompatShortcut and reports onAlreadyPinned, or asks the launcher to pin it. A pin
 * request carries an IntentSender from BroadcastIntentFactory, whose broadcast holds the shortcut
 * id and short label and goes to NormalCreateBroadcastReceiver. requestPinShortcut and
 * isShortcutPinned are open, so subclasses can replace them.
 */
package com.wk.theme.shortcut.core

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.os.Build
import android.os.Bundle

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

import com.wk.theme.shortcut.broadcast.BroadcastIntentFactory
import com.wk.theme.shortcut.broadcast.NormalCreateBroadcastReceiver
import com.wp.host.StringDecoder

/**
 * 固定快捷方式的管理类
 */
open class ShortcutManagerHelper {

    /**
     * 更新桌面快捷方式
     *
     * @param context [Context]
     * @param shortcut [ShortcutInfo]
     */
    fun updateShortcut(context: Context, shortcut: ShortcutInfo): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
                ?: return false
            // updateShortcuts can return false, for example when the app is rate limited, so its
            // result is passed straight through.
            return shortcutManager.updateShortcuts(listOf(shortcut))
        }
        return false
    }

    /**
     * 更新桌面快捷方式
     *
     * @param context [Context]
     * @param shortcut [ShortcutInfoCompat]
     */
    fun updateCompatShortcut(
        context: Context,
        shortcut: ShortcutInfoCompat
    ): Boolean {
        var isUpdate = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            // toShortcutInfo needs API 25, hence the guard here as well as the one inside
            // updateShortcut.
            val shortcutInfo = shortcut.toShortcutInfo()
            isUpdate = updateShortcut(context, shortcutInfo)
        }
        return isUpdate
    }

    /**
     * 获取固定的快捷方式
     *
     * @param context [Context]
     * @param id ID
     */
    fun getPinnedShortcut(
        context: Context,
        id: String
    ): ShortcutInfo? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(
                ShortcutManager::class.java
            )
                ?: return null
            val shortcutInfos = shortcutManager.pinnedShortcuts
            // This is a linear scan matching on id only, and the first match is returned.
            for (shortcutInfo in shortcutInfos) {
                if (shortcutInfo.id == id) {
                    return shortcutInfo
                }
            }
        }
        return null
    }

    /**
     * 请求固定的快捷方式
     *
     * @param context             Context
     * @param shortcutInfoCompat  ShortcutInfoCompat
     * @param updateIfPinned      如果快捷方式已经固定则更新
     * @param callback            结果回调
     * @param requestCode         请求码
     */
    open fun requestPinShortcut(
        context: Context,
        shortcutInfoCompat: ShortcutInfoCompat,
        updateIfPinned: Boolean,
        callback: PinCallback,
        requestCode: Int
    ) {
        val id = shortcutInfoCompat.id
        val label = shortcutInfoCompat.shortLabel
        // isShortcutPinned always runs first. When the shortcut is pinned but updateIfPinned is
        // false, control still takes the pin-request branch.
        if (isShortcutPinned(context, id, label) && updateIfPinned) {
            callback.onAlreadyPinned(updateCompatShortcut(context, shortcutInfoCompat))
        } else {
            val extra = Bundle()
            // The id and short label are placed in the extras of the callback broadcast sent to
            // NormalCreateBroadcastReceiver.
            extra.putString(StringDecoder.decode(""), shortcutInfoCompat.id)
            extra.putString(
                StringDecoder.decode(""),
                shortcutInfoCompat.shortLabel.toString()
            )
            // The result only says whether the request reached the launcher. The IntentSender
            // fires later, at most once, if the pin succeeds.
            val isPinned = ShortcutManagerCompat.requestPinShortcut(
                context, shortcutInfoCompat,
                BroadcastIntentFactory.createIntentSender(
                    context,
                    NormalCreateBroadcastReceiver.shortcutAction,
                    NormalCreateBroadcastReceiver::class.java, extra
                )
            )
            // requestCode is not used otherwise and is only passed back through the callback,
            // together with a new DefaultExecutor for the same context.
            callback.onRequested(isPinned,requestCode, DefaultExecutor(context))
        }
    }

    /**
     * 快捷方式是否固定
     *
     * @param context
     * @param id ID
     */
    open fun isShortcutPinned(context: Context, id: String, label: CharSequence): Boolean {
        var isPinned = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(
                ShortcutManager::class.java
            )
            if (shortcutManager == null) {
                isPinned = false
            } else {
                val shortcutInfos = shortcutManager.pinnedShortcuts
                for (shortcutInfo in shortcutInfos) {
                    // The match is on id alone, and any API level below 25 or a missing
                    // ShortcutManager leaves the result false.
                    if (shortcutInfo.id == id) {
                        isPinned = true
                        break
                    }
                }
            }
        }
        return isPinned
    }

}
