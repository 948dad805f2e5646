/*
 * Redraws the placed home-screen widgets: for each of the three sizes, it runs
 * WidgetProvider.onUpdate with that size's widget ids.
 */
package com.wk.wallpaper.widget

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.blankj.utilcode.util.Utils
import com.cf.zenlerex.widget.provider.LargeWidgetProvider
import com.cf.zenlerex.widget.provider.MediumWidgetProvider
import com.cf.zenlerex.widget.provider.SmallWidgetProvider
import com.cf.zenlerex.widget.provider.WidgetProvider

/**
 * 重绘桌面上已放置的小部件: 每个尺寸的 provider 按保存的数据刷新
 */
class WidgetUpdater {
    companion object {
        fun refresh() {
            val context = Utils.getApp()
            val manager = AppWidgetManager.getInstance(context)
            for (provider in listOf(SmallWidgetProvider::class.java, MediumWidgetProvider::class.java, LargeWidgetProvider::class.java)) {
                // A new WidgetProvider is made for each size; a size with no widget placed gives
                // an empty id array.
                WidgetProvider().onUpdate(context, manager, manager.getAppWidgetIds(ComponentName(context, provider)))
            }
        }
    }
}
