/*
 * Starts the app's web page activity for a URL; every public method goes through openWebPage.
 */
package com.wk.wallpaper.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tools.base.sdk.WallpaperCommonWebActivity;

/**
 * Opens the app's web pages.
 */
public class WallpaperSaver {

    /**
     * Opens the wallpaper service page at {@code url}.
     */
    public static void setWallpaper(Context context, String url) {
        openWebPage(context, url, false);
    }

    public static void openWebPage(Context context, String url, boolean newTask) {
        Intent intent = new Intent(context, WallpaperCommonWebActivity.class);
        intent.putExtra(WallpaperCommonWebActivity.KEY_URL, url);
        // Starting an activity from a non-activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added then as well as when asked.
        if (newTask || !(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Same as setWallpaper: opens the URL in the caller's task when the context is an activity.
     */
    public static void openPage(Context context, String url) {
        openWebPage(context, url, false);
    }

    public static void openInnerPage(Context context, String url, boolean newTask) {
        openWebPage(context, url, newTask);
    }
}
