package com.wk.wallpaper.realpage.details.control;

/**
 * The wallpaper detail page as the unlock flow drives it: an ad watched, or a purchase to re-check on return.
 */
public interface WallpaperController {
    void onRewardVideoDone();

    void onUnlockAdDone();

    void setPendingVipCheck(boolean pending);

    void setPendingApply(boolean pending);
}
