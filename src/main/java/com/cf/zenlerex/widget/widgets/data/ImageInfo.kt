package com.cf.zenlerex.widget.widgets.data

/**
 * 一张要加载的图: 路径, 圆角, 是否居中裁剪, 目标宽高(负数为原图大小)
 */
data class ImageInfo(
    val path: String,
    val radius: Int = 0,
    val isCenterCrop: Boolean = false,
    val width: Int = -1,
    val height: Int = -1,
)
