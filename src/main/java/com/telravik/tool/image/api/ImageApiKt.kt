/*
 * Extension entry points that run the caller's block on a new ImageApiBuilder, build an ImageApi
 * from it and load into the receiving view.
 */
package com.telravik.tool.image.api

import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView

inline fun ShapeableImageView.loadInto(crossinline builder: ImageApiBuilder.() -> Unit) {
    ImageApiBuilder().apply { builder() }.build().into(this)
}

inline fun ImageView.loadInto(crossinline builder: ImageApiBuilder.() -> Unit) {
    ImageApiBuilder().apply { builder() }.build().into(this)
}
