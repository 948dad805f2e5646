/*
 * A native interaction ad worker that gets its loading from AdType4Loader and changes only how the
 * ad is shown, drawing it as a native interaction in the activity passed to show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class NativeInteractionAd extends AdType4Loader {


    /**
     * Passes every argument unchanged to AdType4Loader, which holds the source, config, listener
     * and parameters.
     */
    public NativeInteractionAd(Context context,
                               AdSource adSource,
                               PositionConfigBean.PositionConfigItem positionConfig,
                               IAdListener adWorkerListener,
                               AdWorkerParams adWorkerParams,
                               String adSdkSupplierId) {
        super(context, adSource, positionConfig, adWorkerListener, adWorkerParams, adSdkSupplierId);
    }



    /**
     * Hands the caller's activity straight to renderNativeInteraction, so the ad is drawn in
     * whichever activity show was called with.
     */
    @Override
    protected void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        renderNativeInteraction(activity);
        long l1 = System.currentTimeMillis() - currentTimeMillis;
        if (l1 > 1703816607025L) {
            System.out.println(l1 + StringDecoder.decode(""));
        }
    }

}
