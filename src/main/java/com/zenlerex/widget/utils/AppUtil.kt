/*
 * Keeps app-wide helpers in a companion object: a settable application context, plus queries about
 * the running process and the package. getProcessName matches this process's pid against
 * ActivityManager's running processes, while getProcessSuffix reads the name from AppConstants and
 * feeds isWallpaperProcess. appContext stays null until setAppContext runs, so callers of
 * getAppContext must handle null.
 */
package com.zenlerex.widget.utils

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.os.Build
import android.os.Process
import com.telravik.tool.utils.AppConstants

/**
 * 应用信息及工具类
 */
@Suppress("unused")
class AppUtil {

    /**
     * 辅助获取应用信息
     */
    companion object AppHelper {

        private val manufacturer: String = Build.MANUFACTURER.lowercase()

        private var appContext: Context? = null

        @JvmStatic
        fun getAppContext(): Context? {
            return appContext
        }

        fun setAppContext(context: Context) {
            appContext = context
        }

        /**
         * 获取当前进程名
         */
        fun getProcessName(context: Context): String? {
            val pid = Process.myPid()

            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

            // A null process list is treated as empty, and the method then returns null.
            for (process in activityManager.runningAppProcesses ?: listOf<RunningAppProcessInfo>()) {
                if (process.pid == pid) return process.processName
            }

            return null
        }

        /**
         * 是否是壁纸进程
         */
        fun isWallpaperProcess(context: Context): Boolean {
            return "wallpaper" == getProcessSuffix(context)
        }

        /**
         * 获取进程后缀
         */
        fun getProcessSuffix(context: Context): String? {
            val processName = AppConstants.currentProcessName() ?: return null

            // The greedy match keeps the text after the last colon, e.g. "pkg:wallpaper" gives
            // "wallpaper"; a name without a colon is returned unchanged.
            return processName.replace(Regex(".*:(.*)"), "$1")
        }

        /**
         * 获取应用程序版本号。
         */
        fun getVersionCode(context: Context): Int {
            try {
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)

                return packageInfo.versionCode
            } catch (e: Exception) {
            }

            // Any failure while reading the package info ends here with 0.
            return 0
        }
    }

}
