package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the Sensors Analytics SDK's click auto-tracking hooks (analytics, not served here):
 * accepts the calls and keeps nothing.
 */
public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }

    public static void trackDialog(DialogInterface dialogInterface, int which) {
    }
}
