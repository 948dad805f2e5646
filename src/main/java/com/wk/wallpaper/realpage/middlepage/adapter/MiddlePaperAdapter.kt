/*
 * Feeds cells to the staggered paper list. Holders are built from the ad cell layout with this
 * adapter passed in. Binding hands a holder its cell and starts an ad load on an AdHolder, and
 * recycling lets the holder clean up. Holders reach the click and ad-close listener through the
 * adapter.
 */
package com.wk.wallpaper.realpage.middlepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleAdBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.AdHolder
import com.wk.wallpaper.realpage.middlepage.holder.BasePaperHolder

/**
 * 瀑布流列表适配器: 广告格由 AdHolder 展示, 绑定后开始加载广告
 */
class MiddlePaperAdapter(val listener: OnPaperListener?) : RecyclerView.Adapter<BasePaperHolder>() {

    interface OnPaperListener {
        fun onItemClick(position: Int, bean: WallPaperSourceBean.RecordsBean)

        fun onAdDismissed(position: Int, bean: WallPaperSourceBean.RecordsBean)
    }

    private val items = mutableListOf<AdapterData<*>>()

    /**
     * Copies the cells, so later edits to the caller's list show only after the next setData.
     */
    fun setData(list: List<AdapterData<*>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaperHolder =
        AdHolder(AdapterHolderMiddleAdBinding.inflate(LayoutInflater.from(parent.context), parent, false), this)

    override fun onBindViewHolder(holder: BasePaperHolder, position: Int) {
        holder.bind(items[position])
        // Runs after bind so the holder already has its cell, and it runs on every bind, including
        // when a recycled holder gets a new position.
        if (holder is AdHolder) holder.startAdLoad()
    }

    override fun onViewRecycled(holder: BasePaperHolder) {
        holder.onRecycle()
    }

    override fun getItemCount(): Int = items.size
}
