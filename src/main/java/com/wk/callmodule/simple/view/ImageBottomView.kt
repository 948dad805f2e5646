/*
 * Shows either a normal or a focus image, each given as a drawable resource id or as a URL.
 * setNormalRes and both String setters store the source and display it at once, whereas
 * setFocusRes(Int) only stores it. updateFocusImage and updateNormalImage later switch to the
 * stored image. A resource id above 1 wins; otherwise a non-empty URL is loaded through
 * ImageLoader as a center-cropped bitmap with full disk caching and a cross-fade. With neither
 * set, the current image stays.
 */
package com.wk.callmodule.simple.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import com.telravik.tool.image.glide.ImageLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions

class ImageBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * The update methods treat 0 and empty strings as unset.
     */
    private var normalRes: Int = 0
    private var focusRes: Int = 0
    private var normalResUrl: String = ""
    private var focusResUrl: String = ""

    init {
        initAttributes(context, attrs)
        initView(context)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {

    }

    private fun initView(context: Context) {

    }

    private fun loadImage(url: String) {
        ImageLoader.with(context)
            .asBitmap()
            .load(url)
            .centerCrop()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .transition(BitmapTransitionOptions.withCrossFade())
            .into(this)

    }

    @SuppressLint("CheckResult")
    fun updateFocusImage() {
        // Ids 0 and 1 fall through to the URL branch, e.g. focusRes 0 with a focus URL set loads
        // that URL.
        if (focusRes != 0 && focusRes > 1) {
            setImageResource(focusRes)
        } else {
            if (focusResUrl.isNotEmpty()) {
                loadImage(focusResUrl)
            }
        }
    }

    fun updateNormalImage() {
        if (normalRes != 0 && normalRes > 1) {
            setImageResource(normalRes)
        } else {
            if (normalResUrl.isNotEmpty()) {
                loadImage(normalResUrl)
            }
        }
    }

    /**
     * Only records the id; it appears on the next updateFocusImage.
     */
    fun setFocusRes(endRes: Int) {
        focusRes = endRes
    }

    fun setNormalRes(startRes: Int) {
        normalRes = startRes
        setImageResource(startRes)
    }

    @SuppressLint("CheckResult")
    fun setFocusRes(endRes: String) {
        focusResUrl = endRes
        loadImage(endRes)
    }

    @SuppressLint("CheckResult")
    fun setNormalRes(startRes: String) {
        normalResUrl = startRes
        loadImage(startRes)
    }
}
