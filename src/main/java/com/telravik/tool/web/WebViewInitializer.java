package com.telravik.tool.web;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

/**
 * WebView set-up for the app: a secondary process gets its own WebView data directory
 * (Android P+ refuses one directory shared by several processes).
 */
public class WebViewInitializer {

    public static void init(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        String process = Application.getProcessName();
        if (!TextUtils.isEmpty(process) && !process.equals(context.getPackageName())) {
            WebView.setDataDirectorySuffix(process);
        }
    }
}
