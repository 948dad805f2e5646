/*
 * One-shot JSON request whose reply is parsed as a JSON object. The builder stores the address,
 * JSON body, method and listeners. build() wraps them in a Volley JsonObjectRequest, and request()
 * adds it to the shared NetWorker queue. Unlike BaseNetController there is no module name, so the
 * caller passes the full address.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * JSON 请求（默认 POST），回答为 JSON，走全局 Volley 队列
 */
public class SecurityNetRequest {

    private final Context context;
    private final JsonObjectRequest request;

    private SecurityNetRequest(Context context, JsonObjectRequest request) {
        this.context = context;
        this.request = request;
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * The context is used only to fetch the shared queue; the first call anywhere in the app
     * creates that queue from it.
     */
    public void request() {
        NetWorker.getRequestQueue(context).add(request);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private JSONObject json;
        /**
         * POST unless Method is called. A null JSON value is sent as no body.
         */
        private int method = Request.Method.POST;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        public Builder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        public Builder Method(int method) {
            this.method = method;
            return this;
        }

        public Builder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public Builder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        /**
         * Each call builds a new request from the builder's current values, so one builder can
         * produce several requests.
         */
        public SecurityNetRequest build() {
            return new SecurityNetRequest(context, new JsonObjectRequest(method, url, json, success, fail));
        }
    }
}
