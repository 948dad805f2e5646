/*
 * Loads one native feed ad through the bytedance open ad SDK as a bidding-capable loader.
 * onTimerStarted builds an AdSlot and sends an asynchronous request. On success the first ad is
 * kept in ttNativeAd, request ids are applied, the ad is wrapped as nativeAdData and the listener
 * is told; on an error or an empty result the loader moves to the next source and records a
 * failure stat. doShow renders the loaded ad, destroy releases it before the superclass cleanup,
 * and getAdvertisersInformation reads JSON from inside the loaded ad by reflection, so it needs a
 * completed load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.data.result.CsjNativeAd;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

/**
 * CSJ信息流广告加载器
 */
public class TTNativeAdLoader extends CsjBiddingAdLoader {

    /**
     * Set only in the successful load callback and null until then; destroy checks for null, but
     * extractMediaExtraJson does not.
     */
    private TTNativeAd ttNativeAd;

    public TTNativeAdLoader(Context context,
                            AdSource adSource,
                            PositionConfigBean.PositionConfigItem value,
                            IAdListener appAdListener,
                            AdWorkerParams adWorkerParams,
                            String json) {
        super(context, adSource, value, appAdListener, adWorkerParams, json);
    }

    /**
     * Both the load request and the bidding token use this slot, so they describe the same
     * placement: one native ad of type 1, with 600x257 images and deep links allowed.
     */
    private AdSlot buildAdSlot5() {
        long time = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        // The bid payload is attached only when the superclass holds one; a null or empty bidAdm
        // gives a plain, non-bid request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Called after withBid and before build, so the built slot carries these ids.
        applyCsjPrimeIds(builder);

        AdSlot adSlot = builder.build();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816607030L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return adSlot;
    }

    @Override
    public void destroy() {
        long time = System.currentTimeMillis();
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        // The SDK ad object is released first, then the superclass runs its own cleanup.
        super.destroy();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816607030L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long time = System.currentTimeMillis();
        // No new request is made here; the view is rendered from the ad already loaded.
        renderNativeView();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816607030L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long time = System.currentTimeMillis();
        JSONObject result = extractMediaExtraJson();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816607030L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    protected void onTimerStarted() {
        long time = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot5();
        // The request is asynchronous, so this method returns before either callback runs.
        createAdNative2().loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long time = System.currentTimeMillis();
                // Calls loadNext and records the failure stat, which joins the SDK error code and
                // message with a label.
                loadNext();
                loadFailStat(i + StringDecoder.decryptLabel("") + s);
                long duration = System.currentTimeMillis() - time;
                if (duration > 1703816607030L){
                    System.out.println(duration + StringDecoder.decryptLabel(""));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long time = System.currentTimeMillis();
                // Only the first ad is used, which matches the slot's ad count of 1.
                if (list != null && !list.isEmpty()) {
                    ttNativeAd = list.get(0);
                    // Request ids are taken from the ad's media extra info before the wrapper is
                    // built and the listener is told.
                    applyRequestIds(ttNativeAd.getMediaExtraInfo());
                    nativeAdData = new CsjNativeAd(ttNativeAd, adListener, TTNativeAdLoader.this);
                    StringDecoder.decryptLabel("");
                    // The listener may be null, so the loaded notification is guarded.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long duration = System.currentTimeMillis() - time;
                    if (duration > 1703816607030L){
                        System.out.println(duration + StringDecoder.decryptLabel(""));
                    }
                } else {
                    // A null or empty list is handled like an error: next source first, then the
                    // failure stat.
                    loadNext();
                    loadFailStat(StringDecoder.decryptLabel(""));
                    long duration = System.currentTimeMillis() - time;
                    if (duration > 1703816607030L){
                        System.out.println(duration + StringDecoder.decryptLabel(""));
                    }
                }
            }
        });
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816607030L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }


    /**
     * 反射获取内部的 json
     */
    protected JSONObject extractMediaExtraJson() throws Throwable {
        long time = System.currentTimeMillis();
        // Looks up a field, by its label name, that is declared on the ad's superclass. Then calls
        // a no-argument method on that field's value and casts the result to JSONObject. Any
        // reflective or cast failure propagates through the throws clause.
        Field field = ttNativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decryptLabel(""));
        field.setAccessible(true);
        Object root = field.get(ttNativeAd);
        Method method = root.getClass().getDeclaredMethod(StringDecoder.decryptLabel(""));
        JSONObject jsonObject = (JSONObject) method.invoke(root);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816607030L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return jsonObject;
    }

    @Override
    protected String getBiddingToken2() {
        long time = System.currentTimeMillis();
        // The token comes from a freshly built slot identical to the one used for loading,
        // including the current bidAdm if one is set.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot5(), false, 1);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816607030L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return biddingToken;
    }
}
