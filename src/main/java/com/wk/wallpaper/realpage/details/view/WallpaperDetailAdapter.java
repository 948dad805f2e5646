package com.wk.wallpaper.realpage.details.view;

/**
 * The detail page's pager adapter, as WallpaperPlaybackCallback names it (the detail page is not in the tree).
 */
public class WallpaperDetailAdapter {
}
