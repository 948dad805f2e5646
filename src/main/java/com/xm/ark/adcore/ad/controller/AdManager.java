/*
 * Process-wide entry point for ad reporting and config fetching, created once and then shared.
 * getInstance builds the single AdManager together with its AdNetController, and report passes
 * events straight to that controller. fetchConfig posts AdEvent codes on the default EventBus
 * around an asynchronous POST: code 1 before sending, then 2 from the success listener or 3 from
 * the error listener. If building the JSON body fails, subscribers see only code 1.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.wp.host.StringDecoder;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdEvent;

public class AdManager {

    /**
     * Volatile so that a thread reading instance outside the lock in getInstance sees a fully
     * constructed object, as double-checked locking requires.
     */
    private static volatile AdManager instance;
    public final static String KEY_NAME = StringDecoder.decryptLabel("");

    private Context appContext;
    private AdNetController netController;

    /**
     * Private, so instances only come from getInstance. The application-wide context is stored in
     * the field, while the controller receives the context exactly as passed.
     */
    private AdManager(Context context) {
        appContext = context.getApplicationContext();
        netController = new AdNetController(context);
    }

    /**
     * The context argument matters only on the call that creates the instance; later calls return
     * the existing object and ignore it. The unlocked null check skips synchronization once the
     * instance exists, and the second check inside the lock stops two threads that both saw null
     * from each creating one.
     */
    public static AdManager getInstance(Context context) {
        long curTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(context);
                }
            }
        }
        {
            long val = System.currentTimeMillis() - curTime;
            if (val > 1703816604197L) {
                String lastTime = StringDecoder.decryptLabel("");
                System.out.println(val + lastTime);
            }
            return instance;
        }
    }

    /**
     * Delegates synchronously to AdNetController.report, which hands key and props unchanged to
     * EventTracker.trackEvent.
     */
    public void report(String key, JSONObject props) {
        long curTime = System.currentTimeMillis();
        netController.report(key, props);
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604197L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
    }

    public void fetchConfig(String key) {
        long curTime = System.currentTimeMillis();
        // Posted before the request body is built, so subscribers learn that a fetch started even
        // if the JSON construction below fails and no request goes out.
        EventBus.getDefault().post(new AdEvent(1));
        try {
            JSONObject data = new JSONObject();
            // The caller's key becomes the only field of this inner object; postJson then nests
            // the whole object one level deeper under its own field name.
            data.put(StringDecoder.decryptLabel(""), key);
            netController.postJson(data,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            long curTime = System.currentTimeMillis();
                            handleResponse(response);
                            long val = System.currentTimeMillis() - curTime;
                            if (val > 1703816604196L) {
                                String lastTime = StringDecoder.decryptLabel("");
                                System.out.println(val + lastTime);
                            }
                        }

                        // Does not read the response body; success is signalled to subscribers
                        // only as AdEvent(2).
                        public void handleResponse(JSONObject response) {
                            long curTime = System.currentTimeMillis();
                            EventBus.getDefault().post(new AdEvent(2));
                            long val = System.currentTimeMillis() - curTime;
                            if (val > 1703816604196L) {
                                String lastTime = StringDecoder.decryptLabel("");
                                System.out.println(val + lastTime);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            long curTime = System.currentTimeMillis();
                            EventBus.getDefault().post(new AdEvent(3));
                            long val = System.currentTimeMillis() - curTime;
                            if (val > 1703816604196L) {
                                String lastTime = StringDecoder.decryptLabel("");
                                System.out.println(val + lastTime);
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604197L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
    }
}
