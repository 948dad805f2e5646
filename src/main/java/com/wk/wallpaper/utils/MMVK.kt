package com.wk.wallpaper.utils

import com.tencent.mmkv.MMKV

/**
 * Boolean flags of the wallpaper pages, in the default MMKV store.
 */
object MMVK {
    fun contains(key: String): Boolean = MMKV.defaultMMKV().contains(key)

    fun put(key: String, value: Boolean) {
        MMKV.defaultMMKV().encode(key, value)
    }
}
