// Stand-in for the Sensors Analytics SDK (not served): accepts the click-tracking calls and keeps nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {
    public static void trackViewOnClick(View view) {
    }
}
