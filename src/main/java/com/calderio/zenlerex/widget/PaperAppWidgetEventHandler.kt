/*
 * Drives a home-screen widget configuration screen. attach keeps the hosting Activity weakly and
 * reads the widget id from its launch Intent. updateWidget merges JSON fields into the shared
 * extras map and sends them as a JSON string to PaperWidgetService, and finishWithResult returns
 * RESULT_OK with the id and closes the page. setPending stores an id and a finish flag that
 * flushPendingUpdate consumes once a positive widget id is known. PROVIDER builds a new handler on
 * each get call through a private factory, so state is never shared between handlers.
 */
package com.calderio.zenlerex.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.cf.zenlerex.widget.presister.SnapshotManager
import com.cf.zenlerex.widget.presister.WidgetDataStore
import com.cf.zenlerex.widget.provider.WidgetProvider
import com.cf.zenlerex.widget.provider.WidgetType
import com.zenlerex.widget.utils.JsonUtils
import unnamed.Factory
import java.lang.ref.WeakReference

class PaperAppWidgetEventHandler {

    /**
     * Weak, so the handler does not keep the Activity alive; once it is collected,
     * finishWithResult does nothing.
     */
    private var activityRef: WeakReference<Activity>? = null
    /**
     * Stays INVALID_APPWIDGET_ID until attach finds an id; hasAppWidgetId and flushPendingUpdate
     * both test it.
     */
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * An empty string means nothing is pending.
     */
    private var pendingWidgetId = ""
    private var widgetKey: String? = null
    private var resultSet = false
    private var pendingFinish = false
    /**
     * LinkedHashMap keeps keys in insertion order in the serialized JSON; it is never cleared, so
     * entries persist across updateWidget calls on one instance.
     */
    private val extras: MutableMap<String, Any> = LinkedHashMap()
    private var size = "small"

    private val context: Context
        get() = Utils.getApp()

    /**
     * 记下配置页和它的 Intent 带来的 widget id
     */
    fun attach(activity: Activity) {
        activityRef = WeakReference(activity)
        // An Intent without the extra yields INVALID_APPWIDGET_ID.
        appWidgetId = activity.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
    }

    /**
     * 更新小部件
     */
    fun updateWidget(
        paperId: String,
        paperName: String,
        paperUrl: String,
        finishActivity: Boolean
    ) {
        if (!TextUtils.isEmpty(paperUrl))  {
            // paperUrl holds a JSON object whose entries are copied into extras, replacing values
            // under equal keys.
            for ((key, value) in HashMap(JSON.parseObject(paperUrl))) {
                extras[key] = value
            }
        }
        // Written after the merge, so this value wins over the same key coming from paperUrl.
        extras[""] = paperName

        // A null result ends the call early, with no service start, cleanup or toast.
        val data = JsonUtils.INSTANCE.toJson2(extras) ?: return

        // paperName becomes the service's widgetId extra; flushPendingUpdate passes appWidgetId as
        // paperName, so id 42 arrives as "42".
        startUpdateService(paperName, data)
        // id 为负时清除暂存数据和快照
        if (finishActivity && paperId.toInt() < 0) {
            // Because of the short-circuit, paperId is parsed as an Int only when finishActivity
            // is true: "-3" clears, "5" keeps. This runs after the service was started.
            removeWidgetData(paperId)
        }
        ToastUtils.showShort("")
    }

    /**
     * 获取 widgetId 对应的类型
     */
    private fun resolveWidgetType(paperId: String): WidgetType {
        // Falls back to LITTE when nothing is stored for the id, the map has no "size", or
        // getTypeBySize returns null.
        var type: WidgetType = WidgetType.LITTE
        WidgetDataStore.getWidgetData(paperId)?.let {
            val map = JsonUtils.INSTANCE.fromJsonToMap(it)
            (map?.get("size") as String?)?.let { sizeName -> WidgetProvider.getTypeBySize(sizeName) }
                ?.let { widgetType ->
                    type = widgetType
                }
        }
        return type
    }

    private fun removeWidgetData(paperId: String) {
        // Both the stored data and the snapshot for the id are dropped together.
        WidgetDataStore.removeWidgetData(paperId)
        SnapshotManager.removeSnapshot(paperId)
    }

    /**
     * 返回结果并关闭页面
     */
    fun finishWithResult() {
        // Without a valid id nothing happens and the Activity stays open.
        if (hasAppWidgetId()) {
            val result = Intent().putExtra(
                AppWidgetManager.EXTRA_APPWIDGET_ID,
                appWidgetId
            )
            activityRef?.get()?.apply {
                this.setResult(Activity.RESULT_OK, result)
                this.finish()
            }
        }
    }

    /**
     * 有待处理的参数时更新一次小部件
     */
    fun flushPendingUpdate(): Boolean {
        // Requires an id above zero, which is stricter than hasAppWidgetId. Example:
        // setPending("7", true) then attach with id 42 leads to updateWidget("7", "42", "", true).
        return if (appWidgetId > 0 && pendingWidgetId.isNotEmpty()) {
            updateWidget(
                pendingWidgetId, appWidgetId.toString(), "",
                pendingFinish
            )
            pendingWidgetId = ""
            pendingFinish = false
            true
        } else {
            // The pending request is cleared even when no update runs, so one early flush loses
            // it.
            pendingWidgetId = ""
            pendingFinish = false
            false
        }
    }

    fun hasAppWidgetId(): Boolean {
        return appWidgetId != AppWidgetManager.INVALID_APPWIDGET_ID
    }

    /**
     * 存储这个widget需要执行的参数
     */
    fun setPending(widgetId: String, finishActivity: Boolean) {
        // Overwrites any earlier request; only the latest is kept.
        pendingWidgetId = widgetId
        pendingFinish = finishActivity
    }

    /**
     * 开启服务更新小部件
     */
    private fun startUpdateService(paperId: String, data: String): Boolean {
        // Built on the application context from Utils.getApp(), not the Activity.
        val intent = Intent(context, PaperWidgetService::class.java)
        intent.action = "com.cf.zenlerex.widget.render.ACTION_BIND_UPDATE_WIDGET"
        intent.putExtra("widgetId", paperId)
        intent.putExtra("data", data)

        Utils.getApp().startService(intent)

        // Always true; updateWidget ignores the value.
        return true
    }

    private object HandlerFactory : Factory<PaperAppWidgetEventHandler> {
        override fun invoke(): PaperAppWidgetEventHandler {
            return PaperAppWidgetEventHandler()
        }
    }

    fun onDestroy() {
    }

    class InstanceProvider {
        /**
         * Every call returns a fresh handler with empty extras and nothing pending.
         */
        fun get(): PaperAppWidgetEventHandler {
            return factory.invoke()
        }
    }

    companion object {
        val PROVIDER = InstanceProvider()
        private val factory: Factory<PaperAppWidgetEventHandler> = HandlerFactory
    }
}
