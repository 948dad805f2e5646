package com.wk.wallpaper.utils;

import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Where a wallpaper file is kept, by its key: the saved copies in the app's picture and movie folders,
 * the copies made only to set a wallpaper in the cache.
 */
public class WallpaperPaths {

    public static String getVideoDir(String key) {
        return new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_MOVIES), key).getAbsolutePath();
    }

    public static String getVideoCacheDir(String key) {
        return new File(new File(Utils.getApp().getCacheDir(), "video"), key).getAbsolutePath();
    }

    public static String getImageDir(String key) {
        return new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), key).getAbsolutePath();
    }

    public static String getImageCacheDir(String key) {
        return new File(new File(Utils.getApp().getCacheDir(), "image"), key).getAbsolutePath();
    }
}
