/*
 * Returns the device's model name as Build.MODEL reports it.
 */
package com.telravik.tool.utils;

import android.os.Build;

public class DeviceInfo {
    public static String deviceModel() {
        return Build.MODEL;
    }
}
