package com.xm.ark.base.utils.log;

import android.util.Log;

/**
 * SDK 日志开关与输出
 */
public class LogUtils {

    private static boolean debug;

    public static void setDebug(boolean enable) {
        debug = enable;
    }

    public static boolean isLogEnable() {
        return debug;
    }

    public static void logwArea(String tag, String msg) {
        if (debug) {
            Log.w(tag, msg);
        }
    }
}
