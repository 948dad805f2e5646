/*
 * Exposes a MutableLiveData as read-only LiveData by upcasting the same instance.
 */
package com.telravik.tool.base.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> {
    return this
}
