// Stand-in for the Baidu Mobads SDK's splash: a load answers on the main thread (a failure for an empty ad place id);
// shown, it is a plain frame with a skip control in the given container, and the skip is the dismissal.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

public class SplashAd {

    private final String adPlaceId;
    private final SplashInteractionListener listener;

    public SplashAd(Context context, String adPlaceId, RequestParameters parameters, SplashInteractionListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adPlaceId)) {
                listener.onAdFailed("ad place id is empty");
            } else {
                listener.onADLoaded();
                listener.onAdCacheSuccess();
            }
        });
    }

    public void show(ViewGroup container) {
        FrameLayout splash = new FrameLayout(container.getContext());
        splash.setOnClickListener(v -> listener.onAdClick());
        View skip = new View(container.getContext());
        skip.setContentDescription("skip");
        skip.setOnClickListener(v -> {
            container.removeView(splash);
            listener.onAdDismissed();
        });
        splash.addView(skip, new FrameLayout.LayoutParams(48, 48, Gravity.END));
        container.addView(splash);
        listener.onAdPresent();
    }

    public void destroy() {
    }

    public String getECPMLevel() {
        return null;
    }

    public void biddingSuccess(String ecpm) {
    }

    public void biddingFail(String reason, HashMap<String, Object> extra) {
    }
}
