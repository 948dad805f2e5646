/*
 * Base of the paper list's holders: subclasses implement bind and may override onRecycle. They can
 * read the context, the current wallpaper mode and the adapter's listener.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.realpage.details.control.WallpaperConstants
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

/**
 * 瀑布流列表的格子: 绑定一格数据, 回收时清理; 点击与广告关闭交给列表适配器的监听
 */
abstract class BasePaperHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(adapterData: AdapterData<*>)

    open fun onRecycle() {
    }

    fun holderContext(): Context = itemView.context

    fun currentMode(): Int = WallpaperConstants.currentMode

    /**
     * Null while the holder is not bound, or when its adapter is not a MiddlePaperAdapter.
     */
    fun paperListener(): MiddlePaperAdapter.OnPaperListener? = (bindingAdapter as? MiddlePaperAdapter)?.listener
}
