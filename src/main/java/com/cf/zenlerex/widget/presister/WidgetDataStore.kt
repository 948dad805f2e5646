/*
 * Keeps each widget's JSON text in MmkvStore under its widget id string; PaperWidgetService reads
 * it, and WidgetProvider removes it.
 */
package com.cf.zenlerex.widget.presister

/**
 * 每个小部件的数据(JSON), 以 widget id 为键
 */
object WidgetDataStore {
    private val store: KeyValueStore
        get() = MmkvStore.INSTANCE

    fun getWidgetData(widgetId: String): String? = store.get(widgetId)

    fun saveWidgetData(widgetId: String, data: String) = store.put(widgetId, data)

    fun removeWidgetData(widgetId: String) = store.remove(widgetId)
}
