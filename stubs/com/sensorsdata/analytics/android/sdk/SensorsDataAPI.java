// Stand-in for the Sensors Analytics SDK's SensorsDataAPI, which is not served: an analytics service
// is not rebuilt, so tracked events are accepted and kept nowhere.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public final class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private SensorsDataAPI() {
    }

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public void track(String eventName) {
    }

    public void track(String eventName, JSONObject properties) {
    }
}
