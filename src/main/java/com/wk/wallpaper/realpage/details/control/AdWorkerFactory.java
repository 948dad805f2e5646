/*
 * Creates ad workers for a position id, each wrapping that id in a SceneAdRequest. Two worker
 * types come out: plain AdWorker, which takes the IAdListener directly, and ExtAdWorker, which
 * needs an ExtAdListener, so the listener is first passed through toAdListener. The banner
 * variants put the container into fresh params, the scene and full-screen variants pass null
 * params, and the params variants forward whatever the caller built.
 */
package com.wk.wallpaper.realpage.details.control;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.ExtAdListener;

public class AdWorkerFactory {

    // Forwards every callback to the given listener, which may be null.
    private static ExtAdListener toAdListener(IAdListener listener) {
        // A listener object is always returned, even for a null listener, because the null check
        // happens inside each callback rather than here. Callers can therefore hand the result to
        // ExtAdWorker without checking.
        return new ExtAdListener() {
            @Override
            public void onStimulateSuccess() {
                if (listener != null) listener.onStimulateSuccess();
            }

            @Override
            public void onVideoFinish() {
                if (listener != null) listener.onVideoFinish();
            }

            @Override
            public void onSkippedVideo() {
                if (listener != null) listener.onSkippedVideo();
            }

            @Override
            public void onAdClicked() {
                if (listener != null) listener.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                if (listener != null) listener.onAdClosed();
            }

            @Override
            public void onAdFailed(String str) {
                if (listener != null) listener.onAdFailed(str);
            }

            @Override
            public void onAdLoaded() {
                if (listener != null) listener.onAdLoaded();
            }

            @Override
            public void onAdShowFailed() {
                if (listener != null) listener.onAdShowFailed();
            }

            @Override
            public void onAdShowed() {
                if (listener != null) listener.onAdShowed();
            }


            @Override
            public void onRewardFinish() {
                if (listener != null) listener.onRewardFinish();
            }
        };
    }

    /**
     * Plain banner worker: the container goes into new params, and the listener is handed over
     * unwrapped.
     */
    public static AdWorker createBannerAdWorker(Context context, ViewGroup bannerContainer, String positionId, IAdListener listener) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);
        return new AdWorker(context, new SceneAdRequest(positionId), params, listener);
    }

    /**
     * Same container setup as createBannerAdWorker, but it builds an ExtAdWorker, so the listener
     * is adapted first.
     */
    public static com.xm.ark.ext.ExtAdWorker createBannerWorker(Context context, ViewGroup bannerContainer, String positionId, IAdListener listener) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);
        return new com.xm.ark.ext.ExtAdWorker(context, new SceneAdRequest(positionId), params, toAdListener(listener));
    }

    public static com.xm.ark.ext.ExtAdWorker createFullScreenWorker(Context context, String positionId, IAdListener listener) {
        // Params are null, so no container is supplied, unlike the banner variants.
        return new com.xm.ark.ext.ExtAdWorker(context, new SceneAdRequest(positionId), null, toAdListener(listener));
    }

    public static AdWorker createSceneWorker(Context context, String positionId, IAdListener listener) {
        // Plain AdWorker counterpart of createFullScreenWorker: null params and the raw listener.
        return new AdWorker(context, new SceneAdRequest(positionId), null, listener);
    }

    /**
     * The caller's params are used unchanged, so the caller decides the container and any other
     * settings.
     */
    public static com.xm.ark.ext.ExtAdWorker createParamsWorker(Context context, AdWorkerParams params, String positionId, IAdListener listener) {
        return new com.xm.ark.ext.ExtAdWorker(context, new SceneAdRequest(positionId), params, toAdListener(listener));
    }

    /**
     * Plain AdWorker counterpart of createParamsWorker, taking the listener unwrapped.
     */
    public static AdWorker createParamsAdWorker(Context context, AdWorkerParams params, String positionId, IAdListener listener) {
        return new AdWorker(context, new SceneAdRequest(positionId), params, listener);
    }
}
