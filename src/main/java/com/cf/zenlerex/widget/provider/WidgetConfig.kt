package com.cf.zenlerex.widget.provider

/**
 * 一次绘制的参数: 名称(系统 widget id), 是否启用, 着色
 */
data class WidgetConfig(
    val name: String,
    val enabled: Boolean,
    val tinted: Boolean? = null,
    val tintColor: Int? = null,
    val type: WidgetType = WidgetType.LITTE,
)
