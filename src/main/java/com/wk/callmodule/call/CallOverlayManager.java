/*
 * Reads the status bar height from the system dimen resource, giving 0 when the system defines
 * none.
 */
package com.wk.callmodule.call;

import android.content.res.Resources;

/**
 * 来电悬浮窗的尺寸
 */
public class CallOverlayManager {

    public static int getStatusBarHeight(Resources resources) {
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
