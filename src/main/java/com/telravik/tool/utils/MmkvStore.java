/*
 * Wraps a single MMKV instance, opened by ID in the static initializer, behind static typed put
 * and get methods. MMKV must be initialized before this class is first used, because the instance
 * is created as soon as the class loads. Each one-argument getter forwards to its two-argument
 * form with a default of 0, 0.0, false or an empty string.
 */
package com.telravik.tool.utils;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;
import com.wp.host.StringDecoder;

public class MmkvStore {
    private static MMKV mmkv;

    static {
        short marker = 2;
        // Only this one instance is used; every method below reads and writes the same key space.
        mmkv = MMKV.mmkvWithID(StringDecoder.decryptLabel(""), marker);
    }

    public static void removeKeys(String[] keys) {
        mmkv.removeValuesForKeys(keys);
    }

    public static float getFloat(String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    /**
     * The Integer is unboxed to call the int overload, so a null value throws
     * NullPointerException.
     */
    public static void putInteger(String key, Integer value) {
        mmkv.encode(key, value);
    }

    public static void putDouble(String key, double value) {
        mmkv.encode(key, value);
    }

    public static double getDouble(String key) {
        double defaultValue = 0.0;
        return getDouble(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        mmkv.encode(key, value);
    }

    public static int getInt(String key) {
        int i = 0;
        return getInt(key, i);
    }

    public static void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    public static long getLong(String key) {
        long defaultValue = 0L;
        return getLong(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public static void putParcelable(String key, Parcelable value) {
        mmkv.encode(key, value);
    }

    public static float getFloat(String key) {
        float defaultValue = 0.0f;
        return getFloat(key, defaultValue);
    }

    public static void putString(String key, String value) {
        mmkv.encode(key, value);
    }

    public static double getDouble(String key, double defaultValue) {
        return mmkv.decodeDouble(key, defaultValue);
    }

    public static String getString(String key) {
        String defaultValue = "";
        return getString(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        mmkv.encode(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    /**
     * Returns null when the key is absent, because there is no default to fall back on.
     */
    public static <T extends Parcelable> T getParcelable(String key, Class<T> tClass) {
        return mmkv.decodeParcelable(key, tClass);
    }

    public static void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        boolean defaultValue = false;
        return getBoolean(key, defaultValue);
    }

    /**
     * Removes a single key, like removeKey, through MMKV's editor-style remove.
     */
    public static void remove(String key) {
        mmkv.remove(key);
    }

    /**
     * Deletes every key in this instance, including the keys written by every other method here.
     */
    public static void clearAll() {
        mmkv.clearAll();
    }
}
