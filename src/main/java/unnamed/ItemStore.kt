/*
 * Keeps an in-memory list of Wp3DItemData and maps each item ID to a directory under the app's
 * files dir. Inside that directory it checks whether the item's own file exists.
 */
package unnamed

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.wp.host.StringDecoder
import com.xm.interaction.model.Wp3DItemData
import java.io.File

/**
 * 属性模型与本地文件管理仓
 * 负责元数据缓存以及沙盒文件路径解析
 */
object ItemStore {

    private var storage: MutableList<Wp3DItemData> = ArrayList()

    /** 获取/设置已缓存的组件元数据集合 */
    fun getItems(): List<Wp3DItemData> = storage

    /**
     * Replaces the contents in place, so a list obtained earlier from getItems sees the new items.
     */
    fun setItems(list: List<Wp3DItemData>) {
        storage.clear()
        storage.addAll(list)
    }

    /** 获取指定 itemId 对应的沙盒资源目录 */
    fun getItemDir(itemId: String): String {
        // Context.getFilesDir 等价
        val filesDirPath = Utils.getApp().filesDir.absolutePath
        // The decoded segment is joined directly to itemId, with no separator between them.
        return filesDirPath + File.separator + StringDecoder.decode("") + itemId
    }

    /** 校验资源文件是否存在 */
    fun hasItemFile(itemId: String): Boolean {
        val itemDirPath = getItemDir(itemId)
        // The checked file sits inside the item's directory and is named by the item ID plus a
        // decoded suffix.
        return FileUtils.isFileExists(itemDirPath + "/" + itemId + StringDecoder.decode(""))
    }
}
