/*
 * Requests the device prejudge result and reports attribution stages, all by POST to one path
 * through post. The prejudge request sends no body and returns its reply to the caller; stage
 * reports carry stage and detail and are fire-and-forget.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备预判接口：预判结果的请求，以及归因各步骤的上报
 */
public class DevicePrejudgeNetController extends BaseNetController {

    public DevicePrejudgeNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decryptLabel("");
    }

    public void requestPrejudge(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        post(null, listener, errorListener);
    }

    public void uploadStage(int stage) {
        uploadStageDetail(stage, null);
    }

    public void uploadStageDetail(int stage, String detail) {
        JSONObject body = new JSONObject();
        try {
            body.put("stage", stage);
            // A null detail removes the key, so uploadStage sends only stage.
            body.put("detail", detail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No listeners are passed, so the reply and any failure are dropped.
        post(body, null, null);
    }

    private void post(JSONObject body, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getUrl(StringDecoder.decryptLabel("")))
                .Json(body)
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
