package com.telravik.tool.image.api

import com.telravik.tool.image.glide.ImageApiImpl

/**
 * Receiver of [loadInto]'s block: the request is set up through [ImageApi]'s calls, then built.
 */
class ImageApiBuilder : ImageApi by ImageApiImpl() {
    fun build(): ImageApi = this
}
