package com.wk.wallpaper.widget

import android.content.Context

/**
 * 首页返回键的拦截: 本版本(基础产品)没有退出前要展示的页面, 不拦截, 由首页弹出退出确认
 */
object ExitGuard {
    fun interceptBack(context: Context): Boolean = false
}
