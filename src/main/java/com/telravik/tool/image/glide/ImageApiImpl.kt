/*
 * Collects request settings through chained setters and turns them into one Glide request when
 * into is called. Each setter only stores its value and returns this. The into method starts from
 * Glide.with(view).load(model) and runs the builder through the transition, placeholder, error,
 * transformation and size steps, in that order, before loading. Settings that were never set fall
 * back to GlideConfigApplier's shared state.
 */
package com.telravik.tool.image.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.telravik.tool.base.ext.adaptSize
import com.telravik.tool.image.api.ImageApi
import com.telravik.tool.image.transformation.CircleCrop
import com.telravik.tool.image.transformation.ImageTransformation
import com.telravik.tool.image.transformation.ImageTransformation.Shape
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

/**
 * implementing the [ImageApi] with Glide
 */
internal class ImageApiImpl : ImageApi {
    /**
     * Passed unchanged to Glide's load, including null.
     */
    private var model: Any? = null
    /**
     * Width and height stay zero unless size is called, and these values are handed to adaptSize
     * as they are.
     */
    private var width: Int = 0
    private var height: Int = 0
    private var placeholder: Any? = null
    private var error: Any? = null
    /**
     * When set, this replaces GlideConfigApplier.errorRes as the cross-fade duration.
     */
    private var overrideSize: Int? = null
    /**
     * The list is created only by the first transform call, so applyTransformations can skip it
     * when isInitialized is false. NONE means there is no locking.
     */
    private val transformations = lazy(LazyThreadSafetyMode.NONE) { mutableListOf<ImageTransformation>() }
    /**
     * Assigned by into before the request is built, so reading it earlier throws.
     */
    private lateinit var target: ImageView
    override fun transform(transformation: ImageTransformation): ImageApi {
        transformations.value += transformation
        return this
    }

    override fun override(size: Int): ImageApi {
        overrideSize = size
        return this
    }

    override fun placeholder(value: Any?): ImageApi {
        placeholder = value
        return this
    }

    override fun load(value: Any?): ImageApi {
        model = value
        return this
    }

    override fun size(width: Int, height: Int): ImageApi {
        this.width = width
        this.height = height
        return this
    }

    override fun error(value: Any?): ImageApi {
        this.error = value
        return this
    }

    override fun into(view: ImageView) {
        target = view
        // applyDefaultOptions must run first because it needs RequestBuilder<Drawable>, and the
        // later steps return RequestBuilder<*>.
        val builder = Glide.with(target).load(model)
            .applyDefaultOptions().applyPlaceholder()
            .applyError().applyTransformations().applyAdaptSize()
        builder.into(target)
    }

    /**
     * set default options over each action
     */
    private fun RequestBuilder<Drawable>.applyDefaultOptions(): RequestBuilder<*> {
        // The value is a cross-fade duration in milliseconds. Without an override call it is
        // errorRes, which is 250 unless changed; after override(400) it is 400.
        val size = overrideSize ?: GlideConfigApplier.errorRes
        return this.transition(
            DrawableTransitionOptions.with(
                DrawableCrossFadeFactory.Builder(size)
                    .setCrossFadeEnabled(true)
                    .build()
            )
        )
    }

    /**
     * apply the place holder
     *  -if [placeholder] already is drawable use it directly
     *  -if [placeholder] is a drawable resource Id then set the drawable
     */
    private fun RequestBuilder<*>.applyPlaceholder(): RequestBuilder<*> {
        // A Drawable is used directly. An Int counts only when it is positive, so 0 or a negative
        // value gives no placeholder. Any other type is ignored.
        return when (val ph = placeholder) {
            is Drawable -> placeholder(ph)
            is Int -> if (ph > 0) {
                placeholder(ph)
            } else this
            else -> this
        }
    }

    /**
     * apply the recourse/drawable using [GlideConfigApplier.placeholderRes]
     */
    private fun RequestBuilder<*>.applyError(): RequestBuilder<*> {
        // Any Int is passed on here, with no positivity check. When neither a Drawable nor an Int
        // was set, the shared placeholderRes is used if it is non-null; otherwise no error
        // drawable is set.
        return when (val err = error) {
            is Drawable -> error(err)
            is Int -> error(err)
            else -> GlideConfigApplier.placeholderRes?.let { error(it) } ?: this
        }
    }

    /**
     * apply every single transformation that was ordered in the list
     */
    private fun RequestBuilder<*>.applyTransformations(): RequestBuilder<*> {
        val transformations = mutableListOf<Transformation<Bitmap>>().apply {
            // CenterCrop always comes first. MultiTransformation applies the list in order, so
            // each shape works on the already cropped bitmap.
            add(CenterCrop())
            if (this@ImageApiImpl.transformations.isInitialized())
                this@ImageApiImpl.transformations.value.forEach {
                    // Animated passes its path as the RoundedCorners radius. Any other
                    // transformation adds nothing.
                    when (it) {
                        is Shape.Circle ->
                            add(CircleCrop(it.color, it.strokeWidth))
                        is Shape.Animated ->
                            add(RoundedCorners(it.path))
                    }
                }
        }
        // Even with no transform calls, the request still gets CenterCrop.
        return this.transform(MultiTransformation(transformations))
    }

    /**
     * adapt the size of the image to match the provided size
     */
    private fun RequestBuilder<*>.applyAdaptSize() =
        adaptSize(width, height) { w, h -> this.override(w, h) } ?: this
}
