package com.telravik.tool.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;

/**
 * 按包名读取已安装应用的名称和图标; 本应用的包名和当前进程名
 */
public final class AppConstants {

    private AppConstants() {
    }

    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static Drawable getAppIcon(Context context, String packageName) {
        try {
            return context.getPackageManager().getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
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
