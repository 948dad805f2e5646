/*
 * Ad worker that keeps the ExpressBannerAd3 construction unchanged and only sets the inherited
 * bannerHeight to 45.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * @Description 位置广告Worker
 */
public class PositionAdWorker extends ExpressBannerAd3 {

    public PositionAdWorker(Context ctx, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String requestId) {
        super(ctx, adSource, positionConfigItem, adListener, adWorkerParams, requestId);
        // Assigned after super(...) returns, so it replaces the superclass value, but anything
        // computed from bannerHeight during the superclass constructor saw the earlier value.
        bannerHeight = 45;
    }
}
