package com.telravik.tool.network;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The app's network layer: one Volley request queue for all requests.
 */
public class NetworkInitializer {
    private static RequestQueue requestQueue;

    public static void init(Application application) {
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(application.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
    }

    public static RequestBuilder newRequest(String url) {
        return new RequestBuilder(requestQueue, url);
    }
}
