/*
 * Turns the result of an ad-position config request into one ad-ID callback that runs on the UI
 * thread. onConfigLoaded takes the ad ID of the first entry in a non-empty config list and passes
 * it to onAdIdReady. A null or empty config, like onError, goes through dispatchResult, which
 * delivers a preset ID from setAdId if one is set and otherwise forwards the error. onError also
 * records a statistics event before dispatching. The posted task reads the preset ID only when it
 * runs, so setAdId should be called before a result can arrive.
 */
package com.xm.ark.adcore.ad.listener;

import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;

/**
 * 外部回调分发
 */
public final class AdConfigDispatcher implements AdConfigCallback {

    /**
     * 广告位ID回调
     */
    private final AdIdCallback callback;

    /**
     * Prefix joined to log messages and passed as the tag of the statistics event recorded in
     * onError.
     */
    private final String logTag;

    /**
     * Preset ad ID used on failure paths only; null or empty means there is no preset, so the
     * error is forwarded instead.
     */
    private String adId;
    private String fallbackId;

    /**
     * The callback may be null, in which case dispatchResult returns at once and onConfigLoaded
     * posts nothing, so results are dropped.
     */
    public AdConfigDispatcher(String logTag, AdIdCallback callback) {
        this.logTag = logTag;
        this.callback = callback;
    }

    /**
     * Shared failure path for onError and for an empty config. For example, with adId "X" preset,
     * a failure reaches the receiver as onAdIdReady("X"); with no preset it arrives as
     * onError(errorCode, errorMsg), unchanged.
     */
    private void dispatchResult(final int errorCode, final String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604311L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // Receiver methods always run on the UI thread, not on the thread that reported the
        // result; the field adId is read inside the task, so a setAdId made after posting but
        // before it runs is still seen.
        ThreadUtils.runInUIThread(new Runnable() {

            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // 有预设的广告位ID则直接回调，否则回调错误
                if (TextUtils.isEmpty(adId)) {
                    callback.onError(errorCode, errorMsg);
                } else {
                    callback.onAdIdReady(adId);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604311L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stores the preset consumed by dispatchResult; it has no effect on the success path in
     * onConfigLoaded.
     */
    public void setAdId(String adId) {
        long startTime = System.currentTimeMillis();
        this.adId = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onError(int errorCode, final String errorMsg) {
        long startTime = System.currentTimeMillis();
        String message = logTag + errorMsg;
        StatisticsManager.getInstance(AdApplicationHolder.getApplication()).trackAdConfigEvent(3, logTag, "", "", errorMsg);

        dispatchResult(errorCode, errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // A null bean, a null list and an empty list are all handled the same way: failure with
        // code -1, which may still resolve to the preset ID.
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().isEmpty()) {
            String message = logTag + StringDecoder.decryptLabel("");
            dispatchResult(-1, StringDecoder.decryptLabel(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604311L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return;
        }

        String message = logTag + StringDecoder.decryptLabel("");
        // Only the first entry is used; for a list [A, B] the receiver gets onAdIdReady(A). This
        // local shadows the field, so any preset ID is ignored here, and the value is passed on
        // without an empty check.
        String adId = bean.getAdConfig().get(0).getAdId();
        // Without a receiver the success result is discarded, matching the null check in
        // dispatchResult.
        if (callback != null) {
            ThreadUtils.runInUIThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    callback.onAdIdReady(adId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816604310L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void setFallbackId(String fallbackId) {
        long startTime = System.currentTimeMillis();
        this.fallbackId = fallbackId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604311L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Base class for receivers of the dispatcher: subclasses implement onAdIdReady and may
     * override onError, while the config bean itself is never delivered.
     */
    public static abstract class AdIdCallback implements AdConfigCallback {
        /**
         * Final and empty, so subclasses cannot take over the raw config callback; the dispatcher
         * calls only onError and onAdIdReady on its receiver.
         */
        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean configBean) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604311L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            //不再回调
        }

        /**
         * Default does nothing; override it to react when a request fails and no preset ID was
         * available.
         */
        @Override
        public void onError(int i, String s) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604311L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
        }

        /**
         * Called on the UI thread with either the first configured ad ID or the preset ID, exactly
         * once per dispatched result.
         */
        public abstract void onAdIdReady(String adId);
    }


}
