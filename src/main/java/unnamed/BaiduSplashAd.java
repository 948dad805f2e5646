/*
 * Splash ad loader for the Baidu source, built on AdType4Loader and tagged as AdSourceType.SPLASH.
 * When the worker params carry a banner container, rendering goes through a SplashStyle created
 * over that container. The one live style is kept so that destroy() can release it.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.view.style.INativeAdRender;
import com.xm.ark.adcore.ad.view.style.SplashStyle;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class BaiduSplashAd extends AdType4Loader {

    /**
     * Holds the most recent SplashStyle from wrapperRender; it is set to null after it is
     * destroyed.
     */
    private SplashStyle splashStyle;

    public BaiduSplashAd(Context context, AdSource baseAdSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams params, String tag) {
        super(context, baseAdSource, positionConfigItem, adListener, params, tag);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();

        AdSourceType result = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816607030L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();

        // The parent is torn down first, and then the style; setting the field to null makes a
        // second destroy call skip the style.
        super.destroy();
        if (splashStyle != null) {
            splashStyle.destroy();
            splashStyle = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816607030L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    protected INativeAdRender wrapperRender(INativeAdRender inaiveAdRender) {
        long startTime = System.currentTimeMillis();

        // With no params or no banner container, rendering falls back to the parent's wrapper.
        ViewGroup container = params == null ? null : params.getBannerContainer();
        if (container == null) {
            INativeAdRender result = super.wrapperRender(inaiveAdRender);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >1703816607030L ){
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;

        } else {
            INativeAdRender render = new SplashStyle(application, container);
            // A new style replaces any earlier one, which is destroyed first so that only one
            // SplashStyle stays alive per loader.
            if (splashStyle != null) {
                splashStyle.destroy();
            }
            splashStyle = (SplashStyle) render;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed >1703816607030L ){
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return render;
        }
    }
}
