package com.rn.io.utils;

import com.telravik.tool.utils.MmkvStore;

/**
 * Small settings kept across starts.
 */
public class IoUtils {
    public static void putString(String key, String value) {
        MmkvStore.putString(key, value);
    }
}
