package com.cf.zenlerex.widget.presister

import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * 小部件快照图片, 存在缓存目录下, 以 widget id 命名
 */
object SnapshotManager {

    fun removeSnapshot(widgetId: String) {
        File(Utils.getApp().cacheDir, "widget_snapshot" + File.separator + widgetId + ".png").delete()
    }
}
