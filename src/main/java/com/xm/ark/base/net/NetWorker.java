/*
 * Lazily creates one Volley RequestQueue and hands that same queue to every caller.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * 全局的 Volley 请求队列
 */
public class NetWorker {

    private static volatile RequestQueue requestQueue;

    public static RequestQueue getRequestQueue(Context context) {
        // Double-checked locking. The volatile field lets callers skip the lock once the queue
        // exists, and the second check inside the lock stops two threads from both creating a
        // queue.
        if (requestQueue == null) {
            synchronized (NetWorker.class) {
                if (requestQueue == null) {
                    // The application context keeps the queue from holding the first caller's
                    // activity. The context passed must not be null on the first call.
                    requestQueue = Volley.newRequestQueue(context.getApplicationContext());
                }
            }
        }
        return requestQueue;
    }
}
