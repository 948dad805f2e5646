package com.telravik.tool.base.ext

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import com.bumptech.glide.RequestBuilder
import com.noober.background.drawable.DrawableCreator

/** dp to px on this screen. */
fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** A size such as "12dp", "14sp" or "3px" (a plain number is dp) in px; an empty text is 0. */
fun parseDimension(text: String): Float {
    val value = text.trim().trimEnd { it.isLetter() }.toFloatOrNull() ?: return 0f
    val unit = when {
        text.endsWith("px") -> TypedValue.COMPLEX_UNIT_PX
        text.endsWith("sp") -> TypedValue.COMPLEX_UNIT_SP
        else -> TypedValue.COMPLEX_UNIT_DIP
    }
    return TypedValue.applyDimension(unit, value, Resources.getSystem().displayMetrics)
}

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun hide(view: View) {
    view.visibility = View.GONE
}

fun show(view: View) {
    view.visibility = View.VISIBLE
}

fun invisible(view: View) {
    view.visibility = View.INVISIBLE
}

fun makeInvisible(view: View) {
    view.visibility = View.INVISIBLE
}

/** A rounded gradient background: corner radii (top left, top right, bottom left, bottom right) as sizes, then start and end colours. */
fun View.setShapeBackground(topLeft: String, topRight: String, bottomLeft: String, bottomRight: String, startColor: String, endColor: String) {
    background = DrawableCreator.Builder()
        .setCornersRadius(parseDimension(bottomLeft), parseDimension(bottomRight), parseDimension(topLeft), parseDimension(topRight))
        .setGradientColor(Color.parseColor(startColor), Color.parseColor(endColor))
        .build()
}

/** A request at the given size when both sides are given (through [apply]); null when not. */
fun adaptSize(width: Int, height: Int, apply: (Int, Int) -> RequestBuilder<*>): RequestBuilder<*>? =
    if (width > 0 && height > 0) apply(width, height) else null
