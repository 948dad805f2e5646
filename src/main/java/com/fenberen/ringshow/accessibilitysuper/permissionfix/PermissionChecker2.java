/*
 * Answers whether the app holds each of several kinds of permission, picked by an integer type
 * code. resolvePermissionState sends the code to one check and turns that check's boolean into
 * STATE_GRANTED or STATE_DENIED. The checks read secure settings, app ops, the notification
 * manager, the telecom service and a float-window manager. Codes without a check fall through to
 * denied.
 */
package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.telecom.TelecomManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import unnamed.FloatPermissionManager;

/**
 * Whether each permission type is granted. Types: 1 accessibility, 2 enabled services (notification listener),
 * 3 default, 4 usage access, 10 notifications, 11/13 shortcut, 12 float window, 31 write settings, 32 popup,
 * 100 auto-start, 101 default dialer. The ROM-private ones (3, 11, 13, 32, 100) have no system API to ask:
 * they read as not granted, and the guide asks the user instead.
 */
public class PermissionChecker2 {
    /**
     * The only two values resolvePermissionState returns.
     */
    public static final int STATE_DENIED = 1;
    public static final int STATE_GRANTED = 3;

    /** 3 when {@code type} is granted; {@code mode} tells where the caller asks from and does not change the answer. */
    public static int resolvePermissionState(Context context, int type, int mode) {
        boolean granted;
        // Each code picks one check: 12 asks FloatPermissionManager, while a code with no case,
        // such as 5, falls to false and so to STATE_DENIED.
        switch (type) {
            case 1: granted = isAccessibilityServiceEnabled(context); break;
            // With an empty service name the match is just "package/", so any notification
            // listener from this package counts.
            case 2: granted = isAppInEnabledServices(context, ""); break;
            case 3: granted = isDefaultPermissionGranted(); break;
            case 4: granted = isUsageAccessGranted(context); break;
            case 10: granted = areNotificationsEnabled2(context); break;
            case 11: case 13: granted = isShortcutPermissionGranted(); break;
            case 12: granted = isFloatWindowAllowed(context); break;
            case 31: granted = canWriteSettings(context); break;
            case 32: granted = isPopupAllowed(context); break;
            case 100: granted = isAutoStartAllowed(); break;
            case 101: granted = isDefaultDialer(context); break;
            default: granted = false;
        }
        return granted ? STATE_GRANTED : STATE_DENIED;
    }

    public static boolean isAccessibilityServiceEnabled(Context context) {
        // The setting lists enabled services as component names; the search is for the package
        // followed by a slash, so any accessibility service of this package counts. A null setting
        // means none are enabled.
        String services = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return services != null && services.contains(context.getPackageName() + "/");
    }

    public static boolean isAppInEnabledServices(Context context, String serviceName) {
        // Same string match as the accessibility check, run against the secure setting that lists
        // enabled notification listeners.
        String listeners = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return listeners != null && listeners.contains(context.getPackageName() + "/" + serviceName);
    }

    public static boolean areNotificationsEnabled2(Context context) {
        // Reads the app-level notification switch through NotificationManagerCompat.
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static boolean isFloatWindowAllowed(Context context) {
        // Passes on the FloatPermissionManager singleton's answer unchanged.
        return FloatPermissionManager.getInstance().checkPermission(context);
    }

    public static boolean canWriteSettings(Context context) {
        // Before API 23 the write-settings permission is granted at install, so it counts as
        // granted; from 23 on, Settings.System.canWrite decides.
        return Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(context);
    }

    public static boolean isUsageAccessGranted(Context context) {
        // checkOpNoThrow gives the op mode for this uid and package without throwing; only
        // MODE_ALLOWED counts, so MODE_DEFAULT reads as denied.
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName())
                == AppOpsManager.MODE_ALLOWED;
    }

    public static boolean isDefaultDialer(Context context) {
        // getDefaultDialerPackage exists from API 23, so earlier versions report false.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        TelecomManager telecom = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        // A missing telecom service reads as false, and TextUtils.equals also copes with a null
        // default package.
        return telecom != null && TextUtils.equals(telecom.getDefaultDialerPackage(), context.getPackageName());
    }

    public static boolean isDefaultPermissionGranted() {
        return false;
    }

    public static boolean isShortcutPermissionGranted() {
        return false;
    }

    public static boolean isPopupAllowed(Context context) {
        return false;
    }

    public static boolean isAutoStartAllowed() {
        return false;
    }
}
