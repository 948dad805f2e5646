package com.wk.theme.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.wk.theme.R
import com.wk.theme.model.bean.ThemeBean
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

/**
 * 主题列表: 主题格子(封面和名称)与广告格子(广告容器)
 */
class ThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<AdapterData<Any>>()

    fun dataList(): List<*> = items

    fun setNewData(list: List<AdapterData<Any>>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun addData(list: List<AdapterData<Any>>) {
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == adViewType()) {
            AdHolder(inflater.inflate(R.layout.item_theme_ad, parent, false))
        } else {
            ThemeHolder(inflater.inflate(R.layout.item_theme, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val theme = items[position].data as? ThemeBean ?: return
        if (holder is ThemeHolder) {
            holder.name.text = theme.name
            Glide.with(holder.cover).load(theme.cover).into(holder.cover)
        }
    }

    override fun getItemCount(): Int = items.size

    class ThemeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val cover: ImageView = view.findViewById(R.id.iv_theme_cover)
        val name: TextView = view.findViewById(R.id.tv_theme_name)
    }

    /** 广告格子: 广告位见 AdapterData.adPosition */
    class AdHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        fun themeViewType(): Int = 1

        fun adViewType(): Int = 2
    }
}
