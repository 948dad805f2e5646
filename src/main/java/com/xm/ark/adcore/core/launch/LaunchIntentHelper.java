package com.xm.ark.adcore.core.launch;

import android.content.Intent;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Puts launch parameters into the intent of the page they open.
 */
public class LaunchIntentHelper {

    /**
     * Every parameter of {@code params} as a text extra under its own name.
     */
    public static void putJsonExtras(Intent intent, JSONObject params) {
        Iterator<String> keys = params.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            intent.putExtra(key, params.optString(key));
        }
    }

    public static void putStringExtra(Intent intent, String key, String value) {
        intent.putExtra(key, value);
    }
}
