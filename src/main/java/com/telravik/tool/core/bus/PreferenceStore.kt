package com.telravik.tool.core.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Event bus keyed by name: the last value posted under a key goes to the observers of that key
 * while their owner is active. An observer of one type skips values of another type.
 */
object PreferenceStore {
    private val events = HashMap<String, MutableLiveData<Any?>>()

    private fun channel(key: String): MutableLiveData<Any?> = synchronized(events) {
        events.getOrPut(key) { MutableLiveData<Any?>() }
    }

    @JvmStatic
    fun post(key: String, value: Any?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            channel(key).value = value
        } else {
            channel(key).postValue(value)
        }
    }

    @JvmStatic
    fun postEvent(key: String, value: Int) {
        post(key, value)
    }

    @JvmStatic
    fun observe(key: String, owner: LifecycleOwner, observer: Observer<Int>) {
        channel(key).observe(owner) { value -> if (value is Int) observer.onChanged(value) }
    }

    @JvmStatic
    fun observeInt(key: String, owner: LifecycleOwner, observer: (Int?) -> Unit) {
        channel(key).observe(owner) { value -> if (value is Int?) observer(value) }
    }

    @JvmStatic
    fun observeString(key: String, owner: LifecycleOwner, observer: (String?) -> Unit) {
        channel(key).observe(owner) { value -> if (value is String?) observer(value) }
    }
}
