/*
 * Gives every callback listed in IAdListener2 an override with no work of its own, so a subclass
 * overrides only the ad events it cares about and ignores the rest. Nothing in these overrides
 * keeps state or calls other code, so the order or repetition of events reported by the ad loader
 * does not matter here. Each payload, such as a failure message, an AdWorkerBean or an ErrorInfo,
 * is accepted and dropped unless a subclass reads it.
 */
package com.xm.ark.adcore.ad.listener;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdWorkerBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;

/**
 * 广告加载监听适配器，子类按需继承
 */
public class AdListenerAdapter implements IAdListener2 {

    /**
     * Click event; does nothing until a subclass overrides it.
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * The AdWorkerBean for an extra reward is ignored here; a subclass must override this to read
     * it.
     */
    @Override
    public void onAdExtraReward(AdWorkerBean adWorkerBean) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Load failure; the message string is dropped, so a subclass that needs the reason must
     * override this method.
     */
    @Override
    public void onAdFailed(String s) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Load success; there is no default follow-up, such as showing the ad.
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Show failure without details; the overload that takes an ErrorInfo is separate, so
     * overriding one does not cover the other.
     */
    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Reward-finished event; no reward state is kept by this adapter.
     */
    @Override
    public void onRewardFinish() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stimulate success; the paired failure event is onStimulateFail below, which carries an
     * ErrorInfo.
     */
    @Override
    public void onStimulateSuccess() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stimulate failure; the ErrorInfo is ignored by default.
     */
    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Show failure with an ErrorInfo; a subclass that wants every show failure must override both
     * onAdShowFailed methods.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604309L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
