/*
 * Makes a new OkHttp client on every call, with connect and read timeouts of 30 seconds each; all
 * other settings keep OkHttp's defaults.
 */
package com.xm.ark.base.net.okhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * OkHttp 客户端
 */
public class OkhttpNetRequest {

    public static OkHttpClient newOkHttpClient() {
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }
}
