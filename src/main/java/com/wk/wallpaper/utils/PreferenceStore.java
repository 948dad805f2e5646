package com.wk.wallpaper.utils;

import com.telravik.tool.utils.MmkvStore;

/**
 * The wallpaper type that the last unlock was for.
 */
public class PreferenceStore {
    private static final String KEY_TYPE = "wallpaper_unlock_type";

    public static void saveType(int type) {
        MmkvStore.putInteger(KEY_TYPE, type);
    }
}
