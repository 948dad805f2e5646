package com.wk.wallpaper.realpage.details.view.real;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The detail page's lazily loaded live wallpaper view, as WallpaperPlaybackCallback names it.
 */
public class LazyDynamicWallpaperView extends FrameLayout {

    public LazyDynamicWallpaperView(Context context) {
        super(context);
    }
}
