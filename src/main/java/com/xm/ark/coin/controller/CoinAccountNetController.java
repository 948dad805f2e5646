/*
 * Sends account-related POST requests to the commerce host and hands each result to the caller's
 * Volley listeners; no method returns a value. Each public request method passes one of four
 * static sub-paths to getNewUrl. getNewUrl joins the host from NetSeverUtils.getHostCommerceNew(),
 * the segment from getFunName and that sub-path. The resulting URL, an optional JSON object or
 * array body and both listeners then go into the builder from requestBuilder(), whose request()
 * sends the call. Every method except the constructor also measures its own running time and
 * prints it when it exceeds a fixed constant.
 */
package com.xm.ark.coin.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetSeverUtils;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinAccountNetController extends BaseNetController {

    /**
     * Sub-paths are decoded once, when the class loads. Each one is passed to getNewUrl by exactly
     * one request method, so each method targets a single endpoint.
     */
    private static final String bindWxPath = StringDecoder.decryptLabel("");

    private static final String queryPath = StringDecoder.decryptLabel("");

    private static final String fetchPath = StringDecoder.decryptLabel("");

    private static final String batchPath = StringDecoder.decryptLabel("");


    /**
     * The constructor is protected, so instances come from subclasses or code in this package; the
     * context goes straight to BaseNetController.
     */
    protected CoinAccountNetController(Context context) {
        super(context);
    }


    /**
     * Supplies the middle URL segment that getNewUrl places between the host and the sub-path. It
     * is decoded again on every call rather than cached.
     */
    @Override
    protected String getFunName() {
        long b = System.currentTimeMillis();
        String ret = StringDecoder.decryptLabel("");
        long a = System.currentTimeMillis();
        // The elapsed milliseconds are compared with the constant and printed with a decoded
        // suffix only when they exceed it; the result is not affected either way.
        if (a - b > 1703816604490L) {
            System.out.println((a - b) + StringDecoder.decryptLabel(""));
        }
        return ret;
    }

    /**
     * getNewUrl calls getFunName on every request, so overriding either method changes the URL of
     * every endpoint this controller calls.
     */
    @Override
    protected String getNewUrl(String subPath) {
        long b = System.currentTimeMillis();
        String a = NetSeverUtils.getUrl(NetSeverUtils.getHostCommerceNew(),
                getFunName(),subPath);
        long b1 = System.currentTimeMillis();
        if (b1 - b > 1703816604490L) {
            System.out.println((b1 - b) + StringDecoder.decryptLabel(""));
        }
        return a;
    }

    /**
     * 无body参数的POST请求
     */
    public void requestWithoutBody(Response.Listener<JSONObject> successCallback,
                                   Response.ErrorListener errorCallback) {
        long b = System.currentTimeMillis();
        // Json(null) sends the POST without a body. The only thing that sets this call apart from
        // queryInfo is the use of queryPath.
        requestBuilder().Url(getNewUrl(queryPath))
                .Json(null)
                .Success(successCallback)
                .Fail(errorCallback)
                .Method(Request.Method.POST)
                .build()
                .request();
        long b1 = System.currentTimeMillis();
        if (b1 - b > 1703816604490L) {
            System.out.println((b1 - b) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 无body参数的POST请求
     */
    public void queryInfo(Response.Listener<JSONObject> successCallback,
                          Response.ErrorListener errorCallback) {
        long b = System.currentTimeMillis();
        // Same request shape as requestWithoutBody, but it targets fetchPath.
        requestBuilder().Url(getNewUrl(fetchPath))
                .Json(null)
                .Success(successCallback)
                .Fail(errorCallback)
                .Method(Request.Method.POST)
                .build()
                .request();
        long b1 = System.currentTimeMillis();
        if (b1 - b > 1703816604490L) {
            System.out.println((b1 - b) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 绑定微信的请求参数
     * @param openId 微信Openid
     * @param unionId 微信unionId
     * @param accessToken 微信accessToken
     * @param touristId 游客标记
     */
    public void bindWx(String openId, String unionId,String accessToken,
                       String touristId,Response.Listener<JSONObject> successCallback,
                       Response.ErrorListener errorCallback) {
        long b = System.currentTimeMillis();
        // All four arguments go into one object under decoded keys. With org.json, putting a null
        // value removes that key, so a null touristId, for example, is left out of the body
        // instead of being sent as null.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decryptLabel(""), openId);
            json.put(StringDecoder.decryptLabel(""), unionId);
            json.put(StringDecoder.decryptLabel(""), accessToken);
            json.put(StringDecoder.decryptLabel(""),touristId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        requestBuilder().Url(getNewUrl(bindWxPath))
                .Json(json)
                .Success(successCallback)
                .Fail(errorCallback)
                .Method(Request.Method.POST)
                .build()
                .request();
        long b1 = System.currentTimeMillis();
        if (b1 - b > 1703816604490L) {
            System.out.println((b1 - b) + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 批量提交的请求参数
     * @param mapArray 每个键值对转为一个JSON对象提交
     */
    public void submitMapArray(Map<String, String> mapArray,
                               Response.Listener<JSONObject> successCallback,
                               Response.ErrorListener errorCallback) {
        long b = System.currentTimeMillis();
        // Each map entry becomes its own two-field object holding the key and the value under two
        // decoded names. For example, {a=1, b=2} becomes an array of two objects, in the map's
        // iteration order. An empty map sends an empty array, and a null map throws
        // NullPointerException before any request is made.
        JSONArray jsonArray = new JSONArray();
        for (Map.Entry<String, String> entry : mapArray.entrySet()) {
            JSONObject json = new JSONObject();
            try {
                json.put(StringDecoder.decryptLabel(""), entry.getKey());
                json.put(StringDecoder.decryptLabel(""), entry.getValue());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            jsonArray.put(json);
        }

        // JsonArray is used instead of Json, so the request body is the array itself rather than
        // an object.
        requestBuilder().Url(getNewUrl(batchPath))
                .JsonArray(jsonArray)
                .Success(successCallback)
                .Fail(errorCallback)
                .Method(Request.Method.POST)
                .build()
                .request();
        long b1 = System.currentTimeMillis();
        if (b1 - b > 1703816604490L) {
            System.out.println((b1 - b) + StringDecoder.decryptLabel(""));
        }
    }
}
