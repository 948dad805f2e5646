package com.wk.callmodule.util

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

object BundleUtil {

    /**
     * 按值的类型放入 Bundle
     */
    @JvmStatic
    fun putPair(bundle: Bundle, pair: Pair<String, Any?>) {
        val (key, value) = pair
        when (value) {
            null -> bundle.putString(key, null)
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Unsupported bundle value for $key: ${value.javaClass.name}")
        }
    }
}
