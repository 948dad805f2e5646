/*
 * Turns color strings into ARGB ints through Color.parseColor, returning null or a fallback
 * instead of throwing.
 */
package com.zenlerex.widget.utils

import android.graphics.Color

/**
 * 解析 "#RRGGBB" / "#AARRGGBB" 颜色串, 不合法时用默认值
 */
object ColorParser {

    fun parseColorOrNull(color: String?): Int? {
        // Null and empty strings are rejected before parsing.
        if (color.isNullOrEmpty()) return null
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun getColorOrNull(color: String?): Int? = parseColorOrNull(color)

    fun parseColor(color: String?, fallback: Int): Int = parseColorOrNull(color) ?: fallback

    /**
     * Java callers also get getColor(color), which falls back to white.
     */
    @JvmOverloads
    fun getColor(color: String?, fallback: Int = Color.WHITE): Int = parseColor(color, fallback)
}
