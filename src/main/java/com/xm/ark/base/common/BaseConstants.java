/*
 * Holds constant values grouped in nested classes.
 */
package com.xm.ark.base.common;

import android.os.Environment;

public class BaseConstants {

    /**
     * DOWNLOAD_APP_PATH takes its value from the platform's public Downloads directory type name,
     * so it is a folder name and not an absolute path.
     */
    public static class Path {
        /**
         * 应用下载（广告 APK）的公共目录
         */
        public static final String DOWNLOAD_APP_PATH = Environment.DIRECTORY_DOWNLOADS;
    }
}
