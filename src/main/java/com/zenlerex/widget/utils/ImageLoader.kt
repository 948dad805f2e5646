/*
 * Loads a batch of images as bitmaps through Glide and reports them together in one map keyed by
 * path. loadImages first removes empty and repeated entries, and hands back an empty map at once
 * if nothing is left or the Activity is going away. It then submits one request per image,
 * resolving its source and applying crop and rounding. Each listener writes its bitmap, or null on
 * failure, into the shared map and decrements the shared counter, so the callback runs once all
 * requests have finished.
 */
package com.zenlerex.widget.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.telravik.tool.utils.DebugLog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.cf.zenlerex.widget.widgets.data.ImageInfo
import java.io.File

object ImageLoader {

    /**
     *
     * 加载列表图片
     */
    fun loadImages(context: Context, images: List<ImageInfo>, callback: ((Map<String, Bitmap?>) -> Unit)?) {
        val bitmaps = mutableMapOf<String, Bitmap?>()
        // Drops empty paths and ImageInfo entries equal to an earlier one, so each remaining entry
        // gets exactly one request.
        val filterImages = filterImages(images)

        if (filterImages.isEmpty()) {
            callback?.invoke(bitmaps)
            return
        }

        // A finishing or destroyed Activity gets the empty map at once instead of having Glide
        // requests started on it.
        if (context is Activity) {
            if (context.isFinishing || context.isDestroyed) {
                callback?.invoke(bitmaps)
                return
            }
        }

        // Counts requests still pending. Both the success and failure paths decrement it to trigger
        // the callback at zero.
        var index = filterImages.size

        filterImages.forEach { filterImage ->

            val url = filterImage.path
            val radius = filterImage.radius
            val isCenterCrop = filterImage.isCenterCrop

            // A negative size means the source size is loaded, e.g. width -1 becomes
            // Target.SIZE_ORIGINAL, while 0 is passed through as 0.
            val width = if (filterImage.width >= 0) filterImage.width else Target.SIZE_ORIGINAL

            val height = if (filterImage.height >= 0) filterImage.height else Target.SIZE_ORIGINAL

            var target = Glide.with(context).asBitmap().load(
                if (url.startsWith("http")) {
                    url
                } else if (url.startsWith("file://")) {
                    url.replace("file://", "")
                } else {
                    getCachePath(context, url)
                }
            )

            // Cropping runs before rounding, so the corners are cut on the already cropped bitmap.
            if (isCenterCrop && radius > 0) {
                target = target.transform(MultiTransformation(CenterCrop(), RoundedCorners(radius)))
            } else if (isCenterCrop) {
                target = target.transform(CenterCrop())
            } else if (radius > 0) {
                target = target.transform(RoundedCorners(radius))
            }
            target.listener(object :
                RequestListener<Bitmap?> {

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the callback fires only once no request is still pending.
                    // Returning false keeps Glide's normal failure handling.
                    DebugLog.logTaggedPair("XMWidgetLog", "onLoadFailed:" + e?.message)
                    bitmaps[url] = null
                    index--
                    if (index <= 0) {
                        callback?.invoke(bitmaps)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Bitmap?,
                    model: Any?,
                    target: Target<Bitmap?>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Results are keyed by path, so two entries with the same path but different
                    // settings share one key and the later result wins. Returning true marks the
                    // resource as handled by this listener.
                    bitmaps[url] = resource
                    index--
                    if (index <= 0) {
                        callback?.invoke(bitmaps)
                    }
                    return true
                }

            }).submit(width, height)
        }
    }

    /**
     * 获取缓存文件
     */
    fun getCachePath(context: Context, url: String): String {
        // E.g. url "bg/1.png" gives "<cacheDir>/wallpaper/widget/bg/1.png", with the cache
        // directory taken from Utils.getApp().
        return Utils.getApp().cacheDir.absolutePath + File.separator + "wallpaper/widget/$url"
    }

    /**
     * 过滤重复图片
     */
    private fun filterImages(images: List<ImageInfo>): List<ImageInfo> {
        val filterImages = mutableListOf<ImageInfo>()
        images.forEach { image ->
            if (!TextUtils.isEmpty(image.path) && !filterImages.contains(image)) {
                filterImages.add(image)
            }
        }
        return filterImages
    }
}
