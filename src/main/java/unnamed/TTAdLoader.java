/*
 * Subclass of TTNativeAdLoader that adds no behaviour. It passes all six constructor arguments
 * straight through, so type-1 loads run exactly as the native feed loader does.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 穿山甲广告类型 1：自渲染信息流，同 {@link TTNativeAdLoader}
 */
public class TTAdLoader extends TTNativeAdLoader {

    public TTAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                      IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, adWorkerParams, sceneAdId);
    }
}
