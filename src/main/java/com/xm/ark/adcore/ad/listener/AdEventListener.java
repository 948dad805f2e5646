/*
 * Fans each ad event out to a primary listener and a list of extra listeners. each calls the
 * primary first, if it is set, and then the extras in list order. each2 does the same but only for
 * listeners that implement IAdListener2, which is how events defined only by IAdListener2 are
 * delivered. onAdShowFailed with an ErrorInfo falls back to the plain form for listeners that lack
 * the richer one.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.AdWorkerBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.List;

/**
 * 把广告回调转给接入方的回调与附加的回调
 */
public class AdEventListener implements IAdListener2 {

    /**
     * Can be changed through setListener; with null, events reach only the extras.
     */
    private IAdListener listener;

    /**
     * May be null, meaning there are no extras. The reference is stored as passed, so later
     * changes to that list affect delivery.
     */
    private final List<IAdListener> extraListeners;

    public AdEventListener(IAdListener listener, List<IAdListener> extraListeners) {
        this.listener = listener;
        this.extraListeners = extraListeners;
    }

    /**
     * 换掉（或以 null 断开）接入方的回调
     */
    public void setListener(IAdListener listener) {
        this.listener = listener;
    }

    private interface Call {
        void on(IAdListener listener);
    }

    private void each(Call call) {
        if (listener != null) {
            call.on(listener);
        }
        if (extraListeners != null) {
            for (IAdListener extra : extraListeners) {
                call.on(extra);
            }
        }
    }

    /**
     * Example: with a plain IAdListener as the primary and one IAdListener2 extra, onStimulateFail
     * reaches only the extra.
     */
    private void each2(Call call) {
        each(l -> {
            if (l instanceof IAdListener2) {
                call.on(l);
            }
        });
    }

    @Override
    public void onAdLoaded() {
        each(IAdListener::onAdLoaded);
    }

    @Override
    public void onAdFailed(String msg) {
        each(l -> l.onAdFailed(msg));
    }

    @Override
    public void onAdShowed() {
        each(IAdListener::onAdShowed);
    }

    @Override
    public void onAdShowFailed() {
        each(IAdListener::onAdShowFailed);
    }

    @Override
    public void onAdClicked() {
        each(IAdListener::onAdClicked);
    }

    @Override
    public void onAdClosed() {
        each(IAdListener::onAdClosed);
    }

    @Override
    public void onRewardFinish() {
        each(IAdListener::onRewardFinish);
    }

    @Override
    public void onSkippedVideo() {
        each(IAdListener::onSkippedVideo);
    }

    @Override
    public void onStimulateSuccess() {
        each(IAdListener::onStimulateSuccess);
    }

    @Override
    public void onVideoFinish() {
        each(IAdListener::onVideoFinish);
    }

    @Override
    public void onAdExtraReward(AdWorkerBean adWorkerBean) {
        each2(l -> ((IAdListener2) l).onAdExtraReward(adWorkerBean));
    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {
        each2(l -> ((IAdListener2) l).onStimulateFail(errorInfo));
    }

    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        // Unlike each2, this tells every listener about the failure: an IAdListener2 gets the
        // ErrorInfo, and the others get onAdShowFailed().
        each(l -> {
            if (l instanceof IAdListener2) {
                ((IAdListener2) l).onAdShowFailed(errorInfo);
            } else {
                l.onAdShowFailed();
            }
        });
    }
}
