package com.wk.wallpaper.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * A wallpaper display view, as WallpaperPlaybackCallback names it.
 */
public class LazyWallpaperDisplayView extends FrameLayout {

    public LazyWallpaperDisplayView(Context context) {
        super(context);
    }
}
