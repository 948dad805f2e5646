/*
 * A single shared instance, created lazily, remembers which shortcut ids were reported pinned. It
 * answers pin checks from that record before asking the base helper.
 */
package com.wk.theme.shortcut.core

import android.content.Context

/**
 * 固定快捷方式; 记下桌面回调确认已固定的快捷方式
 */
class ShortcutCreator private constructor() : ShortcutManagerHelper() {

    private val pinnedShortcuts = mutableMapOf<String, String>()

    /** 桌面固定成功的回调 */
    fun pinned(id: String, label: String) {
        pinnedShortcuts[id] = label
    }

    fun isPinned(id: String): Boolean = pinnedShortcuts.containsKey(id)

    override fun isShortcutPinned(context: Context, id: String, label: CharSequence): Boolean {
        // The base check is only reached for ids not yet recorded.
        return isPinned(id) || super.isShortcutPinned(context, id, label)
    }

    companion object {
        val instance: ShortcutCreator by lazy { ShortcutCreator() }
    }
}
