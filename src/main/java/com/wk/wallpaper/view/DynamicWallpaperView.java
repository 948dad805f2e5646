package com.wk.wallpaper.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A wallpaper display view, as WallpaperPlaybackCallback names it.
 */
public class DynamicWallpaperView extends FrameLayout {

    public DynamicWallpaperView(Context context) {
        super(context);
    }
}
