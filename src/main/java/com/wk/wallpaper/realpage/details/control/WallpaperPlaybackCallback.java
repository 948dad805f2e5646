/*
 * Contract for driving wallpaper playback on the detail screen. Bind methods attach a record or
 * one of several view kinds, with the int mode going to the dynamic and lazy binders. Pause,
 * resume and release control playback over the screen's lifecycle.
 */
package com.wk.wallpaper.realpage.details.control;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.realpage.details.view.WallpaperDetailAdapter;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;
import com.wk.wallpaper.view.DynamicWallpaperView;
import com.wk.wallpaper.view.LazyWallpaperDisplayView;

public interface WallpaperPlaybackCallback {

    void bindVideoView(VideoPlayView videoView);

    void bindDynamicView(DynamicWallpaperView dynamicView, int mode);

    void pause();

    void resume();

    void release();

    void bindRecord(WallPaperSourceBean.RecordsBean record, WallpaperDetailAdapter adapter);

    void bindLazyDynamicView(LazyDynamicWallpaperView lazyView, int mode);

    void bindLazyDisplay(LazyWallpaperDisplayView lazyDisplay, int mode);
}
