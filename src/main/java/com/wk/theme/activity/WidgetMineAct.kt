package com.wk.theme.activity

import android.appwidget.AppWidgetManager
import android.os.Bundle
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.calderio.zenlerex.widget.PaperAppWidgetEventHandler
import com.cf.zenlerex.widget.provider.WidgetProvider
import com.cf.zenlerex.widget.provider.WidgetType
import com.wk.theme.R
import com.zenlerex.widget.utils.JsonUtils
import com.zenlerex.widget.widgets.WidgetMediumRegister
import com.zenlerex.widget.widgets.WidgetSmallRegister
import com.zenlerex.widget.widgets.WidgetViewHolderLoader

/**
 * 小部件配置页: 列出本尺寸的样式预览, 选中后保存并绘制小部件, 以 RESULT_OK 返回给桌面
 */
abstract class WidgetMineAct : AppCompatActivity() {

    private val eventHandler = PaperAppWidgetEventHandler.PROVIDER.get()

    open fun getWidgetType(): Int = WidgetType.LITTE.ordinal

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 未选择就返回时桌面不添加该小部件
        setResult(RESULT_CANCELED)
        eventHandler.attach(this)
        setContentView(R.layout.activity_widget_mine)
        val type = WidgetType.values()[getWidgetType()]
        val register = if (type == WidgetType.MEDIUM) WidgetMediumRegister.factories else WidgetSmallRegister.factories
        val list = findViewById<LinearLayout>(R.id.widget_list) ?: return
        for (styleId in register.keys) {
            val holder = WidgetViewHolderLoader.INSTANCE.getHolder(this, type, styleId, "") ?: continue
            holder.loadWidgetView("", list) { preview ->
                preview?.setOnClickListener { choose(type, styleId) }
                preview?.let { list.addView(it) }
            }
        }
    }

    private fun choose(type: WidgetType, styleId: String) {
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        val data = JsonUtils.INSTANCE.toJson2(mapOf("size" to WidgetProvider.getTypeName(type), "id" to styleId)) ?: return
        eventHandler.updateWidget(appWidgetId.toString(), appWidgetId.toString(), data, true)
        eventHandler.finishWithResult()
    }
}
