/*
 * Picks and constructs the AdLoader for one ad source and position. The source type string is
 * compared against a single label from StringDecoder. When it matches, the position's integer ad
 * type selects one of fourteen loader classes, each built with the same six arguments. Any other
 * source type, and any ad type outside 2 to 15, yields null, so callers must handle a null loader.
 * The whole call is timed, and the elapsed milliseconds are printed only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * Creates the ad loader matching the ad source type and the configured ad type.
 */
public class AdLoaderFactory2 {

    public static AdLoader createAdLoader(Context context, AdSource adSource,
                                          PositionConfigBean.PositionConfigItem positionConfig,
                                          IAdListener listener, AdWorkerParams workerParams,
                                          String uniqueId) {
        long time = System.currentTimeMillis();
            // A null adSource becomes an empty type string so the equals call below still has a
            // receiver; getSourceType itself must not return null for the same reason.
            String sourceType = adSource != null ? adSource.getSourceType() : "";
            // A missing position config maps to -1, which no case matches, so the default branch
            // leaves the result null.
            int adType = positionConfig != null ? positionConfig.getAdType() : -1;
        AdLoader adLoader = null;
            // Only the one source type equal to this label is handled; for every other source the
            // switch is skipped and adLoader stays null.
            if (sourceType.equals(StringDecoder.decryptLabel(""))) {
                    // Each case builds exactly one loader class. For example, adType 6 gives a
                    // RewardVideoWorker and 15 gives a SplashAdWorker, while 2 gives a different
                    // splash class, SplashAdWorker4.
                    switch (adType) {
                            case 2:
                                adLoader = new SplashAdWorker4(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 3:
                            adLoader = new BaiduFeedAd(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 4:
                            adLoader = new BaiduFeedAdLoader(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 5:
                            adLoader = new BaiduNativeFeedAd(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 6:
                            adLoader = new RewardVideoWorker(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 7:
                            adLoader = new BaiduBannerAdLoader(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 8:
                            adLoader = new BaiduInteractionAdLoader(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 9:
                            adLoader = new BaiduExpressAd(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 10:
                            adLoader = new BaiduInterstitialWorker(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 11:
                            adLoader = new RewardVideoAdWorker2(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 12:
                            adLoader = new BaiduFeedAdLoader2(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 13:
                            adLoader = new BaiduFeedAdLoader3(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 14:
                            adLoader = new FullVideoAdLoader(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            case 15:
                            adLoader = new SplashAdWorker(context, adSource, positionConfig, listener, workerParams, uniqueId);
                            break;
                            // Covers 0, 1, the -1 fallback and anything above 15.
                            default:
                            adLoader = null;
                            break;
                    }
            }
        // The elapsed time is printed only past the fixed threshold, so normal calls produce no
        // output.
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816606491L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }

        // This is null when either the source type or the ad type had no match.
        return adLoader;
    }
}
