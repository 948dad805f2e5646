package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Bitmaps for launcher icons.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Draws a drawable into a bitmap of its own size; null gives a 1x1 empty bitmap. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicWidth());
        int height = drawable == null ? 1 : Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /**
     * An adaptive icon is 108dp with the visible part in the middle 72dp: the bitmap is centred on
     * a transparent square half again as large, so the launcher's mask does not cut into it.
     */
    public static Bitmap toAdaptiveIconBitmap(Bitmap bitmap, Context context) {
        int size = Math.max(bitmap.getWidth(), bitmap.getHeight()) * 3 / 2;
        Bitmap adaptive = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(adaptive).drawBitmap(bitmap, (size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f, null);
        return adaptive;
    }
}
