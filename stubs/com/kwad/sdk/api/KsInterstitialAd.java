// Stand-in for the Kuaishou ad SDK's interstitial: shows as a plain dialog over the activity, whose dismissal is
// the close.
package com.kwad.sdk.api;

import android.app.Activity;
import android.app.Dialog;

import java.util.HashMap;
import java.util.Map;

public class KsInterstitialAd {

    private AdInteractionListener listener;

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * The config is ignored here, and no video plays, so the video play callbacks never fire.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        Dialog dialog = new Dialog(activity);
        dialog.setOnDismissListener(d -> {
            listener.onAdClosed();
            listener.onPageDismiss();
        });
        dialog.show();
        listener.onAdShow();
    }

    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onSkippedAd();

        void onVideoPlayStart();

        void onVideoPlayEnd();

        void onVideoPlayError(int code, int extra);
    }
}
