package com.zenlerex.widget.utils;

import android.util.LruCache;

/**
 * An LruCache that keeps the 20 most recently used entries.
 */
public final class SimpleLruCache<K, V> extends LruCache<K, V> {
    public SimpleLruCache() {
        super(20);
    }
}
