/*
 * Static facade over StatusBarUtil for making the status bar transparent, tinted or light, padding
 * views under it, and reading its height. Every method forwards its arguments unchanged and
 * returns the delegate's result. Around each call it measures the elapsed time and prints it only
 * when a fixed threshold is exceeded.
 */
package com.xm.ark.adcore.utils.graphics;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.wp.host.StringDecoder;
import com.xm.ark.utils.StatusBarUtil;

public class StatusBarHelper {

    public static void setTranslate(Activity activity) {
        long arkInjectTime = System.currentTimeMillis();
        // One-argument form; the overload at the end of the class forwards an extra switchFlag to
        // the delegate's two-argument version.
        StatusBarUtil.setTranslate(activity);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
    }

    /**
     * 给需要沉进状态栏的view增加高度
     * @param context
     * @param view
     */
    public static void setFadeStatusBarHeight(Context context, View view) {
        long arkInjectTime = System.currentTimeMillis();
        // The view and context go straight to the delegate, which decides how much height to add.
        StatusBarUtil.setFadeStatusBarHeight(context, view);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
    }

    /**
     * DialogFragment设置沉浸式
     *
     * @param window
     */
    public static void translateDialog(Window window) {
        long arkInjectTime = System.currentTimeMillis();
        // Takes a Window rather than an Activity, so it can be used for a dialog's window.
        StatusBarUtil.translateDialog(window);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
    }

    public static void setStatusBar(@NonNull Activity activity, boolean switchFlag, int color, int statusHeight) {
        long arkInjectTime = System.currentTimeMillis();
        // switchFlag, color and statusHeight reach the delegate exactly as given, with no checks
        // here.
        StatusBarUtil.setStatusBar(activity, switchFlag, color, statusHeight);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
    }

    /**
     * 获取状态栏高度
     *
     * @param resources
     * @return
     */
    public static int getStatusBarHeight(Resources resources) {
        long arkInjectTime = System.currentTimeMillis();
        // Two height getters exist; this one forwards to getStatusBarHeight, and
        // getStatusBarHeightFit below forwards to a different delegate method.
        final int res=StatusBarUtil.getStatusBarHeight(resources);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res;
    }

    public static void enableLightStatusBar(Activity activity) {
        long arkInjectTime = System.currentTimeMillis();
        // Only the Activity is passed on; the delegate decides how a light status bar is applied.
        StatusBarUtil.enableLightStatusBar(activity);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
    }

    public static int getStatusBarHeightFit(Resources res) {
        long arkInjectTime = System.currentTimeMillis();
        // The parameter is already named res, so the result is held in res2.
        final int res2=StatusBarUtil.getStatusBarHeightFit(res);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res2;
    }

    public static void setTranslate(Activity activity, boolean switchFlag) {
        long arkInjectTime = System.currentTimeMillis();
        // Same delegate as the one-argument setTranslate, with switchFlag passed through.
        StatusBarUtil.setTranslate(activity,switchFlag);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604463L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
    }
}
