package com.wk.wallpaper.view

import android.content.Context
import android.widget.ProgressBar

/**
 * 下拉刷新的头部: 一个转圈的进度条
 */
class CusRefreshLayout(context: Context?) : ProgressBar(context)
