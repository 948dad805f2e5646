/*
 * Splash variant of TencentNativeAdWorker: it reports the SPLASH source type and, when the worker
 * params supply a banner container, renders through a SplashStyle bound to that container instead
 * of the parent's wrapper. It keeps the one SplashStyle it created so that style can be destroyed
 * when replaced or when the worker is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.SplashStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class SplashAdLoader extends TencentNativeAdWorker {


    public SplashAdLoader(Context context,
                          AdSource adSource,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener,
                          AdWorkerParams requestParameter,
                          String sceneAdId) {
        super(context, adSource, positionConfigItem, adListener, requestParameter, sceneAdId);
    }

    @Override
    public void destroy() {
        super.destroy();
        // wrapperRender may never have built a style; setting the field to null keeps a second
        // destroy from reaching it again.
        if (null != splashStyle) {
            splashStyle.destroy();
            splashStyle = null;
        }
    }

    @Override
    protected AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    private SplashStyle splashStyle;

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender adapterStyle) {
        // If either params or its container is null, rendering falls back to the parent's wrapper.
        final ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container != null) {
            SplashStyle splashStyle = new SplashStyle(application, container);
            // The previous style is destroyed before replacement, so repeated render calls hold at
            // most one live SplashStyle.
            if (this.splashStyle != null) {
                this.splashStyle.destroy();
            }
            this.splashStyle = splashStyle;
            // In this branch the adapterStyle passed in is discarded in favour of the splash
            // style.
            adapterStyle = splashStyle;
        } else {
            adapterStyle = super.wrapperRender(adapterStyle);
        }
        return adapterStyle;
    }

}
