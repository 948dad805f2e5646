/*
 * Static wrappers over android.util.Log. The one-argument log uses the fixed tag "Rom". The others
 * take the caller's tag and log at info level, except debug.
 */
package unnamed;

import android.util.Log;

/** Log output of the ROM helpers. */
public class Logger2 {
    private static final String TAG = "Rom";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void log(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
