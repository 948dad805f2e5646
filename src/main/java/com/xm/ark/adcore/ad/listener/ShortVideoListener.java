/*
 * Implements KuaiShouShortVideoListener with an override for each of its callbacks, and none of
 * the overrides does any work of its own. It serves as a base for subclasses that react only to
 * some short-video ad events, in the same way that AdListenerAdapter serves IAdListener2. Unlike
 * that adapter it adds onContentLoaded with an untyped payload. It also has no onAdExtraReward,
 * onStimulateFail or ErrorInfo variant of onAdShowFailed. No state is kept, so the order in which
 * events arrive does not matter to this class.
 */
package com.xm.ark.adcore.ad.listener;

import com.wp.host.StringDecoder;

public class ShortVideoListener implements KuaiShouShortVideoListener {
    /**
     * Click event; nothing happens until a subclass overrides it.
     */
    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Load failure; errMsg is dropped, so a subclass needing the reason must override this.
     */
    @Override
    public void onAdFailed(String errMsg) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Ad loaded; distinct from onContentLoaded, which carries the content object.
     */
    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Show failure has only this form here, with no ErrorInfo argument, so the cause is not
     * available to subclasses.
     */
    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * The content object is typed only as Object; a subclass overriding this must cast it to
     * whatever type the caller supplies.
     */
    @Override
    public void onContentLoaded(Object obj) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Reward finished; no reward state is recorded by this class.
     */
    @Override
    public void onRewardFinish() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Stimulate success; there is no matching failure callback in this listener.
     */
    @Override
    public void onStimulateSuccess() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Video played to the end, reported separately from onSkippedVideo above.
     */
    @Override
    public void onVideoFinish() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604310L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
