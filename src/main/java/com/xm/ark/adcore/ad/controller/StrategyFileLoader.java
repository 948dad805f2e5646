/*
 * Sends three GET requests for auto-strategy data through NetWorker's shared Volley queue. The
 * strategy-file and strategy responses are protobuf bodies sent through add, which builds a Volley
 * Request that parses the raw bytes with the given parseFrom method. The JSON strategy list uses a
 * standard JsonObjectRequest. Results reach the listener, and failures, including bodies that
 * cannot be parsed, reach the error listener.
 */
package com.xm.ark.adcore.ad.controller;

import android.app.Application;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.net.NetWorker;

import org.json.JSONObject;

/**
 * 自动策略的服务端接口：策略文件列表、策略表（protobuf）与 JSON 策略列表
 */
class StrategyFileLoader extends BaseNetController {

    /**
     * Declared to throw Exception, so protobuf parseFrom method references, which throw a checked
     * parse exception, fit this interface.
     */
    private interface Parser<T> {
        T parse(byte[] data) throws Exception;
    }

    StrategyFileLoader(Application application) {
        super(application);
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    void fetchStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> listener, Response.ErrorListener errorListener) {
        add(getUrl(StringDecoder.decode("")), AdAutoStrategyFileProto.AdAutoStrategyFileResponse::parseFrom, listener, errorListener);
    }

    void fetchStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> listener, Response.ErrorListener errorListener) {
        add(getUrl(StringDecoder.decode("")), AdAutoStrategyProto.AdAutoStrategyResponse::parseFrom, listener, errorListener);
    }

    void fetchJsonStrategy(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // A null body with GET sends a plain request with no payload.
        NetWorker.getRequestQueue(mContext).add(new JsonObjectRequest(Request.Method.GET,
                getUrl(StringDecoder.decode("")), null, listener, errorListener));
    }

    private <T> void add(String url, Parser<T> parser, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        NetWorker.getRequestQueue(mContext).add(new Request<T>(Request.Method.GET, url, errorListener) {
            @Override
            protected Response<T> parseNetworkResponse(NetworkResponse response) {
                try {
                    // Runs on Volley's worker thread; the parsed cache headers let Volley's cache
                    // store the response as its HTTP headers allow.
                    return Response.success(parser.parse(response.data), HttpHeaderParser.parseCacheHeaders(response));
                } catch (Exception e) {
                    // A parse failure turns into a ParseError passed to errorListener, so listener
                    // never receives it.
                    return Response.error(new com.android.volley.ParseError(e));
                }
            }

            @Override
            protected void deliverResponse(T response) {
                // Volley calls this with the parsed value only after parseNetworkResponse has
                // succeeded.
                listener.onResponse(response);
            }
        });
    }
}
