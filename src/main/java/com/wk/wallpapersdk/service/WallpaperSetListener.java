package com.wk.wallpapersdk.service;

/**
 * Told by the apply flow whether the chosen wallpaper was set; the pages that start it implement it.
 */
public interface WallpaperSetListener {
    void onWallpaperSet(boolean success);
}
