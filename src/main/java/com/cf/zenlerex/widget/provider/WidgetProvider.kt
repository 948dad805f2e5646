/*
 * Launcher entry point for the widgets, with one empty subclass per size. On an update it forwards
 * each widget's saved JSON to PaperWidgetService in a start intent and skips widgets that have
 * nothing saved. On deletion it removes the saved JSON and the snapshot image. The companion maps
 * each WidgetType to the size name used in the JSON, in both directions.
 */
package com.cf.zenlerex.widget.provider

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import com.calderio.zenlerex.widget.PaperWidgetService
import com.cf.zenlerex.widget.presister.SnapshotManager
import com.cf.zenlerex.widget.presister.WidgetDataStore

/**
 * 小部件的系统入口, 每个尺寸一个子类; 系统要求刷新时按保存的数据交给 PaperWidgetService 重绘
 */
open class WidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            // A widget with no saved data is not redrawn and keeps whatever the launcher already
            // shows.
            val data = WidgetDataStore.getWidgetData(appWidgetId.toString()) ?: continue
            val intent = Intent(context, PaperWidgetService::class.java)
            intent.action = PaperWidgetService.ACTION_BIND_UPDATE_WIDGET
            intent.putExtra("widgetId", appWidgetId.toString())
            intent.putExtra("data", data)
            // The data goes in the intent because onStartCommand ignores intents that lack the
            // data extra; the service then saves it again before drawing.
            context.startService(intent)
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        for (appWidgetId in appWidgetIds) {
            WidgetDataStore.removeWidgetData(appWidgetId.toString())
            SnapshotManager.removeSnapshot(appWidgetId.toString())
        }
    }

    companion object {
        /**
         * One name per WidgetType; getTypeName uses getValue, which throws for a type missing from
         * this map.
         */
        private val sizeNames = mapOf(WidgetType.LITTE to "small", WidgetType.MEDIUM to "medium", WidgetType.LARGE to "large")

        fun getTypeName(type: WidgetType): String = sizeNames.getValue(type)

        /**
         * Reverse lookup by linear scan over the three entries; an unknown name such as "xl" gives
         * null.
         */
        fun getTypeBySize(size: String): WidgetType? = sizeNames.entries.firstOrNull { it.value == size }?.key
    }
}

class SmallWidgetProvider : WidgetProvider()

class MediumWidgetProvider : WidgetProvider()

class LargeWidgetProvider : WidgetProvider()
