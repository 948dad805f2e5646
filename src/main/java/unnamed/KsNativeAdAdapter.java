/*
 * Loads one native ad through the KsAdSDK load manager and wraps it for the host's ad listener.
 * onTimerStarted defers requestNativeAd through runIfSdkLoaded. The load callback stores the first
 * ad in nativeAd, which doShow and getAdvertisersInformation read later, so both depend on a
 * successful load having happened first. On an empty result or an SDK error, it calls loadNext and
 * records a failure stat instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.KsNativeAdWrapper;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdAdapter extends KsBiddingLoader {

    private KsNativeAd nativeAd;

    public KsNativeAdAdapter(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener, AdWorkerParams adWorkerParams, String bidding) {
        super(ctx, adSource, positionConfigItem, adWorkerListener, adWorkerParams, bidding);
    }

    private void requestNativeAd() {
        KsAdSDK.getLoadManager().loadNativeAd(createSceneBuilder().build(), new KsLoadManager.NativeAdListener() {


            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> adList) {
                // A null list, an empty list or a null first element all count as a failed load.
                // Only the first ad is ever used.
                if (adList == null || adList.isEmpty() || adList.get(0) == null) {
                    // This moves on through loadNext before recording the failure, and returns so
                    // no wrapper is built.
                    loadNext();
                    loadFailStat(StringDecoder.decode(""));
                    return;
                }
                nativeAd = adList.get(0);
                // The ad's media extra info goes to applyPlacementRequestId before the ad is
                // wrapped.
                applyPlacementRequestId(nativeAd.getMediaExtraInfo());

                // nativeAdData is set before onAdLoaded fires, so the listener can read the
                // wrapper.
                nativeAdData = new KsNativeAdWrapper(nativeAd, adListener);

                if (adListener != null)
                    adListener.onAdLoaded();

            }

            @Override
            public void onError(int code, String msg) {
                loadNext();
                // The error code and message are joined into the failure stat.
                loadFailStat(code + StringDecoder.decode("") + msg);
            }
        });
    }

    @Override
    protected void doShow(Activity activity) {
        // The activity argument is not used. Rendering goes through renderNativeView.
        renderNativeView();
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        // The SDK keeps the ad info in a private field, so it is read by reflection
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(""));
        // This call is needed because the field is private. If the field is missing, the exception
        // goes to the caller as a Throwable.
        field.setAccessible(true);
        return (AdInfo) field.get(nativeAd);
    }

    @Override
    public boolean isSupportCalculateECPM() {
        return true;
    }

    @Override
    protected void onTimerStarted() {

        // No request is sent until runIfSdkLoaded runs this callback.
        runIfSdkLoaded(() -> {

            requestNativeAd();
        });

    }

}
