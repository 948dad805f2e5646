/*
 * Single shared client for ad position configuration. dispatch posts the plan's label, source,
 * tag, type and ratio as a JSON body, parses the reply into a PositionConfigBean, saves it through
 * AdCacheConfig and passes it to the plan's callback. When the reply cannot be parsed or the
 * request fails, answerFromCache offers the saved config instead. fetchGlobalConfig fetches and
 * saves a GlobalConfigBean and then runs its callback.
 */
package com.xm.ark.adcore.ad.controller;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdConfigCallback;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * 广告位配置的请求：向服务端请求配置并保存在 {@link AdCacheConfig}；请求失败时用保存的配置回答
 */
public class AdDispatcher extends BaseNetController {

    /**
     * volatile, so the double-checked lock in getInstance never hands out a half-built instance.
     */
    private static volatile AdDispatcher instance;

    private AdDispatcher(Context context) {
        super(context);
    }

    /**
     * Only the first caller's context is used; later contexts are ignored once the instance
     * exists.
     */
    public static AdDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (AdDispatcher.class) {
                if (instance == null) {
                    instance = new AdDispatcher(context);
                }
            }
        }
        return instance;
    }

    @Override
    protected String getFunName() {
        return StringDecoder.decode("");
    }

    /**
     * 请求广告计划中广告位的配置，结果交给计划的回调（没有回调时只刷新保存的配置）
     */
    public void dispatch(AdPlan plan) {
        String positionId = plan.getLabel();
        AdConfigCallback listener = plan.getListener();
        JSONObject body = new JSONObject();
        // If a put throws, the fields after it are skipped, and the request still goes out with
        // the fields already put.
        try {
            body.put(StringDecoder.decode(""), positionId);
            body.put(StringDecoder.decode(""), plan.getSource());
            body.put(StringDecoder.decode(""), plan.getTag());
            body.put(StringDecoder.decode(""), plan.getType());
            body.put(StringDecoder.decode(""), plan.getRatio());
        } catch (Exception ignored) {
        }
        requestBuilder()
                .Url(getUrl(StringDecoder.decode("")))
                .Json(body)
                .Success(response -> {
                    // A missing or unparsable payload gives null, which is handled like a failed
                    // request with code -1.
                    PositionConfigBean config = parse(response.optString(StringDecoder.decode("")), PositionConfigBean.class);
                    if (config == null) {
                        answerFromCache(positionId, listener, -1, StringDecoder.decode(""));
                        return;
                    }
                    // Saving happens before the callback check, so a plan with no callback still
                    // refreshes the saved config.
                    AdCacheConfig.savePositionConfig(positionId, config);
                    if (listener != null) {
                        listener.onConfigLoaded(config);
                    }
                })
                .Fail(error -> answerFromCache(positionId, listener, errorCode(error), error.getMessage()))
                .build()
                .request();
    }

    /**
     * Prefers a saved config over an error. For example, a failed request for a position that has
     * a saved config ends in onConfigLoaded(saved), and the callback never sees the failure.
     * onError gets the code and message only when nothing is saved. With no callback, nothing
     * happens.
     */
    private void answerFromCache(String positionId, AdConfigCallback listener, int code, String message) {
        if (listener == null) {
            return;
        }
        PositionConfigBean cached = AdCacheConfig.getPositionConfig(positionId);
        if (cached != null) {
            listener.onConfigLoaded(cached);
        } else {
            listener.onError(code, message);
        }
    }

    /**
     * 请求全局配置并保存，完成（不论成败）后执行 done
     */
    public void fetchGlobalConfig(Runnable done) {
        requestBuilder()
                .Url(getUrl(StringDecoder.decode("")))
                .Json(new JSONObject())
                .Success(response -> {
                    // A null parse result keeps the previously saved global config.
                    GlobalConfigBean config = parse(response.optString(StringDecoder.decode("")), GlobalConfigBean.class);
                    if (config != null) {
                        AdCacheConfig.saveGlobalConfig(config);
                    }
                    // done runs whether or not the config parsed, and the failure path runs it as
                    // well, so callers always get to continue.
                    done.run();
                })
                .Fail(error -> done.run())
                .build()
                .request();
    }

    /**
     * Any parse exception becomes null, so callers check for null instead of catching.
     */
    private static <T> T parse(String json, Class<T> type) {
        try {
            return JSON.parseObject(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * networkResponse is null when no HTTP response arrived, such as on a timeout or a lost
     * connection, and that case gives -1; otherwise the HTTP status is used.
     */
    private static int errorCode(VolleyError error) {
        return error.networkResponse != null ? error.networkResponse.statusCode : -1;
    }
}
