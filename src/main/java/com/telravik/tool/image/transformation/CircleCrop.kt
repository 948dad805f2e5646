package com.telravik.tool.image.transformation

import androidx.annotation.ColorInt
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

/**
 * Crops the image to a circle with a border of [strokeWidth] px in [color].
 */
class CircleCrop(@ColorInt color: Int, strokeWidth: Int) : CropCircleWithBorderTransformation(strokeWidth, color)
