package com.fenberen.ringshow.accessibilitysuper.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.fenberen.ringshow.accessibilitysuper.permissionfix.PermissionChecker2;

/** Helpers for a permission page's intent: whether it resolves, and the app's settings page in its place. */
public class PermissionIntentUtil {
    public static boolean isIntentUnresolvable(Activity activity, Intent intent) {
        return intent == null || intent.resolveActivity(activity.getPackageManager()) == null;
    }

    /** Opens the app's details page in Settings when {@code failedIntent} cannot be opened. */
    public static boolean launchSettings(Activity activity, Intent failedIntent) {
        try {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null)));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Whether the app may draw over other apps (the tip window that goes with a permission page needs it). */
    public static boolean hasPermission(Activity activity) {
        return PermissionChecker2.isFloatWindowAllowed(activity);
    }
}
