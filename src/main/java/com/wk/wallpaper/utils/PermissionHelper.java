package com.wk.wallpaper.utils;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;

/**
 * Asks for the storage permission that saving a wallpaper needs.
 */
public class PermissionHelper {

    public static void request(PermissionUtils.SimpleCallback callback) {
        PermissionUtils.permission(PermissionConstants.STORAGE).callback(callback).request();
    }
}
