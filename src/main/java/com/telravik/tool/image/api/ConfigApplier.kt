package com.telravik.tool.image.api

import android.content.Context
import androidx.annotation.DrawableRes

/**
 * Configuration handler to apply the configs to the library
 * Implement it with a library set to configure it
 */
interface ConfigApplier {
    /**
     * @param cacheDirectory, the directory holds the cache files
     * @param diskCacheSize, the disk size allowed to hold the images.
     */
    fun apply(
        context: Context,
        cacheDirectory: String?,
        diskCacheSize: Long,
        error: Int?,
        @DrawableRes placeholder: Int?
    )
}
