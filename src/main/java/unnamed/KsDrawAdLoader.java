/*
 * Loads one draw ad from KsAdSDK once the load timer starts and shows it by adding its view to the
 * banner container. onTimerStarted calls requestDrawAd. On success, the first ad is kept in drawAd
 * with a listener that forwards clicks and impressions to adListener, and then onAdLoaded fires.
 * On error or an empty result, loading passes to the next source and the failure is recorded.
 * doShow and getAdvertisersInformation both depend on drawAd having been set by an earlier
 * successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 描述： 快手DrawAD模板自渲染源
 */

public class KsDrawAdLoader extends KsBiddingLoader {
    /**
     * Set only by a successful load and null until then, in which case doShow returns without
     * showing anything.
     */
    private KsDrawAd drawAd;
    /**
     * Kept so that doShow can attach the same listener again just before adding the view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    public KsDrawAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem adPosItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(context, adSource, adPosItem, adListener, adWorkerParams, requestId);
    }


    /**
     * 实际请求sdk
     */
    private void requestDrawAd() {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadDrawAd(createSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String msg) {

                String message = StringDecoder.decryptLabel("") + code + StringDecoder.decryptLabel("") + msg;
                // On an SDK error, loading moves on to the next source and the failure is reported
                // as the code and message joined by a decoded label.
                loadNext();
                loadFailStat(code + StringDecoder.decryptLabel("") + msg);
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> adList) {

                // Only the first ad is used, and a null list, an empty list or a null first
                // element all take the failure branch.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    drawAd = adList.get(0);
                    applyPlacementRequestId(drawAd.getMediaExtraInfo());
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {

                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                        }

                        @Override
                        public void onVideoPlayPause() {
                        }

                        @Override
                        public void onVideoPlayEnd() {
                        }

                        @Override
                        public void onVideoPlayError() {
                        }

                        @Override
                        public void onVideoPlayResume() {
                        }

                        @Override
                        public void onAdShow() {
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                    };
                    // The listener is attached before onAdLoaded fires, so a show or click that
                    // follows the load reaches adListener.
                    drawAd.setAdInteractionListener(interactionListener);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    loadNext();
                    loadFailStat(StringDecoder.decryptLabel(""));
                }
            }

        });


    }

    @Override
    protected void doShow(Activity activity) {
        if (drawAd == null || activity == null) {
            return;
        }
        // Nothing is added if the draw view already has a parent, because ViewGroup.addView
        // rejects a child that already has one.
        if (drawAd.getDrawView(activity).getParent() != null) {
            return;
        }
        // Without a banner container in params, the ad is never added to the screen.
        if (null != params && params.getBannerContainer() != null) {
            drawAd.setAdInteractionListener(interactionListener);
            params.getBannerContainer().addView(drawAd.getDrawView(activity));
        }

    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // Reads the ad's template from a declared field whose name is decoded at runtime, so it
        // needs a loaded drawAd and throws if that field is absent.
        Class<?> clazz = drawAd.getClass();
        Field adTemplateField = clazz.getDeclaredField(StringDecoder.decryptLabel(""));
        adTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) adTemplateField.get(drawAd);

        AdInfo adInfo = null;
        // Returns null when the template is missing or its AdInfo list is empty.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }

        return adInfo;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void onTimerStarted() {

        // The request goes through runIfSdkLoaded, so it is only made when the SDK is in a loaded
        // state.
        runIfSdkLoaded(() -> requestDrawAd());
    }


}
