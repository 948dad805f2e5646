/*
 * Receives a widget id with its JSON data, saves the data, then draws the widget from what was
 * saved. To draw, it reads the JSON back and takes the size type from the "size" field. It asks
 * the holder loader for a holder matching that type and the "id" field, and gives the holder a
 * config carrying the font colour. The holder's callback pushes the finished RemoteViews to the
 * launcher and, when it returns a positive delay, schedules another draw on the main-thread
 * handler. Each pending draw is tagged with its widget's interned id string, so a new request
 * cancels that widget's old schedule first and destroying the service cancels them all.
 */
package com.calderio.zenlerex.widget

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.os.HandlerCompat
import com.cf.zenlerex.widget.presister.WidgetDataStore
import com.cf.zenlerex.widget.provider.WidgetConfig
import com.cf.zenlerex.widget.provider.WidgetProvider
import com.cf.zenlerex.widget.provider.WidgetType
import com.zenlerex.widget.utils.JsonUtils
import com.zenlerex.widget.widgets.BaseWidgetConfig
import com.zenlerex.widget.widgets.WidgetViewHolderLoader

/**
 * 小部件绘制服务: 保存 widget 的数据, 找到对应样式的 holder 绘制并更新到桌面;
 * holder 给出刷新间隔时到点再绘制, 直到 widget 被删除
 */
class PaperWidgetService : Service() {

    /**
     * Main-looper handler that holds the scheduled redraws, each tagged with its widget id string
     * as the token.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent, another action or a missing extra does nothing; START_NOT_STICKY keeps
        // the system from recreating the service just to deliver a null intent.
        if (intent?.action == ACTION_BIND_UPDATE_WIDGET) {
            val widgetId = intent.getStringExtra("widgetId")
            val data = intent.getStringExtra("data")
            if (widgetId != null && data != null) {
                // The data is saved before render because render reads it back from the store, not
                // from the extra.
                WidgetDataStore.saveWidgetData(widgetId, data)
                // intern() gives every call for the same id one String instance;
                // removeCallbacksAndMessages matches tokens by identity, so without it a new
                // request would not cancel the pending redraw for that widget.
                render(widgetId.intern())
            }
        }
        return START_NOT_STICKY
    }

    private fun render(widgetId: String) {
        // Drops any redraw still pending for this widget, so at most one timer chain runs per id.
        handler.removeCallbacksAndMessages(widgetId)
        // Missing data, JSON that does not parse or no matching holder ends the draw here; the
        // pending redraw was already removed, so the widget also stops refreshing.
        val data = WidgetDataStore.getWidgetData(widgetId) ?: return
        val map = JsonUtils.INSTANCE.fromJsonToMap(data) ?: return
        // An absent or unknown "size" falls back to LITTE: "medium" maps to MEDIUM through
        // WidgetProvider.getTypeBySize, while "huge" gives null and so LITTE.
        val type = (map["size"] as String?)?.let { WidgetProvider.getTypeBySize(it) } ?: WidgetType.LITTE
        // map["id"].toString() turns an absent id into the text "null" instead of failing.
        val holder = WidgetViewHolderLoader.INSTANCE.getHolder(this, type, map["id"].toString(), widgetId) ?: return
        // The same JSON is parsed a second time into BaseWidgetConfig only to read fontColor;
        // white is used when that parse fails or the field is null.
        val textColor = JsonUtils.INSTANCE.fromJson2(data, BaseWidgetConfig::class.java)?.fontColor ?: Color.WHITE
        // The widget id is passed as the config's name, enabled and tinted are both true, and the
        // font colour becomes the tint.
        holder.bindWidget(WidgetConfig(widgetId, true, true, textColor, type)) { _, delay, views ->
            if (views != null) {
                // toInt() throws NumberFormatException for an id that is not decimal text;
                // WidgetProvider builds ids with appWidgetId.toString().
                AppWidgetManager.getInstance(this).updateAppWidget(widgetId.toInt(), views)
            }
            // A delay of zero or less ends refreshing; a positive delay, in milliseconds, reposts
            // render with the same token so the next call can cancel it.
            if (delay > 0) {
                HandlerCompat.postDelayed(handler, { render(widgetId) }, widgetId, delay)
            }
        }
    }

    override fun onDestroy() {
        // A null token clears the pending redraws of every widget, so none runs after the service
        // is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        /**
         * The only action onStartCommand acts on; WidgetProvider sets it on the intents it sends.
         */
        const val ACTION_BIND_UPDATE_WIDGET = "com.cf.zenlerex.widget.render.ACTION_BIND_UPDATE_WIDGET"
    }
}
