/*
 * A loader that differs from its parent only by class name: the constructor forwards all six
 * arguments in the same order, so any change to loading or showing belongs in TTNativeAdLoader,
 * and classes extending this one inherit it.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲广告类型 4：自渲染广告，同 {@link TTNativeAdLoader}；插屏（{@link NativeInteractionAd}）与开屏（{@link BaiduSplashAd}）以它为基础
 */
public class AdType4Loader extends TTNativeAdLoader {

    public AdType4Loader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
}
