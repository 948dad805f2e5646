/*
 * Holds one mutable, process-wide mode value plus fixed integer type codes and a size limit.
 */
package com.wk.wallpaper.realpage.details.control;

public class WallpaperConstants {
    /**
     * This is static and not final, so any code can change it, and every reader sees the latest
     * value. It starts at 2.
     */
    public static int currentMode = 2;

    public static final int TYPE_TWENTY_ONE = 21;
    public static final int TYPE_TWENTY = 20;

    public static final int TYPE_TWELVE = 12;
    public static final int TYPE_ELEVEN = 11;

    public static final int TYPE_TEN = 10;

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_SIX = 6;
    public static final int TYPE_FOUR = 4;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_SEVEN = 7;

    public static final int MAX_SIZE_KB = 1024;
}
