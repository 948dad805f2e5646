/*
 * Package helpers: an install check through the package manager, the current process name,
 * launching another app, and opening the system installer for an APK. Each method works on the
 * Context passed in and keeps no state.
 */
package com.xm.ark.base.utils.device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 应用相关：是否已安装、当前进程名
 */
public class AppUtils {

    public static boolean isAppInstall(Context context, String packageName) {
        if (context == null || packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flags 0 asks for basic info only. Reaching the next line means the package is known,
            // while NameNotFoundException means it is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Matches this process's pid among the running processes. If the list is null or has no
        // match, it falls back to Application.getProcessName.
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return Application.getProcessName();
    }

    public static void launchApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            // NEW_TASK lets a non-Activity context start the launch intent. Packages without a
            // launcher intent are skipped silently.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 打开系统安装界面安装这个 APK
     */
    public static void gotoInstall(Context context, File apk) {
        // The authority is the package name plus ".fileprovider", so a FileProvider with that
        // authority must be declared. The read grant lets the installer open the content URI.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
        context.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }
}
