package com.xm.ark.base.utils.device;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备信息
 */
public class Machine {

    public static String getAndroidId(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
