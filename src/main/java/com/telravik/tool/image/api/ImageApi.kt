package com.telravik.tool.image.api

import android.widget.ImageView
import com.telravik.tool.image.transformation.ImageTransformation

/**
 * Core interface of this library.
 * Implemented the interface with the required library to load
 */
interface ImageApi {
    fun transform(transformation: ImageTransformation): ImageApi
    fun override(size: Int): ImageApi
    fun placeholder(value: Any?): ImageApi
    fun load(value: Any?): ImageApi
    fun size(width: Int, height: Int): ImageApi
    fun error(value: Any?): ImageApi
    infix fun into(view: ImageView)
}
