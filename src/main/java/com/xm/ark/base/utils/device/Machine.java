/*
 * Device facts read from system services and Build: the Android ID, a maker check, network
 * connectivity, and an Android ID supplied through a debug helper app's content provider.
 */
package com.xm.ark.base.utils.device;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.wp.host.StringDecoder;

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

    public static boolean isHonorPhone() {
        // Compares Build.MANUFACTURER ignoring case, so "honor" and "HONOR" both match.
        return "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * 当前是否有可用的网络连接
     */
    public static boolean isNetworkOK(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        // True only when an active network exists and reports connected; a missing
        // ConnectivityManager counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * 调试助手应用为该产品固定的 Android ID；没有装调试助手时为 null
     */
    public static String getAndroidIdFromDebugApp(Context context, String productId) {
        Uri uri = Uri.parse(StringDecoder.decryptLabel("") + productId);
        // The query URI is a fixed prefix followed by productId. The first column of the first row
        // is the ID; a null cursor, an empty cursor or a RuntimeException all yield null.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
