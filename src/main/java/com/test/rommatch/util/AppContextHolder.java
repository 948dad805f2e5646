package com.test.rommatch.util;

import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.test.rommatch.R;
import com.test.rommatch.entity.AutoPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils3;

/**
 * The ROM-permission part's holder of the app context, its theme colour and the permissions the app registers
 * (type -> permission); the registered ones take precedence over the types a ROM config lists.
 */
public class AppContextHolder {
    public static final Map<Integer, AutoPermission> permissionMap = new HashMap<>();
    public static final List<AutoPermission> permissions = new ArrayList<>();
    private static final AppContextHolder instance = new AppContextHolder();

    public static AppContextHolder getInstance() {
        return instance;
    }

    public Context getContext() {
        return Utils.getApp();
    }

    /** A colour resource id. */
    public int getThemeColor() {
        return R.color.rom_theme_color;
    }

    public static String getPackageName() {
        return instance.getContext().getPackageName();
    }

    public static String getAppName() {
        return AppUtils3.getAppName(instance.getContext(), getPackageName());
    }
}
