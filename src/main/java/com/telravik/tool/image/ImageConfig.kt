package com.telravik.tool.image

import android.app.Application
import androidx.annotation.DrawableRes
import com.telravik.tool.image.glide.GlideConfigApplier

/**
 * initial config of image library
 */
class ImageConfig private constructor() {
    /**
     * @param cacheDirectory, the directory holds the cache files.
     */
    var cacheDirectory: String? = null

    /**
     * @param diskCacheSize, the disk size allowed to hold the images.
     */
    var diskCacheSize: Long = 1024 * 1024 * 200

    var errorRes: Int? = null

    @DrawableRes
    var placeholderRes: Int? = null

    companion object {
        /**
         * create a new configuration
         * set the specific values or leave it with defaults
         * ```
         * ImageConfig.configure(app) {
         *     //set your values here ...
         * }
         * ```
         */
        fun configure(application: Application, applier: ImageConfig.() -> Unit): ImageConfig {
            val config = ImageConfig()
            applier(config)
            GlideConfigApplier().apply(
                application,
                config.cacheDirectory,
                config.diskCacheSize,
                config.errorRes,
                config.placeholderRes,
            )
            return config
        }
    }
}
