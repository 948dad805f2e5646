/*
 * Pixel heights of the status bar and the display cutout, read from system resources or from an
 * Activity window's insets; no state is kept.
 */
package com.test.rommatch.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 状态栏、刘海的高度（像素）
 */
public final class RomScreenUtil {

    private RomScreenUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system defines no such dimen, so the height falls back
        // to 0.
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 刘海高度：只有 Activity 的窗口能读到，其他情况为 0
     */
    public static int getNotchHeight(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return 0;
        }
        // getRootWindowInsets is null until the decor view is attached to a window, so an earlier
        // call yields 0.
        WindowInsets insets = ((Activity) context).getWindow().getDecorView().getRootWindowInsets();
        DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }

    /**
     * 刘海高度再加 extraDp
     */
    public static int getCutoutHeight(Context context, int extraDp) {
        // extraDp is rounded to pixels: 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return getNotchHeight(context) + (int) (extraDp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
