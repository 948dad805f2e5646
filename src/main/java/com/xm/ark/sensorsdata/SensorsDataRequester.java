/*
 * Sends Sensors Data events to a statistics server as JSON POST requests through the base network
 * controller. The public send methods fix the event type and hand off to send, which wraps the
 * type, the event name, the current time and the properties into one object. Track events are sent
 * without listeners, while profile events report back through the Volley listeners passed in.
 */
package com.xm.ark.sensorsdata;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * 把神策数据的事件（track、profile_set、profile_set_once）发给统计服务端
 */
public class SensorsDataRequester extends BaseNetController {

    private static volatile SensorsDataRequester instance;

    private SensorsDataRequester(Context context) {
        super(context);
    }

    /**
     * Double-checked locking on the volatile field builds the single instance lazily from the
     * application held by AdApplicationHolder.
     */
    public static SensorsDataRequester getInstance() {
        if (instance == null) {
            synchronized (SensorsDataRequester.class) {
                if (instance == null) {
                    instance = new SensorsDataRequester(AdApplicationHolder.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decryptLabel("");
    }

    public void sendTrack(String event, JSONObject properties) {
        send(EventType.TRACK, event, properties, null, null);
    }

    public void sendProfileSet(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(EventType.PROFILE_SET, null, properties, listener, errorListener);
    }

    public void sendProfileSetOnce(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(EventType.PROFILE_SET_ONCE, null, properties, listener, errorListener);
    }

    private void send(EventType type, String event, JSONObject properties,
                      Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject data = new JSONObject();
        try {
            // Lowercasing under Locale.ROOT turns PROFILE_SET into profile_set on every device,
            // whatever its locale.
            data.put("type", type.name().toLowerCase(Locale.ROOT));
            // Profile events pass a null event, and Android's JSONObject.put removes a key set to
            // null, so those bodies carry no event field.
            data.put("event", event);
            data.put("time", System.currentTimeMillis());
            data.put("properties", properties);
        } catch (JSONException e) {
            // A JSON failure is only logged; the request is still sent with the fields added so
            // far.
            e.printStackTrace();
        }
        requestBuilder().Url(getHostXmsensors(StringDecoder.decryptLabel("")))
                .Json(data)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
