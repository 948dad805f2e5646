package unnamed;

import android.graphics.Bitmap;

/**
 * A rounded-corner displayer whose corner radius and margin are kept as {@link #width} and
 * {@link #height}: {@link RoundedBitmapDisplayer2} under the names its subclasses use.
 */
public class SizedImageAware extends RoundedBitmapDisplayer2 {
    protected final int width;
    protected final int height;

    public SizedImageAware(int width, int height) {
        super(width, height);
        this.width = width;
        this.height = height;
    }

    protected static class BitmapDrawableBase extends RoundedBitmapDisplayer2.RoundedDrawable {
        public BitmapDrawableBase(Bitmap bitmap, int width, int height) {
            super(bitmap, width, height);
        }
    }
}
