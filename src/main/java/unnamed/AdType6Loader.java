/*
 * Loads and shows one self-rendered native ad from the Pangle (穿山甲) SDK as a bidding-capable
 * loader. When the timer starts it builds an AdSlot and requests a native ad. On success the first
 * ad is kept in ttNativeAd, wrapped into nativeAdData, and adListener is told; on an error or an
 * empty result it moves on with loadNext and records a failure. getBiddingToken2 uses the same
 * AdSlot builder. destroy, advertiser info and reflection all rely on ttNativeAd, which only a
 * successful load sets.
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
 * 穿山甲 自渲染类型广告加载器
 */
public class AdType6Loader extends CsjBiddingAdLoader {

    /**
     * Holds the first ad from the latest successful load and stays null until then; destroy and
     * readMediaExtraInfo both read it.
     */
    private TTNativeAd ttNativeAd;

    public AdType6Loader(Context context, AdSource adServerInfo,
            PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adWorkerListener,
            AdWorkerParams adWorkerParams, String adPos) {
        super(context, adServerInfo, positionConfigItem, adWorkerListener, adWorkerParams, adPos);
    }

    /**
     * 构建自渲染广告请求参数AdSlot
     */
    private AdSlot buildAdSlot9() {
        long startTime = System.currentTimeMillis();
        // Asks for exactly one ad of native type 2 with a 600x257 image size; positionId comes
        // from the superclass.
        AdSlot.Builder builder = new AdSlot.Builder()
                //广告代码位ID
                .setCodeId(positionId)
                //支持deeplink
                .setSupportDeepLink(true)
                //期望的图片尺寸
                .setImageAcceptedSize(600, 257)
                //原生广告类型
                .setNativeAdType(2)
                //一次请求广告条数
                .setAdCount(1);
        // withBid is only called when bidAdm is non-empty, so a null or "" value leaves a plain,
        // non-bidding request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // Runs before build() so anything it sets on the builder ends up in the returned AdSlot.
        applyCsjPrimeIds(builder);
        AdSlot result = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The guard covers a failed load or one that never ran; the SDK ad is released before the
        // superclass tears down its own state.
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    protected void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is handed entirely to the inherited renderNativeInteraction.
        renderNativeInteraction(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Any reflection failure in readMediaExtraInfo goes straight to the caller as a Throwable.
        JSONObject result = readMediaExtraInfo();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * 加载自渲染广告
     */
    @Override
    protected void onTimerStarted() {
        long startTime = System.currentTimeMillis();
        // A new AdSlot is built for every request, so a bidAdm set since the last call is
        // included; the listener is called later, after this method has returned.
        createAdNative2().loadNativeAd(buildAdSlot9(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                // The next source is tried first, then the failure is recorded with the code and
                // message joined into one string.
                loadNext();
                loadFailStat(i + StringDecoder.decode("") + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607035L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as a failure, like onError but with no code; only
                // element 0 is used.
                if (list != null && !list.isEmpty()) {
                    ttNativeAd = list.get(0);
                    // Request ids are applied before wrapping and before onAdLoaded, so they are
                    // already set when listeners react.
                    applyRequestIds(ttNativeAd.getMediaExtraInfo());
                    nativeAdData = new CsjNativeAd(ttNativeAd, adListener,
                            AdType6Loader.this);
                    StringDecoder.decode("");
                    // nativeAdData is stored even when no listener is attached.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1703816607035L) {
                        System.out.println(elapsed + StringDecoder.decode(""));
                    }
                    return;
                }
                loadNext();
                loadFailStat(StringDecoder.decode(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816607035L) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * 通过反射读取广告对象内部的信息
     */
    protected JSONObject readMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Looks up a declared field on the direct superclass of the ad's runtime class, so it
        // depends on that class hierarchy; a null ttNativeAd causes a NullPointerException.
        Field field = ttNativeAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        field.setAccessible(true);
        Object innerTTNativeAd = field.get(ttNativeAd);
        // getDeclaredMethod finds only a no-arg method declared on the inner object's own class,
        // not an inherited one, and it is invoked without setAccessible.
        Method method = innerTTNativeAd.getClass().getDeclaredMethod(StringDecoder.decode(""));
        // A non-JSONObject return causes a ClassCastException; null passes through unchanged.
        JSONObject jsonObject = (JSONObject) method.invoke(innerTTNativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return jsonObject;
    }

    @Override
    protected String getBiddingToken2() {
        long startTime = System.currentTimeMillis();
        // The token is built from the same AdSlot settings as a real load, so the code id and bid
        // data match.
        String result = TTAdSdk.getAdManager()
                .getBiddingToken(buildAdSlot9(), false, 2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607035L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return result;
    }
}
