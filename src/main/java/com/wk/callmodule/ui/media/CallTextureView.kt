/*
 * Extends TextureView with a transform that scales video to fill the view while keeping the
 * video's aspect ratio.
 */
package com.wk.callmodule.ui.media

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.TextureView
import kotlin.math.max

class CallTextureView : TextureView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )


    /**
     * Reads the view's current width and height, so call it after layout. TextureView first
     * stretches content to the view, so each axis is multiplied by the larger fit ratio divided by
     * its own ratio. Example: a 1080x1920 view and 1920x1080 video give scaleWidth 0.5625 and
     * scaleHeight 1.778, so x is scaled by 3.16 and y by 1, and the sides are cropped.
     */
    fun scaleToVideoSize(videoWidth: Int, videoHeight: Int) {
        val viewWidth = width
        val viewHeight = height
        val matrix = Matrix()
        val scaleWidth = 1.0f * viewWidth / videoWidth
        val scaleHeight = 1.0f * viewHeight / videoHeight
        val max = max(scaleWidth.toDouble(), scaleHeight.toDouble())
        // Keep the video's aspect ratio, cropping it to fill the view
        val widthScale = (max / scaleWidth).toFloat()
        val heightScale = (max / scaleHeight).toFloat()
        // The pivot is the view centre (shr 1 halves each side), so the crop is equal on both
        // edges.
        matrix.setScale(
            widthScale,
            heightScale,
            (viewWidth shr 1).toFloat(),
            (viewHeight shr 1).toFloat()
        )
        setTransform(matrix)
    }
}
