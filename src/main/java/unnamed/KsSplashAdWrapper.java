/*
 * Loads a splash-screen ad through the kwad SDK's load manager, shows it inside the container from
 * the worker params, and forwards SDK callbacks to the adapter's IAdListener. Control runs from
 * onTimerStarted into loadSplashAd, then into the SDK load callback, which stores the ad in
 * splashAd; doShow later reads that field to build and attach the view. Load failures call
 * loadNext and loadFailStat, and show failures call showFailStat. getAdvertisersInformation uses
 * reflection on the stored ad to pull its first AdInfo. Each method times itself and prints the
 * elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;

public class KsSplashAdWrapper extends KsBiddingLoader {

    /**
     * Holds the loaded ad. It stays null until onSplashScreenAdLoad receives a non-null ad, and
     * showSplashView and getAdvertisersInformation both dereference it, so they need a completed
     * load first.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdWrapper(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams adWorkerParams, String ver) {
        // All arguments go unchanged to KsBiddingLoader, which keeps the listener and params
        // fields used below.
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, ver);
    }

    @Override
    protected void onTimerStarted() {
        long start = System.currentTimeMillis();
        // Loading is routed through runIfSdkLoaded, so loadSplashAd runs only when that base-class
        // helper decides to call it.
        runIfSdkLoaded(this::loadSplashAd);
        long end = System.currentTimeMillis();
        // The same elapsed-time check closes every method: it measures from the method's own start
        // and prints only above the hard-coded threshold.
        if (end - start > 1703816605912L) {
            System.out.println(end - start + StringDecoder.decryptLabel(""));
        }
    }

    private void loadSplashAd() {
        long start = System.currentTimeMillis();
        // The request scene comes from the base class's builder, so placement settings are shared
        // with other loaders of that base.
        KsScene scene = createSceneBuilder().build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                long start = System.currentTimeMillis();
                String log = StringDecoder.decryptLabel("") + code + StringDecoder.decryptLabel("") + msg;
                // An SDK error hands control to the next candidate source through loadNext, then
                // records the error code and message joined into one failure string.
                loadNext();
                loadFailStat(code + StringDecoder.decryptLabel("") + msg);
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onRequestResult(int adNumber) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd ad) {
                long start = System.currentTimeMillis();
                String log = StringDecoder.decryptLabel("") + ad;
                // A successful callback with a null ad is handled like an error: move on to the
                // next source and record a failure, then return before anything is stored.
                if (ad == null) {
                    loadNext();
                    loadFailStat(StringDecoder.decryptLabel(""));
                    long end = System.currentTimeMillis();
                    if (end - start > 1703816605911L) {
                        System.out.println(end - start + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                // The ad is stored before onAdLoaded fires, so a show started from inside that
                // callback already finds splashAd set.
                splashAd = ad;
                // Passes the ad's media extra info to the base class to apply the placement
                // request id.
                applyPlacementRequestId(splashAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1703816605912L) {
            System.out.println(end - start + StringDecoder.decryptLabel(""));
        }
    }

    private void showSplashView(Activity activity, ViewGroup viewContainer) {
        long start = System.currentTimeMillis();
        // Maps SDK display events onto IAdListener calls; every forwarding callback checks
        // adListener for null first.
        KsSplashScreenAd.SplashScreenAdInteractionListener listener = new KsSplashScreenAd.SplashScreenAdInteractionListener() {

            // The three download-tips dialog callbacks only run their timing check and forward
            // nothing.
            @Override
            public void onDownloadTipsDialogDismiss() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onDownloadTipsDialogCancel() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdShowError(int code, String msg) {
                long start = System.currentTimeMillis();
                String log = StringDecoder.decryptLabel("") + code + StringDecoder.decryptLabel("") + msg;
                // The show failure is recorded first, then the listener is told through
                // onAdShowFailed.
                showFailStat(code + StringDecoder.decryptLabel("") + msg);
                if (adListener != null) {
                    adListener.onAdShowFailed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdShowStart() {
                long start = System.currentTimeMillis();
                String log = StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdShowEnd() {
                long start = System.currentTimeMillis();
                String log = StringDecoder.decryptLabel("");
                if (adListener != null) {
                    // The end of display is reported as a close.
                    adListener.onAdClosed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onAdClicked() {
                long start = System.currentTimeMillis();
                String log = StringDecoder.decryptLabel("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onSkippedAd() {
                long start = System.currentTimeMillis();
                String log = StringDecoder.decryptLabel("");
                if (adListener != null) {
                    // A skip is also reported as onAdClosed, so the listener sees the same event
                    // whether the ad ends or is skipped.
                    adListener.onAdClosed();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1703816605911L) {
                    System.out.println(end - start + StringDecoder.decryptLabel(""));
                }
            }
        };

        // The SDK builds the view bound to this activity and listener; when it returns null,
        // nothing is attached and no listener call is made here.
        View view = splashAd.getView(activity, listener);
        if (view != null) {
            viewContainer.addView(view);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703816605912L) {
            System.out.println(end - start + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long start = System.currentTimeMillis();
        // Showing goes ahead only when the ad, the params and the banner container all exist;
        // otherwise the method just runs its timing check and returns.
        if (splashAd == null || params == null || params.getBannerContainer() == null) {
        } else {
            // The splash view is placed in the params' banner container rather than a dedicated
            // splash container.
            ViewGroup viewGroup = params.getBannerContainer();
            showSplashView(activity, viewGroup);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703816605912L) {
            System.out.println(end - start + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads the SDK's private ad template through reflection
        Field templateField = splashAd.getClass().getDeclaredField(StringDecoder.decryptLabel(""));
        templateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) templateField.get(splashAd);
        AdInfo adInfo = null;

        // Returns null when the template is null or its ad list is empty; otherwise only the first
        // AdInfo is returned, e.g. a list of two yields element 0.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1703816605912L) {
            System.out.println(end - start + StringDecoder.decryptLabel(""));
        }
        return adInfo;

    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1703816605912L) {
            System.out.println(end - start + StringDecoder.decryptLabel(""));
        }
        return true;
    }
}
