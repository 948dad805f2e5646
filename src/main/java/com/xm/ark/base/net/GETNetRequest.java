/*
 * One-shot GET request whose reply is delivered as text. The static requestBuilder returns a
 * Builder whose setters store the address and listeners. build() wraps them in a Volley
 * StringRequest, and request() adds it to the app-wide queue from NetWorker. The private
 * constructors force every instance to come through the builder.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * GET 请求，回答为文本，走全局 Volley 队列
 */
public class GETNetRequest {

    private final Context context;
    private final StringRequest request;

    private GETNetRequest(Context context, StringRequest request) {
        this.context = context;
        this.request = request;
    }

    public static Builder requestBuilder(Context context) {
        return new Builder(context);
    }

    public void request() {
        NetWorker.getRequestQueue(context).add(request);
    }

    public static class Builder {
        private final Context context;
        private String url;
        private Response.Listener<String> success;
        private Response.ErrorListener fail;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder Url(String url) {
            this.url = url;
            return this;
        }

        public Builder Success(Response.Listener<String> success) {
            this.success = success;
            return this;
        }

        public Builder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        /**
         * The method is fixed to GET and the builder has no body setter, so only the address and
         * listeners vary.
         */
        public GETNetRequest build() {
            return new GETNetRequest(context, new StringRequest(Request.Method.GET, url, success, fail));
        }
    }
}
