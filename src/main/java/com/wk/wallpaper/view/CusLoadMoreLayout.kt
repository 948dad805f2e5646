package com.wk.wallpaper.view

import android.content.Context
import android.widget.ProgressBar

/**
 * 上拉加载更多的底部: 一个转圈的进度条
 */
class CusLoadMoreLayout(context: Context?) : ProgressBar(context)
