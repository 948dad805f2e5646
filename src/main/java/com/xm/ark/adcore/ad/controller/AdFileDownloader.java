/*
 * Downloads ad strategy files per keyword through OkHttp and writes each to the file the strategy
 * manager gives for that keyword. prefetch and getOrDownload share a set of in-flight keywords:
 * each skips a keyword already in it, adds the keyword before starting a download, and removes it
 * when the download listener fires. prefetch also limits each keyword to one attempt per five
 * minutes and deletes any readable local copy first. getOrDownload returns an existing readable
 * file without any request.
 */
package com.xm.ark.adcore.ad.controller;

import com.wp.host.StringDecoder;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.net.okhttp.OkhttpNetRequest;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

/**
 * Ad 广告配置文件下载器，统一负责文件下载
 *
 */
public class AdFileDownloader {

    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    public static final int THROTTLE_MS = 5 * 60 * 1000;

    private final AutoStrategyManager context;
    /**
     * Epoch milliseconds of the last prefetch started for each keyword; only prefetch reads or
     * writes it.
     */
    private final Map<String, Long> lastRequestTimes;
    /**
     * Holds keywords, not URLs; removed in both the success and the failure listener of each
     * download.
     */
    private final Set<String> inFlightUrls;

    public AdFileDownloader(AutoStrategyManager config) {
        this.context = config;
        this.inFlightUrls = Collections.synchronizedSet(new HashSet<>());
        this.lastRequestTimes = new HashMap<>();
    }

    /**
     * Enqueues an asynchronous GET, so callback runs later on an OkHttp thread rather than the
     * caller's.
     */
    private void download(String keyword, String fileUrl, ICommonRequestListener<String> callback) {
        Request request = new Request.Builder().url(fileUrl).build();

        OkhttpNetRequest.newOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                File strategyFile = context.getStrategyFile(keyword);
                StringDecoder.decode("");
                String message = Thread.currentThread().getName() + StringDecoder.decode("") + strategyFile.getAbsolutePath();
                boolean isSucceed = false;
                String errMsg = null;
                BufferedSink sink = null;
                try {
                    // A non-2xx status, e.g. 404, becomes an IOException carrying the code, so it
                    // takes the same failure path as a write error.
                    if (!response.isSuccessful()) throw new IOException(String.valueOf(response.code()));
                    sink = Okio.buffer(Okio.sink(strategyFile));
                    // Streams the body straight into the keyword's strategy file, replacing its
                    // previous contents.
                    sink.writeAll(response.body().source());
                    sink.close();
                    isSucceed = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    errMsg = e.getMessage();
                } finally {
                    // Closes the sink here when the write threw before the close in the try block.
                    if (sink != null) {
                        sink.close();
                    }
                }

                // The callback fires only after the sink is closed, with the absolute path on
                // success or the error message on failure.
                if (callback != null) {
                    if (isSucceed) {
                        callback.onSuccess(strategyFile.getAbsolutePath());
                    } else {
                        callback.onFail(StringDecoder.decode("") + errMsg);
                    }
                }
            }
        });
    }

    /**
     * 预取广告策略配置文件
     */
    public void prefetch(String keyword, String fileUrl) {
        if (inFlightUrls.contains(keyword)) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + keyword + StringDecoder.decode("");
            return;
        }
        // A keyword never prefetched counts as time 0, so the elapsed time is far above
        // THROTTLE_MS and the request goes ahead.
        Long lastRequestTime = lastRequestTimes.get(keyword);
        if (lastRequestTime == null) {
            lastRequestTime = 0L;
        }
        // Example: a prefetch 120000 ms ago is under 300000, so this one returns without
        // downloading.
        if (System.currentTimeMillis() - lastRequestTime < THROTTLE_MS) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            return;
        }
        // The time is recorded before downloading, so a failed attempt still blocks retries of
        // this keyword for five minutes.
        lastRequestTimes.put(keyword, System.currentTimeMillis());
        inFlightUrls.add(keyword);
        File file = context.getStrategyFileIfReadable(keyword);
        if (file != null) {//存在就先删除本地策略文件
            boolean isSuccess = context.deleteFile(file);
            StringDecoder.decode("");
            new StringBuilder().append(StringDecoder.decode("")).append(keyword)
                    .append(" ")
                    .append(StringDecoder.decode(isSuccess ? "" : ""))
                    .toString();
        }

        // The listener only clears the in-flight mark; prefetch reports no result to its caller.
        download(keyword, fileUrl, new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String path) {
                removeInFlight(path);
            }

            @Override
            public void onFail(String errMsg) {
                inFlightUrls.remove(keyword);
            }

            public void removeInFlight(String path) {
                inFlightUrls.remove(keyword);
            }
        });
    }

    /**
     * callback is called directly on the existing-file and in-flight paths, so it must be non-null
     * there; only the download listener checks it for null.
     */
    public void getOrDownload(String keyword, String fileUrl, ICommonRequestListener<String> callback) {
        File file = context.getStrategyFileIfReadable(keyword);
        if (file != null) {
            StringDecoder.decode("");
            String message = StringDecoder.decode("") + keyword + StringDecoder.decode("");
            callback.onSuccess(file.getAbsolutePath());
        } else {
            // A second caller for a keyword that is already downloading gets an immediate failure
            // instead of waiting for that download.
            if (inFlightUrls.contains(keyword)) {
                StringDecoder.decode("");
                String message = StringDecoder.decode("") + keyword + StringDecoder.decode("");
                callback.onFail(message);
                return;
            }
            inFlightUrls.add(keyword);
            // On success the callback receives the absolute path of the written file, passed on
            // from download.
            download(keyword, fileUrl, new ICommonRequestListener<String>() {
                @Override
                public void onSuccess(String s) {
                    removeInFlight(s);
                }

                @Override
                public void onFail(String errMsg) {
                    inFlightUrls.remove(keyword);
                    if (callback != null) {
                        callback.onFail(errMsg);
                    }
                }

                public void removeInFlight(String url) {
                    inFlightUrls.remove(keyword);
                    if (callback != null) {
                        callback.onSuccess(url);
                    }
                }
            });
        }
    }
}
