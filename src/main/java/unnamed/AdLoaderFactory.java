/*
 * Creates a DefaultAdLoader only when the ad source's type equals a decoded label and the position
 * item's ad type is 1, and returns null in every other case. The call times itself and prints the
 * elapsed time when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class AdLoaderFactory {

    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem item, IAdListener adListener, AdWorkerParams params, String versionName) {
        long startTime = System.currentTimeMillis();
        // Null inputs become "" and -1 rather than throwing, and a type of -1 always fails the
        // type check, so the result is null.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        int type = item != null ? item.getAdType() : -1;

        DefaultAdLoader adLoader = sourceType.equals(StringDecoder.decryptLabel("")) && type == 1
                ? new DefaultAdLoader(context, adSource, item, adListener, params, versionName)
                : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604438L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return adLoader;
    }
}
