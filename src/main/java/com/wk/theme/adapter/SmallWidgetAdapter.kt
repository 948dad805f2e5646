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

/**
 * 主题的小部件列表, 正在使用的一项打勾
 */
class SmallWidgetAdapter(private val widgets: MutableList<ThemeBean.WidgetsBean>) :
    RecyclerView.Adapter<SmallWidgetAdapter.WidgetHolder>() {

    private var onItemClick: ((Int, ThemeBean.WidgetsBean) -> Unit)? = null

    fun setOnItemClick(listener: (Int, ThemeBean.WidgetsBean) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetHolder =
        WidgetHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_small_widget, parent, false))

    override fun onBindViewHolder(holder: WidgetHolder, position: Int) {
        val widget = widgets[position]
        holder.name.text = widget.name
        holder.check.visibility = if (widget.isCheck) View.VISIBLE else View.GONE
        Glide.with(holder.preview).load(widget.preview).into(holder.preview)
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition, widget) }
    }

    override fun getItemCount(): Int = widgets.size

    class WidgetHolder(view: View) : RecyclerView.ViewHolder(view) {
        val preview: ImageView = view.findViewById(R.id.iv_widget_preview)
        val name: TextView = view.findViewById(R.id.tv_widget_name)
        val check: ImageView = view.findViewById(R.id.iv_widget_check)
    }
}
