/*
 * Loads a single feed ad through KsAdSDK and later attaches its view to the banner container
 * supplied in params. When the base loader's timer starts, onTimerStarted builds a scene for one
 * ad, sized to the container width when that width is known, and passes loadFeedAd to
 * runIfSdkLoaded. A successful load keeps the first ad in feedAd, mutes its video, and wires an
 * interaction listener that forwards show, click and dislike events to adListener before
 * onAdLoaded is reported. An error or an empty result calls loadNext and then loadFailStat. doShow
 * and getAdvertisersInformation both read feedAd, so they depend on a load having succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手feed广告
 *
 */
public class KsFeedAdWorker extends KsBiddingLoader {

    /**
     * The single ad kept from the last successful load; it stays null until onFeedAdLoad receives
     * a usable list, and doShow does nothing while it is null.
     */
    private KsFeedAd feedAd;

    /**
     * Created on each successful load and set on feedAd both at load time and again in doShow, so
     * the forwarding to adListener is in place whenever the view is attached.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdWorker(Context ctx, AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener,
                          AdWorkerParams params, String positionType) {
        super(ctx, adSource, positionConfigItem, adListener, params, positionType);
    }

    /**
     * Starts the request with a scene for exactly one ad, narrowed to the banner container's width
     * only when params and that container both exist.
     */
    @Override
    protected void onTimerStarted() {
        long startTime = System.currentTimeMillis();
        KsScene.Builder builder = createSceneBuilder();
        builder.adNum(1);
        if (params != null && params.getBannerContainer() != null) {
            int width = params.getBannerContainer().getWidth();
            // A width of 0 means the container has not been measured yet, so the width is left
            // unset rather than passed as 0.
            if (width != 0) {
                builder.width(width);
            }
        }
        // The request is handed to runIfSdkLoaded rather than made directly; the builder captured
        // here is only built inside loadFeedAd.
        runIfSdkLoaded(() -> loadFeedAd(builder));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605910L) {
            System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Sends the built scene to the SDK load manager; the outcome arrives later in one of the two
     * listener callbacks, never as a return value of this method.
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                String errorInfo = com.wp.host.oOooOooO.oo0OO0o("") + code
                        + com.wp.host.oOooOooO.oo0OO0o("") + msg;
                // On error the next source is tried first through loadNext, then the failure is
                // recorded with the code and message joined into one string.
                loadNext();
                loadFailStat(code + com.wp.host.oOooOooO.oo0OO0o("") + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816605909L) {
                    System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long startTime = System.currentTimeMillis();
                String title = com.wp.host.oOooOooO.oo0OO0o("");
                // Only the first ad is used; a null list, an empty list or a null first element
                // all take the failure branch below, just like onError.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    feedAd = list.get(0);

                    // The ad's media extra info goes to applyPlacementRequestId before any
                    // callback fires, so the id is already applied when onAdLoaded is reported.
                    applyPlacementRequestId(feedAd.getMediaExtraInfo());

                    // 设置视频播放静音
                    feedAd.setVideoSoundEnable(false);

                    // Maps SDK interaction events to adListener: show becomes onAdShowed, click
                    // becomes onAdClicked and dislike becomes onAdClosed, while the two
                    // download-tip dialog events forward nothing.
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            String desc = com.wp.host.oOooOooO.oo0OO0o("");
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703816605909L) {
                                System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            String realAction = com.wp.host.oOooOooO.oo0OO0o("");
                            if (adListener != null) {

                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703816605909L) {
                                System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            long startTime = System.currentTimeMillis();
                            String desc = com.wp.host.oOooOooO.oo0OO0o("");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703816605909L) {
                                System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
                            }
                        }


                        @Override
                        public void onDownloadTipsDialogShow() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703816605909L) {
                                System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long startTime = System.currentTimeMillis();
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703816605909L) {
                                System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
                            }
                        }
                    };

                    // The listener is attached before onAdLoaded is sent, so a caller that shows
                    // the ad directly from onAdLoaded already receives its events.
                    feedAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Handled like onError, but the failure stat carries no SDK error code.
                    loadNext();
                    loadFailStat(com.wp.host.oOooOooO.oo0OO0o(""));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816605909L) {
                    System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605910L) {
            System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Adds the ad's view to the banner container. A null activity, or a view that already has a
     * parent, returns early, so a second call never tries to add the same view again, which
     * Android's ViewGroup.addView would reject.
     */
    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (feedAd != null) {
            if (null == activity || feedAd.getFeedView(activity).getParent() != null) {
                return;
            }
            if (null != params && null != params.getBannerContainer()) {
                // The listener is set again just before attaching, so the shown view keeps
                // forwarding events to adListener.
                feedAd.setAdInteractionListener(interactionListener);
                params.getBannerContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605910L) {
            System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Returns the ad's AdInfo by reading a non-public field of the concrete KsFeedAd class through
     * reflection. It reads feedAd directly, so it must only run after a successful load, and a
     * missing field surfaces as the declared Throwable.
     */
    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        Field adInfoField = feedAd.getClass().getDeclaredField(com.wp.host.oOooOooO.oo0OO0o(""));
        // setAccessible lets the read go through even though the field is not public.
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(feedAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605910L) {
            System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return adInfo;
    }

    /**
     * Reports that eCPM can be calculated for this ad type, with no condition.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816605910L) {
            System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return true;
    }
}
