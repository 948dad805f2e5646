/*
 * Static helpers for the app's display name and distribution channel.
 */
package com.tools.base.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * 应用名与渠道
 */
public final class AppUtils2 {

    private AppUtils2() {
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // String.valueOf turns the label, a CharSequence, into plain text.
        return String.valueOf(info.loadLabel(context.getPackageManager()));
    }

    public static String getChannel(Context context) {
        return ChannelUtils.getChannel(context);
    }
}
