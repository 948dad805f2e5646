/*
 * One-shot protobuf request over Volley. The caller gives a default instance of the reply type,
 * whose parser later turns the reply bytes into a message of that type. The builder stores the
 * request message, address, method and listeners. build() serialises the request once and wraps
 * everything in an anonymous Volley Request that sends those bytes as protobuf. request() adds it
 * to the app-wide NetWorker queue, and Volley calls success or fail when the reply arrives.
 */
package com.xm.ark.base.net.proto;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.xm.ark.base.net.NetWorker;

/**
 * protobuf 请求：请求体为给定的消息，回答按给定消息的类型解析，走全局 Volley 队列
 *
 * @param <T> 回答的消息类型
 */
public class ProtobufNetRequest<T extends Message> {

    private final Context context;
    private final Request<T> request;

    private ProtobufNetRequest(Context context, Request<T> request) {
        this.context = context;
        this.request = request;
    }

    /**
     * @param responseDefaultInstance 回答消息类型的默认实例，用来解析回答
     */
    public static <T extends Message> Builder<T> requestBuilder(Context context, T responseDefaultInstance) {
        return new Builder<>(context, responseDefaultInstance);
    }

    public void request() {
        NetWorker.getRequestQueue(context).add(request);
    }

    public static class Builder<T extends Message> {
        private final Context context;
        /**
         * Only its parser is used, in parseNetworkResponse; its own field values are never read.
         */
        private final T responseDefaultInstance;
        private Message requestMessage;
        private String url;
        private int method = Request.Method.POST;
        private Response.Listener<T> success;
        private Response.ErrorListener fail;

        private Builder(Context context, T responseDefaultInstance) {
            this.context = context;
            this.responseDefaultInstance = responseDefaultInstance;
        }

        /**
         * 第三方服务端的回答：同样是给定类型的一条消息
         */
        public Builder<T> customResponse() {
            return this;
        }

        public Builder<T> RequestProtobuf(Message requestMessage) {
            this.requestMessage = requestMessage;
            return this;
        }

        public Builder<T> Url(String url) {
            this.url = url;
            return this;
        }

        public Builder<T> Method(int method) {
            this.method = method;
            return this;
        }

        public Builder<T> Success(Response.Listener<T> success) {
            this.success = success;
            return this;
        }

        public Builder<T> Fail(Response.ErrorListener fail) {
            this.fail = fail;
            return this;
        }

        public ProtobufNetRequest<T> build() {
            // Serialised once at build time. With no request message set, the body is an empty
            // array rather than null.
            final byte[] body = requestMessage != null ? requestMessage.toByteArray() : new byte[0];
            // fail goes to Volley's constructor, so Volley calls it for both network errors and
            // the ParseError below.
            Request<T> request = new Request<T>(method, url, fail) {
                @Override
                public String getBodyContentType() {
                    // Volley sends this as the Content-Type header of the body.
                    return "application/x-protobuf";
                }

                @Override
                public byte[] getBody() {
                    return body;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected Response<T> parseNetworkResponse(NetworkResponse response) {
                    try {
                        // The unchecked cast holds because the parser comes from the default
                        // instance of the same type T.
                        T message = (T) responseDefaultInstance.getParserForType().parseFrom(response.data);
                        // Passing the parsed cache headers keeps Volley's cache rules in force for
                        // this reply.
                        return Response.success(message, HttpHeaderParser.parseCacheHeaders(response));
                    } catch (InvalidProtocolBufferException e) {
                        // Bytes that are not a valid message become a ParseError, which Volley
                        // hands to the fail listener.
                        return Response.error(new ParseError(e));
                    }
                }

                @Override
                protected void deliverResponse(T response) {
                    // The success listener is optional; without one, a parsed reply is simply
                    // dropped.
                    if (success != null) {
                        success.onResponse(response);
                    }
                }
            };
            return new ProtobufNetRequest<>(context, request);
        }
    }
}
