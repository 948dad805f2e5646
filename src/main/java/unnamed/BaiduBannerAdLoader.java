/*
 * Reuses the express ad loader for banner slots: the constructor forwards everything unchanged,
 * and the only change is reporting BANNER as the source type, so code that reads the type treats
 * this loader as a banner.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

/**
 * 百度横幅：模板信息流广告放进横幅容器
 */
public class BaiduBannerAdLoader extends BaiduExpressAd {

    public BaiduBannerAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem item,
                               IAdListener listener, AdWorkerParams params, String sceneAdId) {
        super(context, source, item, listener, params, sceneAdId);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.BANNER;
    }
}
