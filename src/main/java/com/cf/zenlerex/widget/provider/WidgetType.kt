/*
 * Widget sizes, matched to the names "small", "medium" and "large" in WidgetProvider.
 */
package com.cf.zenlerex.widget.provider

/**
 * 小部件尺寸
 */
enum class WidgetType {
    LITTE,
    MEDIUM,
    LARGE
}
