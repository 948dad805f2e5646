/*
 * Inherits all behavior from BaiduInterstitialWorker except the ad source type, which it reports
 * as splash.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.global.AdSourceType;

public class SplashAdWorker extends BaiduInterstitialWorker {

    /**
     * Passes every argument unchanged to the parent constructor.
     */
    public SplashAdWorker(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem item, IAdListener listener,
                          AdWorkerParams params, String tag) {
        super(ctx, source, item, listener, params, tag);
    }

    @Override
    protected AdSourceType getAdSourceType() {
        long timeStarts = System.currentTimeMillis();
        // The timing around this constant assignment prints only when the elapsed milliseconds
        // exceed the fixed threshold.
        AdSourceType tmp = AdSourceType.SPLASH;
        long timeEnds = System.currentTimeMillis() - timeStarts;
        if (timeEnds > 1703816606484L) {
            System.out.println(timeEnds + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return tmp;
    }

}
