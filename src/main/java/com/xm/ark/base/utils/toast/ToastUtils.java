/*
 * Shows one toast at a time: each call cancels the previous toast held in singleToast before
 * showing the new one.
 */
package com.xm.ark.base.utils.toast;

import android.content.Context;
import android.widget.Toast;

import com.xm.ark.base.utils.thread.ThreadUtils;

/**
 * Toast：同一时间只显示一条，新的替换旧的
 */
public class ToastUtils {

    private static Toast singleToast;

    public static void showSingleToast(Context context, String text) {
        showSingleToast(context, text, false);
    }

    public static void showSingleToast(Context context, String text, boolean isLong) {
        // The application context keeps the toast from holding an Activity. The runnable runs on
        // the main thread, so singleToast is only read and written there.
        final Context appContext = context.getApplicationContext();
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (singleToast != null) {
                    singleToast.cancel();
                }
                singleToast = Toast.makeText(appContext, text, isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                singleToast.show();
            }
        });
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
