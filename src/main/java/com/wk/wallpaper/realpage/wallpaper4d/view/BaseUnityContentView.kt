package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.telravik.tool.utils.DelayedExecutor
import com.xm.interaction.model.Wp3DItemData
import unnamed.ItemStore
import java.io.File

/**
 * A 4D wallpaper editor: holds a copy of the item, the scene config serialised from it and the Unity player view
 * that shows the scene; subclasses add their controls.
 */
abstract class BaseUnityContentView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    val TAG: String = javaClass.simpleName
    var itemData: Wp3DItemData? = null
    var unityConfig: String = ""
    var sceneName: String = ""
    var unityPlayerView: UnityPlayerView? = null
    @set:JvmName("assignPreviewState")
    var previewState: Boolean = false
    var onPreviewCallback: ((Boolean) -> Unit)? = null

    open fun bindItemData(data: Wp3DItemData) {
        itemData = data
        unityConfig = Gson().toJson(data.composite_data)
    }

    open fun fadeIn() {}

    open fun loadData() {}

    open fun onHide() {}

    open fun setBackgroundFile(file: File) {}

    open fun setEmojiFile1(file: File) {}

    open fun setEmojiFile2(file: File) {}

    open fun setPlayerView(unityPlayerView: UnityPlayerView) {
        this.unityPlayerView = unityPlayerView
    }

    open fun showPlayer() {}

    open fun hidePlayer() {}

    open fun findCachedView(id: Int): View? = findViewById(id)

    open fun clearViewCache() {}

    fun isPlayerAttached(): Boolean = unityPlayerView != null

    fun isUnityReady(): Boolean = unityPlayerView != null && unityConfig.isNotEmpty()

    /** Points the scene's icons at the pictures of a particle effect (its folder in the item store) and reloads it. */
    fun loadIconPaths(iconPaths: String) {
        val data = itemData ?: return
        DelayedExecutor.execute {
            val dir = File(ItemStore.getItemDir(FileUtils.getFileNameNoExtension(iconPaths)))
            data.composite_data.config.iconPaths = dir.listFiles()?.map { it.absolutePath } ?: emptyList()
            unityConfig = Gson().toJson(data.composite_data)
            unityPlayerView?.loadScene(unityConfig, sceneName)
        }
    }

    fun setPreviewState(preview: Boolean) {
        previewState = preview
    }

    fun isPreview(): Boolean = previewState
}
