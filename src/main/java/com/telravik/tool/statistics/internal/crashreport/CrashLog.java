/*
 * Writes the message to logcat at info level under the given tag.
 */
package com.telravik.tool.statistics.internal.crashreport;

import android.util.Log;

public class CrashLog {
    public static void log(String tag, String message) {
        Log.i(tag, message);
    }
}
