package com.telravik.tool.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Facts about the running app: its package and the current process.
 */
public final class AppConstants {
    private AppConstants() {
    }

    /** The package of the host app, the one this code runs in. */
    public static String getHostPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** The current process's name ("pkg:suffix" for a secondary process), or null when unknown. */
    public static String currentProcessName() {
        String name = ProcessUtils.getCurrentProcessName();
        return TextUtils.isEmpty(name) ? null : name;
    }
}
