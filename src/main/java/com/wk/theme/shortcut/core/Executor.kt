/*
 * One no-argument action, run each time execute is called.
 */
package com.wk.theme.shortcut.core

/**
 * 请求固定快捷方式后可执行的后续操作
 */
interface Executor {
    fun execute()
}
