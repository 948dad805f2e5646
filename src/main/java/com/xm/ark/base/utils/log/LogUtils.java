/*
 * Debug-gated logging plus appending lines to local files. setDebug sets a static flag that
 * isLogEnable and logwArea read. saveLocal returns a LocalLog that appends to a file in the app's
 * files directory, whatever the flag says.
 */
package com.xm.ark.base.utils.log;

import android.util.Log;

import com.xm.ark.adcore.core.AdApplicationHolder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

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

    /**
     * 写到应用文件目录下名为 fileName 的本地日志
     */
    public static LocalLog saveLocal(String fileName) {
        return new LocalLog(fileName);
    }

    public static class LocalLog {
        private final String fileName;

        LocalLog(String fileName) {
            this.fileName = fileName;
        }

        public void writeContent(String content) {
            // The file is resolved through AdApplicationHolder and opened in append mode on every
            // call, so lines accumulate across calls and LocalLog instances.
            File file = new File(AdApplicationHolder.getApplication().getFilesDir(), fileName);
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(content + "\n");
            } catch (IOException e) {
                Log.w("LogUtils", e);
            }
        }
    }
}
