package com.wk.wallpaper.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity on top, which the wallpaper dialogs attach to.
 */
public class PathAnimationImpl {

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }
}
