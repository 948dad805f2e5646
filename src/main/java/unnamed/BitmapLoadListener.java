package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Listener for a loaded bitmap.
 */
public interface BitmapLoadListener {

    /**
     * @param bitmap      loaded {@link Bitmap}
     * @param symbol      target of the image
     * @param mLoadedFrom source the bitmap was loaded from
     */
    void onBitmapLoaded(Bitmap bitmap, ImageAware symbol, LoadedFrom mLoadedFrom);
}
