/*
 * Keeps Glide settings in mutable companion state. The apply method copies the values passed by
 * ImageConfig.configure into that state. ImageApiImpl then reads errorRes and placeholderRes from
 * it while building each request.
 */
package com.telravik.tool.image.glide

import android.content.Context
import com.telravik.tool.image.api.ConfigApplier

internal class GlideConfigApplier : ConfigApplier {
    override fun apply(
        context: Context,
        cacheDirectory: String?,
        diskCacheSize: Long,
        error: Int?,
        placeholder: Int?
    ) {
        GlideConfigApplier.cacheDirectory = cacheDirectory
        GlideConfigApplier.diskCacheSize = diskCacheSize
        // A non-null error takes priority over placeholder. The result becomes the fallback error
        // drawable in ImageApiImpl.applyError, and errorRes keeps its current value.
        GlideConfigApplier.placeholderRes = error ?: placeholder
    }

    companion object {
        private const val DEFAULT_ERROR_RES = 250

        var cacheDirectory: String? = null
        var diskCacheSize: Long = 1024 * 1024 * 200

        /**
         * the default duration of the cross-fade transition
         */

        var errorRes: Int = 250

        /**
         * used as error drawable when a request sets none
         */
        var placeholderRes: Int? = null
    }
}
