/*
 * A RecyclerView adapter for category labels. Selection lives on the items' own select flags, and
 * selectedIndex mirrors the last clicked position. Clicking a label clears every flag, sets its
 * own, notifies the listener and rebinds all rows, so only that label shows as selected.
 */
package com.wk.wallpaper.realpage.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperCategoryBean

/**
 * The category labels of the home pager; a click selects the label and tells the listener.
 */
open class LazyLabelAdapter(
    val context: Context,
    var items: List<WallPaperCategoryBean>?,
    private val layoutId: Int
) : RecyclerView.Adapter<LazyLabelAdapter.LabelHorizonListViewHolder>() {

    var selectedIndex = 0
    /**
     * The JVM setter is renamed so it does not clash with setOnLabelClickListener below, which has
     * the same signature.
     */
    @set:JvmName("assignOnLabelClickListener")
    var onLabelClickListener: OnLabelClickListener? = null

    interface OnLabelClickListener {
        fun onLabelClick(index: Int, category: WallPaperCategoryBean)
    }

    class LabelHorizonListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Both views are nullable; a row layout without them gets no text, no selection state and
         * no click handling.
         */
        val labelText: TextView? = view.findViewById(R.id.label_text)
        val labelContainer: View? = view.findViewById(R.id.label_container)
    }

    fun setOnLabelClickListener(listener: OnLabelClickListener) {
        onLabelClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHorizonListViewHolder =
        LabelHorizonListViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false))

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onBindViewHolder(holder: LabelHorizonListViewHolder, position: Int) {
        // A null list binds nothing; getItemCount is 0 in that case anyway.
        val item = items?.get(position) ?: return
        holder.labelText?.text = item.name
        holder.labelContainer?.isSelected = item.select
        holder.labelContainer?.setOnClickListener {
            items?.forEach { it.select = false }
            item.select = true
            selectedIndex = position
            onLabelClickListener?.onLabelClick(position, item)
            // Refreshes the whole list because clearing the flags can change any row, e.g. moving
            // the selection from 0 to 3 must redraw both.
            notifyDataSetChanged()
        }
    }
}
