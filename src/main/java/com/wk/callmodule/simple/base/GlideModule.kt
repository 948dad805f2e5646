/*
 * Sets Glide options for the whole app. Low-RAM devices decode images as RGB_565 and other devices
 * as ARGB_8888. Hardware bitmaps are turned off, and the memory cache is sized to hold about two
 * screens of images. Parsing modules from the manifest is disabled.
 */
package com.wk.callmodule.simple.base

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.wp.host.StringDecoder

@com.bumptech.glide.annotation.GlideModule
class GlideModule : AppGlideModule() {
    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val options = RequestOptions()
        // The result is cast to ActivityManager below. If the lookup returns null, a
        // NullPointerException is thrown instead.
        val am = context.getSystemService(StringDecoder.decryptLabel(""))
                ?: throw NullPointerException(StringDecoder.decryptLabel(""))
        val decodeFormat = if ((am as ActivityManager).isLowRamDevice) DecodeFormat.PREFER_RGB_565 else DecodeFormat.PREFER_ARGB_8888
        options.format(decodeFormat)
        options.disallowHardwareConfig()
        builder.setDefaultRequestOptions(options)
        //自定义内存大小
        val defaultCalculator: MemorySizeCalculator = MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2.0f)
                .build()
        // The byte size from the calculator replaces Glide's default memory cache with an LRU
        // cache of that size.
        builder.setMemoryCache(LruResourceCache(defaultCalculator.memoryCacheSize.toLong()))
    }
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
