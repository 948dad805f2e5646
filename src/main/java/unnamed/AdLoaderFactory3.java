/*
 * Picks a concrete AdLoader subclass for an ad source and position by first checking the source's
 * type string against one fixed value and then switching on the position's numeric ad type. Every
 * branch passes the same six arguments through unchanged to its constructor. A null position gives
 * -1, which no case handles, and any other source type skips the switch, so callers must be ready
 * for a null result.
 */
package unnamed;

import android.content.Context;

import com.wp.host.StringFog;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * AdLoaderFactory3
 * <p>
 * 工厂
 */
public class AdLoaderFactory3 {

    /**
     * 创建  loader
     */
    public static AdLoader createLoader(Context context, AdSource adSource,
            PositionConfigBean.PositionConfigItem positionInfo, IAdListener adListener,
            AdWorkerParams adWorkerParams, String recallStrategyKey) {

        // Stays null unless a case below assigns it, and it is the only value returned.
        AdLoader adWorker = null;
        // A null source falls back to an empty string, so the equals call below never runs on a
        // null receiver.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // The -1 fallback for a null position matches no case, so the switch leaves adWorker null.
        int adType = positionInfo != null ? positionInfo.getAdType() : -1;
        // Only this one source type is handled; for any other type the switch is skipped and null
        // is returned.
        if (sourceType.equals(StringFog.decrypt(""))) {
            // Ad type codes are sparse: 3, 9, 10, 11, 13, 14, 18, 19 and 24, and anything below 1
            // or above 27, reach the default and produce no loader.
            switch (adType) {
                case 1:
                    adWorker = new TTAdLoader(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 2:
                    adWorker = new TtRewardVideoAd(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 4:
                    adWorker = new AdType4Loader(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 5:
                    adWorker = new FullScreenVideoAdWrapper(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 6:
                    adWorker = new AdType6Loader(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 7:
                    adWorker = new SplashAdWorker3(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 8:
                    adWorker = new DrawFeedAdWorker(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 12:
                    adWorker = new NativeInteractionAd(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 15:
                    adWorker = new TtExpressInteractionAd(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 16:
                    adWorker = new ExpressBannerAd(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                // Codes 16, 17 and 20 each build a different banner class, so swapping their
                // numbers changes which implementation a position gets.
                case 17:
                    adWorker = new ExpressBannerAd2(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 20:
                    adWorker = new ExpressBannerAd3(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 21:
                    adWorker = new TTNativeAdLoader(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 22:
                    adWorker = new BaiduSplashAd(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 23:
                    adWorker = new PositionAdWorker(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 25:
                    adWorker = new FullScreenVideoAdWorker(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 26:
                    adWorker = new FullScreenVideoAd2(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                case 27:
                    adWorker = new RewardVideoAd2(context, adSource,
                            positionInfo, adListener,
                            adWorkerParams,
                            recallStrategyKey);
                    break;
                // Unsupported codes fall through with adWorker still null.
                default:
                    // 未支持
                    break;
            }
        }

        // Nothing is thrown for an unsupported combination; the caller gets null instead.
        return adWorker;
    }
}
