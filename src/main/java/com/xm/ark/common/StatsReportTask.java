/*
 * Sends one statistics event to the SensorsDataTracker singleton, carrying a time value and a
 * count fixed at construction, on whatever thread or executor runs it. run checks the time first
 * and calls reportStats only for a non-negative value. reportStats packs both values into a
 * JSONObject under decoded keys and passes it to track under a decoded event name.
 */
package com.xm.ark.common;

import com.wp.host.StringDecoder;
import com.xm.ark.sensorsdata.SensorsDataTracker;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReportTask implements Runnable {
    private final int count;
    private final long timeMillis;

    public StatsReportTask(long timeMillis, int count) {
        this.timeMillis = timeMillis;
        this.count = count;
    }

    private void reportStats() {
long startTime = System.currentTimeMillis();
JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decryptLabel(""), timeMillis);
            jsonObject.put(StringDecoder.decryptLabel(""), count);
            StringDecoder.decryptLabel("");
            String logMessage = StringDecoder.decryptLabel("")
                    + timeMillis + StringDecoder.decryptLabel("") + count;
            SensorsDataTracker.getInstance().track(StringDecoder.decryptLabel(""), jsonObject);
        } catch (JSONException e) {
            // A JSONException from put skips the track call, because it is thrown before track is
            // reached. The exception is only printed, and run still returns normally.
            e.printStackTrace();
        }
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void run() {
long startTime = System.currentTimeMillis();
// Only report when a valid (non-negative) time was given
if (timeMillis >= 0) {
            reportStats();
        }
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }
}
