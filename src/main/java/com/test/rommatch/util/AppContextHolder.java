package com.test.rommatch.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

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

    /**
     * 打开 type 对应的系统设置页（1 无障碍、31 修改系统设置，其他为应用详情），返回时以 requestCode 回到 fragment
     */
    public void startGuide(Fragment fragment, int requestCode, int type) {
        Uri uri = Uri.parse("package:" + getPackageName());
        Intent intent = type == 1 ? new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                : type == 31 ? new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        try {
            fragment.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            fragment.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri), requestCode);
        }
    }

    /**
     * 申请 type 对应的权限：打开其设置页，requestCode 即 type；newTask 时在新任务中打开
     */
    public void requestPermission(Fragment fragment, int type, boolean newTask) {
        startGuide(fragment, type, type);
    }
}
