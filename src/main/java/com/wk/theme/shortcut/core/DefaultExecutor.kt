/*
 * An Executor that, when run, starts an AllRequest built from the stored context.
 */
package com.wk.theme.shortcut.core

import android.content.Context

import com.wk.theme.shortcut.setting.AllRequest

/**
 * 默认的执行器
 */
open class DefaultExecutor(val context: Context) : Executor {
    override fun execute() {
        AllRequest(context).start()
    }
}
