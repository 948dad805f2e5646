/*
 * Static factory that turns a position's numeric ad type into an AdLoader. It reads the type from
 * the position config and switches on it. It builds the matching worker class with the same six
 * arguments passed through unchanged. The types handled here are 30 to 40; any other type yields
 * null, so callers must expect no loader. KsAdLoaderFactory's switch covers 41 to 47, so the two
 * never claim the same number.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 优量汇（广点通）的加载器工厂：按广告类型创建加载器。
 * 类型编号接在穿山甲（{@link AdLoaderFactory3}）之后，互不重叠。
 */
public class GdtAdLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource,
                                        PositionConfigBean.PositionConfigItem positionInfo, IAdListener adListener,
                                        AdWorkerParams adWorkerParams, String sceneAdId) {
        // A null position config becomes -1. No case matches -1, so the method returns null
        // instead of throwing.
        int adType = positionInfo != null ? positionInfo.getAdType() : -1;
        // Each number maps to exactly one worker class. A new type needs its own case here, and
        // its number must stay clear of 41 to 47.
        switch (adType) {
            case 30:
                return new BannerAdWorker(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 31:
                return new GdtInterstitialAd(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 32:
                return new TencentInterstitialAd(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 33:
                return new GdtRewardVideoAdWorker(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 34:
                return new RewardVideoAdWorker3(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 35:
                return new RewardVideoAdWorker(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 36:
                return new SplashAdWorker2(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 37:
                return new NativeUnifiedAdAdapter(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 38:
                return new TencentNativeAdWorker(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 39:
                return new SplashAdLoader(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 40:
                return new TencentNativeExpressAd(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            default:
                return null;
        }
    }
}
