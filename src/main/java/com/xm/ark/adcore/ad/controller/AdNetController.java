/*
 * Network side of ad reporting. report forwards an event to EventTracker, and postJson sends a
 * JSON POST through the request builder inherited from BaseNetController, with the URL chosen by
 * getHostXmsensors. Callers supply the Volley success and error listeners, which are passed
 * through unchanged.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventTracker;

public class AdNetController extends BaseNetController {

    private final String hostKey = StringDecoder.decryptLabel("");

    /**
     * Supplies BaseNetController's getFunName hook with a label obtained from StringDecoder.
     */
    @Override
    protected String getFunName() {
        long curTime = System.currentTimeMillis();
        String ret = StringDecoder.decryptLabel("");
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604197L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
        return ret;
    }

    /**
     * Protected, so apart from subclasses only code in this package, such as AdManager, can create
     * one.
     */
    protected AdNetController(Context context) {
        super(context);
    }

    public void report(String event, JSONObject props) {
        long curTime = System.currentTimeMillis();
        EventTracker.trackEvent(event, props);
        long val = System.currentTimeMillis() - curTime;
        if (val > 1703816604197L) {
            String lastTime = StringDecoder.decryptLabel("");
            System.out.println(val + lastTime);
        }
    }

    protected void postJson(JSONObject data,
                            Response.Listener<JSONObject> response,
                            Response.ErrorListener error) {
        long curTime = System.currentTimeMillis();
        // The host is resolved on every call, so each request uses whatever getHostXmsensors
        // returns at that moment.
        String foundHost = getHostXmsensors(StringDecoder.decryptLabel(""));
        try {
            JSONObject finalData = new JSONObject();
            // Wraps the caller's object as the value of a single top-level field, so the posted
            // body is one level deeper than the data passed in.
            finalData.put(StringDecoder.decryptLabel(""), data);
            requestBuilder().Url(foundHost)
                    .Json(finalData)
                    .Success(response)
                    .Fail(error)
                    .Method(Request.Method.POST)
                    .build()
                    .request();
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
