/*
 * Opens system settings screens for this app, either from a Context or from a Fragment that waits
 * for a result. On Huawei ROMs whose version string contains a decoded marker, the two permission
 * methods first try an explicit component. If that launch throws, they fall back to a decoded
 * action with the package name as an extra. Most launches catch exceptions and report failure as
 * false, but openAppDetailSettings lets any exception reach its caller.
 */
package com.wk.callmodule.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.RomUtils
import com.wp.host.StringDecoder

/**
 * 系统设置跳转工具类
 * 用于跳转到系统设置页的工具类，华为机型会优先尝试指定组件。
 */
object SettingsIntentLauncher {


    /**
     * 启动指定的 Intent，出现异常时返回 false
     * @param context Context 实例
     * @param intent 要启动的 Intent
     * @return 是否启动成功
     */
    @JvmStatic
    fun startIntentSafely(context: Context, intent: Intent): Boolean {
        // Any exception, such as ActivityNotFoundException or SecurityException, is printed and
        // turned into false rather than propagated.
        try {
            context.startActivity(intent)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * 跳转到设置页并等待结果，华为机型优先尝试指定组件
     * @param fragment Fragment 实例
     * @param requestCode 请求码
     * @return 是否跳转成功
     */
    fun openHuaweiSettingsForResult(fragment: Fragment, requestCode: Int): Boolean {
        val intent = Intent()
        val romInfo = RomUtils.getRomInfo()
        val version = romInfo.version
        // The Huawei path is tried only when RomUtils reports a Huawei ROM with a non-empty
        // version string.
        if (RomUtils.isHuawei() && version.isNotEmpty()) {
            if (version.contains(StringDecoder.decryptLabel(""))) {
                intent.setComponent(
                    ComponentName(
                        StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("")
                    )
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    // On success the result arrives in the fragment's onActivityResult with this
                    // requestCode; on failure control falls through to the generic action.
                    fragment.startActivityForResult(intent, requestCode)
                    return true
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        intent.action = StringDecoder.decryptLabel("")
        // requireContext sits outside any try, so it throws IllegalStateException to the caller if
        // the fragment is not attached.
        intent.putExtra(StringDecoder.decryptLabel(""), fragment.requireContext().packageName)
        try {
            fragment.startActivityForResult(intent, requestCode)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }



    /**
     * 跳转到设置页，华为机型优先尝试指定组件
     * @param context Context 实例
     * @return 是否跳转成功
     */
    fun openPermissionSettings(context: Context): Boolean {
        val intent = Intent()
        val version = RomUtils.getRomInfo().version
        // Same Huawei check as openHuaweiSettingsForResult, combined into one condition.
        if (RomUtils.isHuawei() && version.isNotEmpty() && version.contains(StringDecoder.decryptLabel(""))) {
            val componentName = ComponentName(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            intent.component = componentName
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
                return true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        intent.action = StringDecoder.decryptLabel("")
        intent.putExtra(StringDecoder.decryptLabel(""),  context.packageName)
        // The fallback goes through startIntentSafely, so a launch failure returns false.
        return startIntentSafely(context, intent)
    }



    /**
     * 跳转到以当前包名构造 Uri 的系统设置页
     */
    fun openAppDetailSettings(context: Context) {
        val intent = Intent(StringDecoder.decryptLabel(""))
        intent.setData(Uri.parse(StringDecoder.decryptLabel("") + context.packageName))
        // No try here: a missing target activity throws to the caller.
        context.startActivity(intent)
    }



    /**
     * 跳转到系统设置页（携带指定包名）
     * @param context Context 实例
     * @param packageName 包名
     * @return 是否跳转成功
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun openSettingsForPackage(context: Context?, packageName: String): Boolean {
        val intent = Intent(StringDecoder.decryptLabel(""))
        intent.putExtra(StringDecoder.decryptLabel(""), packageName)
        // context!! runs before startIntentSafely is entered, so a null context throws
        // NullPointerException instead of returning false.
        return startIntentSafely(context!!, intent)
    }

}
