package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;

/**
 * The wallpaper list's render for a native ad in an ad cell: the SDK's plain title-and-description render.
 */
public class MiddleAdRender extends BaseNativeAdRender {

    public MiddleAdRender(Context context, ViewGroup container) {
        super(context);
    }
}
