/*
 * A focusable, full-width popup whose height wraps its content, inflated from the given layout
 * without a parent. Its rv_all_label list shows the given label adapter in a grid.
 */
package com.wk.wallpaper.realpage.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter

/**
 * The dropdown with all categories of the home pager, laid out in a grid.
 */
class CategoryPopupWindow(context: Context, layoutId: Int, adapter: LazyLabelAdapter) : PopupWindow(
    LayoutInflater.from(context).inflate(layoutId, null), ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.WRAP_CONTENT, true
) {
    init {
        contentView.findViewById<RecyclerView>(R.id.rv_all_label).apply {
            // Four categories per row, e.g. ten categories fill three rows, the last holding two.
            layoutManager = GridLayoutManager(context, 4)
            this.adapter = adapter
        }
    }
}
