/*
 * Loads and shows a KsAdSDK full-screen video ad on top of the KsBiddingLoader base class.
 * onTimerStarted hands loading to runIfSdkLoaded, and the SDK load callback either stores the
 * first returned ad and reports onAdLoaded, or calls loadNext and records the failure with
 * loadFailStat. doShow needs a loaded and enabled ad and an activity. It installs an interaction
 * listener that turns SDK playback events into IAdListener calls, then shows the ad in portrait.
 * fullScreenVideoAd is the state shared by loading, showing and the reflective lookup in
 * getAdvertisersInformation, so showing and that lookup only work after a successful load.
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

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏视频请求工作者
 */
public class KsFullScreenVideoWorker extends KsBiddingLoader {

    /**
     * Set only by a successful load. doShow and getAdvertisersInformation both read it, and a
     * later successful load replaces it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoWorker(Context context, AdSource adPlan, PositionConfigBean.PositionConfigItem adPlatformConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adPlan, adPlatformConfigItem, adWorkerListener, adWorkerParams, requestId);
    }

    @Override
    protected void onTimerStarted() {
        long startTime = System.currentTimeMillis();
        // Loading is not started directly; it is handed to runIfSdkLoaded as a deferred action.
        runIfSdkLoaded(() -> loadAd());
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1703816605908L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request is built by createSceneBuilder in the base class. Results arrive
        // asynchronously through the listener below, so loadAd returns before any ad is available.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(createSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                String errorMsg = StringDecoder.decryptLabel("") + code + StringDecoder.decryptLabel("") + msg;
                // loadNext runs before the failure is recorded, so the fall-through does not wait
                // on the statistics call.
                loadNext();

                String errorCode = code + StringDecoder.decryptLabel("") + msg;
                // The recorded failure text is built from the SDK error code and message, so
                // different SDK failures can be told apart in the stats.
                loadFailStat(errorCode);
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1703816605908L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                StringDecoder.decryptLabel("");
                // A null list, an empty list or a null first element all count as failure. When
                // several ads come back, only the first is kept, e.g. a list of three keeps index
                // 0 and ignores the other two.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    fullScreenVideoAd = adList.get(0);

                    // The ad's media extra info goes to applyPlacementRequestId before onAdLoaded
                    // fires, so listeners are only told after that step has run.
                    applyPlacementRequestId(fullScreenVideoAd.getMediaExtraInfo());

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Takes the same order as onError, loadNext then loadFailStat, but the stat
                    // carries a fixed label instead of an SDK code and message.
                    loadNext();
                    loadFailStat(StringDecoder.decryptLabel(""));
                }
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1703816605908L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1703816605908L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
            }
        });
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1703816605908L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If no ad is loaded, the SDK reports the ad as not enabled, or activity is null, nothing
        // is shown and no listener callback fires, so the caller gets no signal from this call.
        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {

            //参数设置

            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // The listener is installed before showFullScreenVideoAd and replaced on every call,
            // so events from this show reach the current adListener.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1703816605908L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        // Dismissing the page reports both reward completion and closing, in that
                        // order, with no check of whether the video played to its end.
                        adListener.onRewardFinish();
                        adListener.onAdClosed();
                    }
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1703816605908L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        // A skip is forwarded as onSkippedVideo only; this callback sends neither
                        // onVideoFinish nor onAdClosed.
                        adListener.onSkippedVideo();
                    }
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1703816605908L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        // End of playback maps to onVideoFinish, separate from the close that
                        // onPageDismiss reports.
                        adListener.onVideoFinish();
                    }
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1703816605908L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    String errorMsg = StringDecoder.decryptLabel("") + code + StringDecoder.decryptLabel("") + extra;
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1703816605908L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        // Playback start is what reports the ad as shown, not the
                        // showFullScreenVideoAd call itself.
                        adListener.onAdShowed();
                    }
                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1703816605908L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                }
            });
            // Portrait playback comes from showLandscape(false) in the config built above.
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig);
        }
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1703816605908L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Throws NullPointerException when no ad has loaded yet. getDeclaredField searches only
        // the runtime class itself, not its superclasses, so a missing field raises
        // NoSuchFieldException; every such error is left to the caller through throws Throwable.
        Class<?> clazz = fullScreenVideoAd.getClass();
        Field fieldImageList = clazz.getDeclaredField(StringDecoder.decryptLabel(""));
        // setAccessible lets a non-public field be read. The cast to AdInfo throws
        // ClassCastException if the field holds another type.
        fieldImageList.setAccessible(true);
        AdInfo adInfo = (AdInfo) fieldImageList.get(fullScreenVideoAd);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1703816605908L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1703816605908L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return true;
    }

    @Override
    protected boolean isVideo() {
        long startTime = System.currentTimeMillis();
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1703816605908L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return true;
    }
}
