/*
 * Base for server API clients. Subclasses name a module through getFunName, and getUrl joins host,
 * module and path: host "H/", module "mod/" and path "x" give "H/mod/x". RequestBuilder wraps a
 * Volley JsonObjectRequest in a NetRequest. Its request() queues that on the app-wide queue from
 * NetWorker, using the application context kept at construction.
 */
package com.xm.ark.base.net;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.adcore.core.AdApplicationHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * 服务端接口请求的基类：地址为服务端地址 + 模块名 + 路径，JSON 请求走全局 Volley 队列
 */
public abstract class BaseNetController {

    protected Context mContext;

    protected BaseNetController(Context context) {
        // Keeps the application context so a long-lived controller holds no activity; a null
        // context stays null.
        this.mContext = context != null ? context.getApplicationContext() : null;
    }

    /**
     * 模块名（路径前缀）
     */
    protected abstract String getFunName();

    /**
     * 服务端地址，调试时由 {@link AdApplicationHolder#setDebugHost(String)} 指定
     */
    protected String getHost() {
        // With no debug host set, the host is an empty string, so getUrl returns just module name
        // plus path.
        String host = AdApplicationHolder.getDebugHost();
        return host != null ? host : "";
    }

    protected String getUrl(String path) {
        return getHost() + getFunName() + path;
    }

    /**
     * 新接口的地址；子类可改用其他服务端（见 {@link NetSeverUtils}）
     */
    protected String getNewUrl(String path) {
        return getUrl(path);
    }

    protected String getHostXmsensors(String key) {
        // Host plus key directly, with no module name in between.
        return getHost() + key;
    }

    protected RequestBuilder requestBuilder() {
        return new RequestBuilder();
    }

    /**
     * Fluent builder: every setter returns this, and any listener left unset stays null in the
     * built request.
     */
    public class RequestBuilder {
        private String url;
        private JSONObject json;
        private JSONArray jsonArray;
        private Response.Listener<JSONObject> success;
        private Response.ErrorListener fail;
        /**
         * POST unless Method is called.
         */
        private int method = Request.Method.POST;

        public RequestBuilder Url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder Json(JSONObject json) {
            this.json = json;
            return this;
        }

        /**
         * 以 JSON 数组作请求体（回答仍是 JSON 对象）
         */
        public RequestBuilder JsonArray(JSONArray jsonArray) {
            this.jsonArray = jsonArray;
            return this;
        }

        public RequestBuilder Success(Response.Listener<JSONObject> success) {
            this.success = success;
            return this;
        }

        public RequestBuilder Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public RequestBuilder Method(int method) {
            this.method = method;
            return this;
        }

        public NetRequest build() {
            // The array branch passes a null JSON object to Volley and overrides getBody, so a
            // Json value is ignored once JsonArray is set. The array is encoded as UTF-8 once, at
            // build time.
            if (jsonArray != null) {
                final byte[] body = jsonArray.toString().getBytes(StandardCharsets.UTF_8);
                return new NetRequest(new JsonObjectRequest(method, url, null, success, fail) {
                    @Override
                    public byte[] getBody() {
                        return body;
                    }
                });
            }
            return new NetRequest(new JsonObjectRequest(method, url, json, success, fail));
        }
    }

    public class NetRequest {
        private final JsonObjectRequest request;

        NetRequest(JsonObjectRequest request) {
            this.request = request;
        }

        public void request() {
            // Adding to the queue sends the request asynchronously; Volley later calls the
            // listeners on the main thread.
            NetWorker.getRequestQueue(mContext).add(request);
        }
    }
}
