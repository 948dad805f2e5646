/*
 * Adapts the KsAdSDK interstitial ad to the framework's bidding loader. When the timer starts, a
 * request goes through the SDK load manager, and the first returned ad is kept in interstitialAd.
 * SDK callbacks are relayed to adListener through interactionListener. An error or an empty result
 * calls loadNext and records a failure stat. doShow and getAdvertisersInformation both read the
 * stored ad, so they only do useful work after onAdLoaded has fired.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsInterstitialAdapter extends KsBiddingLoader {

    /**
     * Stays null until a load returns at least one ad, and is replaced on each later successful
     * load; while it is null, doShow returns without showing anything.
     */
    private KsInterstitialAd interstitialAd = null;
    /**
     * Kept as a field so doShow can attach it again right before each show, not only at load time.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    public KsInterstitialAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem adPositionItem, IAdListener adListener, AdWorkerParams adWorkerParams, String ecpmPrice) {
        super(ctx, adSource, adPositionItem, adListener, adWorkerParams, ecpmPrice);
    }

    /**
     * Builds the request from the superclass scene builder; all results arrive asynchronously in
     * the anonymous listener below.
     */
    private void requestAd() {
        KsAdSDK.getLoadManager().loadInterstitialAd(
                createSceneBuilder().build(),
                new KsLoadManager.InterstitialAdListener() {

                    @Override
                    public void onError(int code, final String msg) {
                        // Failure first hands control to the next source, then records the error
                        // code joined to the SDK message.
                        loadNext();
                        loadFailStat(code + StringDecoder.decrypt("") + msg);
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable final List<KsInterstitialAd> ksInterstitialAds) {

                        // A null or empty list is handled exactly like onError, because there is
                        // no ad to keep.
                        if(ksInterstitialAds == null || ksInterstitialAds.size() == 0) {
                            loadNext();
                            loadFailStat(StringDecoder.decrypt(""));
                            return;
                        }
                        // Only the first ad is used; any further ads in the list are ignored.
                        interstitialAd = ksInterstitialAds.get(0);
                        // Hands the SDK's media extra info to the superclass before the listener
                        // is wired or success is reported.
                        applyPlacementRequestId(interstitialAd.getMediaExtraInfo());

                        interactionListener = new KsInterstitialAd.AdInteractionListener() {

                            @Override
                            public void onAdClicked() {
                                if (adListener != null) {
                                    adListener.onAdClicked();
                                }
                            }

                            // Left empty because closing is reported from onPageDismiss instead,
                            // so adListener hears of a close only once.
                            @Override
                            public void onAdClosed() {
                            }

                            @Override
                            public void onAdShow() {
                                if (adListener != null) {
                                    adListener.onAdShowed();
                                }
                            }

                            @Override
                            public void onPageDismiss() {
                                if (adListener != null) {
                                    adListener.onAdClosed();
                                }
                            }

                            @Override
                            public void onSkippedAd() {
                                if (adListener != null) {
                                    adListener.onSkippedVideo();
                                }
                            }

                            @Override
                            public void onVideoPlayEnd() {
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                            }

                            @Override
                            public void onVideoPlayStart() {
                            }
                        };
                        interstitialAd.setAdInteractionListener(interactionListener);

                        // Success is reported only after the ad and its listener are both in
                        // place, so a show triggered from onAdLoaded finds them set.
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                    }

                }
        );
    }

    @Override
    protected void doShow(Activity activity) {
        // Without a loaded ad or a host activity the call returns silently and no callback fires.
        if (interstitialAd == null || activity == null) {
            return;
        }
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        interstitialAd.setAdInteractionListener(interactionListener);
        // When mutedConfig is 0, the SDK's default sound setting is kept; 1 turns sound off, and
        // any other nonzero value, such as 2, turns it on.
        if (mutedConfig != 0) {
            config.setVideoSoundEnable(mutedConfig == 1? false : true);
        }
        interstitialAd.showInterstitialAd(activity, config);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // the ad template is only reachable through a private field of the SDK object
        Field mAdTemplateField = interstitialAd.getClass().getDeclaredField(StringDecoder.decrypt(""));
        // Needed because the field is private; without it, get throws IllegalAccessException.
        mAdTemplateField.setAccessible(true);
        AdTemplate mAdTemplate = (AdTemplate) mAdTemplateField.get(interstitialAd);
        AdInfo mAdInfo = null;
        // Returns null when the template is null or has no AdInfo entries; otherwise it returns
        // the first entry.
        if(mAdTemplate != null && mAdTemplate.adInfoList.size() > 0) {
            mAdInfo = mAdTemplate.adInfoList.get(0);
        }
        return mAdInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void onTimerStarted() {
        // The request is passed to runIfSdkLoaded as a lambda rather than issued directly from the
        // timer.
        runIfSdkLoaded(() -> {
            requestAd();
        });
    }
}
