package com.telravik.tool.image.transformation

import androidx.annotation.ColorInt

/**
 * A transformation that an [com.telravik.tool.image.api.ImageApi] request applies to its image.
 */
sealed class ImageTransformation {
    sealed class Shape : ImageTransformation() {
        /** A circle with a border of [strokeWidth] px in [color]. */
        class Circle(@ColorInt val color: Int, val strokeWidth: Int) : Shape()

        /** Rounded corners of radius [path] px. */
        class Animated(val path: Int) : Shape()
    }
}
