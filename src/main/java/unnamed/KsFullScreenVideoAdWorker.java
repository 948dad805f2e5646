/*
 * Loads and shows a full-screen video ad through the KsAdSDK library as one ad source of a larger
 * ad framework. onTimerStarted starts loading by way of runIfSdkLoaded. loadAd asks the SDK load
 * manager for ads, keeps the first one, records its request id and price, and reports onAdLoaded;
 * on failure it calls loadNext and records a failure stat. doShow later plays the stored ad and
 * turns the SDK's playback callbacks into the framework's IAdListener events. The stored ad field
 * is the shared state, so doShow and getAdvertisersInformation depend on an earlier successful
 * load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Full-screen video variant of KsBiddingLoader: it reports its type as FULL_VIDEO, answers true to
 * isSupportCalculateECPM and sets the source price from the loaded ad's eCPM.
 */
public class KsFullScreenVideoAdWorker extends KsBiddingLoader {
    /**
     * Set only when onFullScreenVideoAdLoad receives a non-empty list with a non-null first entry;
     * stays null until then, and is read by doShow and getAdvertisersInformation.
     */
    private KsFullScreenVideoAd ksVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to KsBiddingLoader; nothing is requested until
     * onTimerStarted runs.
     */
    public KsFullScreenVideoAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                                     IAdListener adListener, AdWorkerParams params, String logPrex) {
        super(ctx, adSource, positionConfigItem, adListener, params, logPrex);
    }

    /**
     * Sends one load request built from createSceneBuilder; results come back only through the
     * listener callbacks below, so this method returns without an ad in hand.
     */
    private void loadAd() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                // On a load error the worker moves on with loadNext and records the SDK code and
                // message, joined by a label string, through loadFailStat.
                long startTime = System.currentTimeMillis();
                String logMessage = StringDecoder.decryptLabel("") + i + StringDecoder.decryptLabel("") + s;
                loadNext();
                loadFailStat(i + StringDecoder.decryptLabel("") + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816605907L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                String logMessage = StringDecoder.decryptLabel("");
                // Only the first list entry is used; a null list, an empty list or a null first
                // entry all take the else branch as a failed load.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    ksVideoAd = list.get(0);
                    // Runs before the price is set and before onAdLoaded fires.
                    applyPlacementRequestId(ksVideoAd.getMediaExtraInfo());
                    // A non-positive eCPM leaves the current source price untouched. The cast to
                    // double comes before the division by 100, so an eCPM of 1550 gives a price of
                    // 15.5 rather than 15.
                    if (ksVideoAd.getECPM() > 0){
                        setCurADSourceEcpmPrice((double) ksVideoAd.getECPM() / 100);
                    }

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Same fallback as onError, with a label string in place of an SDK code and
                    // message.
                    loadNext();
                    loadFailStat(StringDecoder.decryptLabel(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816605907L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            // This callback only runs the timing check; a successful load is handled in
            // onFullScreenVideoAdLoad alone.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816605907L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }
        });
        // The time measured here covers only issuing the request, not the wait for a callback.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605907L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs a loaded ad that the SDK still reports as enabled through isAdEnable, and
        // a non-null activity; otherwise nothing is shown and no listener event fires.
        if (ksVideoAd != null && ksVideoAd.isAdEnable() && activity != null) {
            // The listener is attached just before each show. It maps SDK playback events onto
            // adListener, and each forward is skipped when adListener is null.
            ksVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    String logMessage = StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816605907L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                // Dismissing the page reports both reward finish and close, in that order, with no
                // check on whether the video reached its end.
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    String logMessage = StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816605907L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    String logMessage = StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816605907L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    String logMessage = StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816605907L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                // Play errors only build a log string from the two codes; no event reaches
                // adListener.
                @Override
                public void onVideoPlayError(int i, int i2) {
                    long startTime = System.currentTimeMillis();
                    String logMessage = StringDecoder.decryptLabel("") + i + StringDecoder.decryptLabel("") + i2;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816605907L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                // The start of playback, not the show call, is what triggers onAdShowed.
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    String logMessage = StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816605907L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }
            });

            // Portrait playback is requested by turning landscape off.
            KsVideoPlayConfig ksVideoPlayConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // mutedConfig 1 means muted; 0 leaves the SDK default
            if (mutedConfig != 0) {
                // Under that rule, 1 turns sound off, and any other non-zero value, such as 2,
                // turns it on.
                ksVideoPlayConfig.setVideoSoundEnable(mutedConfig != 1);
            }
            ksVideoAd.showFullScreenVideoAd(activity, ksVideoPlayConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605907L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605907L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the ad object's runtime class by reflection, using a field name
        // produced by StringDecoder. A missing field, or a null ksVideoAd because no load has
        // succeeded, makes this throw, and the exception reaches the caller through throws
        // Throwable.
        Field field = ksVideoAd.getClass().getDeclaredField(StringDecoder.decryptLabel(""));
        field.setAccessible(true);
        // The value is cast to AdInfo, so a field of another type raises ClassCastException.
        AdInfo result = (AdInfo) field.get(ksVideoAd);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605907L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        // Always true, in line with loadAd setting the source price from the SDK eCPM.
        boolean result = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605907L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    protected void onTimerStarted() {
        long startTime = System.currentTimeMillis();
        // The load is wrapped in runIfSdkLoaded rather than called directly, so runIfSdkLoaded
        // decides whether and when loadAd runs each time the timer starts.
        runIfSdkLoaded(() -> loadAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605907L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
