package com.telravik.tool.network;

import com.alibaba.fastjson.JSON;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.telravik.tool.network.response.IResponse;

import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One request to the app's server: its parameters go as a JSON body, the answer is parsed into
 * the data type the callback takes (text as it is, anything else from JSON).
 */
public class RequestBuilder {
    private final RequestQueue queue;
    private final String url;
    private final Map<String, Object> params = new HashMap<>();

    RequestBuilder(RequestQueue queue, String url) {
        this.queue = queue;
        this.url = url;
    }

    public RequestBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public <T> void enqueue(IResponse<T> response) {
        queue.add(new Request<String>(Request.Method.POST, url, error -> fail(response, error)) {
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() {
                return new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
                return Response.success(new String(networkResponse.data, StandardCharsets.UTF_8),
                        HttpHeaderParser.parseCacheHeaders(networkResponse));
            }

            @Override
            protected void deliverResponse(String body) {
                deliver(response, body);
            }
        });
    }

    public <T> void execute(IResponse<T> response) {
        enqueue(response);
    }

    @SuppressWarnings("unchecked")
    private static <T> void deliver(IResponse<T> response, String body) {
        Type type = dataType(response);
        T data;
        try {
            data = (T) (type == String.class ? body : JSON.parseObject(body, type));
        } catch (RuntimeException e) {
            response.onFailure("-1", e.getMessage());
            return;
        }
        response.onSuccess(data);
    }

    private static void fail(IResponse<?> response, VolleyError error) {
        String code = error.networkResponse == null ? "-1" : String.valueOf(error.networkResponse.statusCode);
        response.onFailure(code, String.valueOf(error.getMessage()));
    }

    private static Type dataType(IResponse<?> response) {
        for (Class<?> c = response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == IResponse.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
        }
        return Object.class;
    }
}
