/*
 * Holds one Volley RequestQueue for the process and builds POST or GET requests for it. init must
 * run before any request is sent; it creates the queue with a disk cache in the app's cache
 * directory under "volley" and starts it. The factories return a RequestBuilder that gathers
 * parameters into a fastjson object sent as the JSON body. enqueue works out the answer type from
 * the callback's class, parses the text response into it and reports to the callback.
 */
package com.telravik.tool.network;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.network.volley.JsonRequestBody;

import java.io.File;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * The app's network layer: one Volley request queue for all requests.
 */
public class NetworkInitializer {
    /**
     * Shared by every RequestBuilder and null until init, so enqueueing before init throws a
     * NullPointerException at requestQueue.add.
     */
    private static RequestQueue requestQueue;

    public static void init(Application application) {
        // A repeated init keeps the first queue, so the cache and its worker threads are set up
        // only once.
        if (requestQueue == null) {
            requestQueue = new RequestQueue(new DiskBasedCache(new File(application.getCacheDir(), "volley")),
                    new BasicNetwork(new HurlStack()));
            requestQueue.start();
        }
    }

    // raw: the answer's type is the one the callback given to execute/enqueue takes
    @SuppressWarnings("rawtypes")
    public static RequestBuilder newRequest(String url) {
        // newRequest, buildRequest and buildPostRequest all end in a POST builder; only get makes
        // a GET.
        return post(url);
    }

    // raw: the answer's type is the one the callback given to enqueue/post takes
    @SuppressWarnings("rawtypes")
    public static RequestBuilder buildRequest(String url) {
        return newRequest(url);
    }

    @SuppressWarnings("rawtypes")
    public static RequestBuilder buildPostRequest(String url) {
        return post(url);
    }

    public static <T> RequestBuilder<T> post(String url) {
        return new RequestBuilder<>(Request.Method.POST, url);
    }

    public static <T> RequestBuilder<T> get(String url) {
        return new RequestBuilder<>(Request.Method.GET, url);
    }

    /**
     * One request: its parameters go as a JSON body; the answer is parsed into the type that the
     * callback's IResponse takes, and a failed or unreadable answer reaches onFailure.
     */
    public static class RequestBuilder<T> {
        private final int method;
        private final String url;
        /**
         * Kept across calls, so enqueueing the same builder twice sends the same parameters again.
         */
        private final JSONObject params = new JSONObject();
        private RetryPolicy retryPolicy;

        RequestBuilder(int method, String url) {
            this.method = method;
            this.url = url;
        }

        public RequestBuilder<T> addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder<T> setRetryPolicy(RetryPolicy retryPolicy) {
            this.retryPolicy = retryPolicy;
            return this;
        }

        /** Sends the body's fields as this request's parameters. */
        public void post(JsonRequestBody body, IResponse<T> callback) {
            // The body's org.json text is re-parsed by fastjson and merged over params, so a key
            // in both takes the body's value; addParam("page", 1) with a body of {"page":2} sends
            // page 2.
            params.putAll(JSON.parseObject(body.getJson().toString()));
            enqueue(callback);
        }

        public void execute(IResponse<T> callback) {
            enqueue(callback);
        }

        public void enqueue(IResponse<T> callback) {
            // The answer type is the type argument of an IResponse that the callback's own class
            // implements directly: new IResponse<User>() {…} gives User. A lambda, or a class that
            // gets IResponse only through a superclass, leaves Object as the target type.
            Type type = Object.class;
            for (Type face : callback.getClass().getGenericInterfaces()) {
                if (face instanceof ParameterizedType && ((ParameterizedType) face).getRawType() == IResponse.class) {
                    type = ((ParameterizedType) face).getActualTypeArguments()[0];
                }
            }
            Type dataType = type;
            // The error listener below sends the HTTP status as the code, for example "500". When
            // there was no network response, as with a timeout or no connection, the code is "-1".
            StringRequest request = new StringRequest(method, url, response -> {
                T data;
                try {
                    // A parse error becomes onFailure with code "-1". onSuccess is called outside
                    // the try, so an exception thrown by the callback itself is not reported as a
                    // parse failure.
                    data = JSON.parseObject(response, dataType);
                } catch (RuntimeException e) {
                    callback.onFailure("-1", e.getMessage());
                    return;
                }
                callback.onSuccess(data);
            }, error -> callback.onFailure(String.valueOf(error.networkResponse == null ? -1 : error.networkResponse.statusCode),
                    error.getMessage())) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() {
                    // Serialized from params when Volley asks for the body, so it holds every
                    // addParam value and any fields merged by post, encoded as UTF-8.
                    return params.toJSONString().getBytes(StandardCharsets.UTF_8);
                }
            };
            // Without a policy set here, the request keeps Volley's default retry policy.
            if (retryPolicy != null) {
                request.setRetryPolicy(retryPolicy);
            }
            requestQueue.add(request);
        }
    }
}
