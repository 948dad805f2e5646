/*
 * Fills a new ARGB_8888 bitmap with one anti-aliased rounded rectangle in a single colour.
 */
package com.cf.zenlerex.widget.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

object BitmapGenerators {

    /**
     * 生成一张纯色圆角图
     */
    fun generate(width: Int, height: Int, color: Int, radius: Float): Bitmap {
        // Sizes below 1 are raised to 1 because createBitmap rejects zero or negative sizes; (0,
        // 40) gives a 1×40 bitmap.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
        // The rect takes the bitmap's own size, so it follows the clamped values.
        Canvas(bitmap).drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), radius, radius, paint)
        return bitmap
    }
}
