package com.telravik.tool.network;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's network layer: one Volley request queue for all requests.
 */
public class NetworkInitializer {
    private static RequestQueue requestQueue;

    public static void init(Application application) {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(application);
        }
    }
}
