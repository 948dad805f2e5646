package com.wk.theme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wk.theme.R
import com.wk.theme.model.bean.ThemeCategoryBean

/**
 * 主题分类标签, 选中的一项高亮, 点击后回调其位置
 */
class LabelAdapter : RecyclerView.Adapter<LabelAdapter.LabelHolder>() {

    private val items = mutableListOf<ThemeCategoryBean>()
    private var onLabelSelected: ((Int) -> Unit)? = null

    val data: List<ThemeCategoryBean>
        get() = items

    fun setOnLabelSelected(listener: (Int) -> Unit) {
        onLabelSelected = listener
    }

    fun setData(list: List<ThemeCategoryBean>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder =
        LabelHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_theme_label, parent, false) as TextView)

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.name
        holder.label.isSelected = item.isCheck
        holder.label.setOnClickListener {
            val clicked = holder.bindingAdapterPosition
            items.forEach { it.isCheck = false }
            item.isCheck = true
            notifyDataSetChanged()
            onLabelSelected?.invoke(clicked)
        }
    }

    override fun getItemCount(): Int = items.size

    class LabelHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
