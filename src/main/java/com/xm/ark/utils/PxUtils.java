/*
 * Converts between dp and px using the system display density, rounding to the nearest pixel.
 */
package com.xm.ark.utils;

import android.content.res.Resources;

/**
 * dp 与 px 换算（按屏幕密度）
 */
public class PxUtils {

    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds the result: 10dp at density 2.75 is 27.5, which
        // becomes 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }
}
