/*
 * Sends the device activation request as a POST with no JSON body through the shared request
 * builder. The JSON reply and any error go to the caller's listeners.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * 设备激活接口：回答为激活结果（渠道、是否自然量、审核标记…）
 */
public class DeviceActivateNetController extends BaseNetController {

    public DeviceActivateNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decryptLabel("");
    }

    public void requestActivate(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        requestBuilder().Url(getUrl(StringDecoder.decryptLabel("")))
                .Success(listener)
                .Fail(errorListener)
                .Method(Request.Method.POST)
                .build()
                .request();
    }
}
