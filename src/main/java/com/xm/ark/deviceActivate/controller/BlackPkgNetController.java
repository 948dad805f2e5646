/*
 * Talks to the package-list service: it fetches the list config as a raw string, reports which
 * listed packages are installed, and sends a device blackbox string. Both reports build a JSON
 * body and share post, which sends it by POST to the same path.
 */
package com.xm.ark.deviceActivate.controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.wp.host.StringDecoder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetWorker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * 包名名单接口：拉取黑白名单配置、上报已安装的名单内包名，以及上报设备黑盒
 */
public class BlackPkgNetController extends BaseNetController {

    public BlackPkgNetController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decryptLabel("");
    }

    /**
     * 名单配置原样交给调用方解析
     */
    public void requestPkgList(Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Uses a plain Volley GET StringRequest on the shared queue instead of the request
        // builder, so the body reaches the listener unparsed.
        NetWorker.getRequestQueue(mContext).add(new StringRequest(Request.Method.GET,
                getUrl(StringDecoder.decryptLabel("")), listener, errorListener));
    }

    public void reportInstalledPkgs(String blackPkg, List<String> installed,
                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("blackPkg", blackPkg);
            // A null list is stored as null, and JSONObject.put removes a key given null, so the
            // body then carries only blackPkg.
            body.put("installed", installed != null ? new JSONArray(installed) : null);
        } catch (JSONException e) {
            // A JSONException only prints a stack trace; the request is still sent with whatever
            // fields were put.
            e.printStackTrace();
        }
        post(body, listener, errorListener);
    }

    public void requestBlackPkg(String blackBox, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("blackBox", blackBox);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        post(body, listener, errorListener);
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
