/*
 * Returns wall-clock milliseconds from System.currentTimeMillis for statistics.
 */
package com.xm.ark.base.utils;

/**
 * 统计用的时间
 */
public class TimeCompat {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
