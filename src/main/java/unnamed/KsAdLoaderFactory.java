/*
 * Static factory that maps a position's numeric ad type to an AdLoader. It builds the matching
 * worker with the caller's six arguments passed through unchanged. It handles types 41 to 47 and
 * returns null for any other type or a missing position config. Its numbers do not overlap the 30
 * to 40 handled by GdtAdLoaderFactory.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 快手的加载器工厂：按广告类型创建加载器。
 * 类型编号接在优量汇（{@link GdtAdLoaderFactory}）之后，互不重叠。
 */
public class KsAdLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource,
                                        PositionConfigBean.PositionConfigItem positionInfo, IAdListener adListener,
                                        AdWorkerParams adWorkerParams, String sceneAdId) {
        // A null position config becomes -1, which falls to the default branch and returns null.
        int adType = positionInfo != null ? positionInfo.getAdType() : -1;
        // Adding a type means a new case here with a number outside 30 to 47, so it doesn't clash
        // with either factory.
        switch (adType) {
            case 41:
                return new KsNativeAdAdapter(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 42:
                return new KsFeedAdWorker(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 43:
                return new KsDrawAdLoader(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 44:
                return new KsInterstitialAdapter(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 45:
                return new KsFullScreenVideoWorker(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 46:
                return new KsFullScreenVideoAdWorker(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            case 47:
                return new KsSplashAdWrapper(context, adSource, positionInfo, adListener, adWorkerParams, sceneAdId);
            default:
                return null;
        }
    }
}
