/*
 * Reads the screen size and converts bitmaps. The width and height queries feed createThumbnail,
 * which crops and scales a bitmap to the full display size. base64ToBitmap and bitmapToBase64
 * convert between Bitmap objects and Base64 text. The size queries look up a WindowManager through
 * a service name decoded by StringDecoder, and they return -1 when no manager is available.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.util.Base64;
import android.view.WindowManager;

import com.wp.host.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapUtils2 {

    public static int getScreenWidth(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decryptLabel(""));
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        // On API 17 and above getRealSize reports the whole display, including the system bars.
        // Older devices fall back to getSize, which reports only the area usable by the app.
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.x;
    }

    public static int getScreenHeight(Context activity) {
        WindowManager wm = (WindowManager) activity.getSystemService(StringDecoder.decryptLabel(""));
        if (wm == null) {
            return -1;
        }
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= 17) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point.y;
    }

    /**
     * ThumbnailUtils.extractThumbnail scales the source and crops it around the centre to the
     * target size. For example, on a 1080x2400 display any source becomes a 1080x2400 bitmap.
     */
    public static Bitmap createThumbnail(Context activity, Bitmap bitmap) {
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        int width = getScreenWidth(activity);
        int height = getScreenHeight(activity);
        return ThumbnailUtils.extractThumbnail(bitmap, (int) (float) width, (int) (float) height);
    }

    /**
     * Base64.decode throws IllegalArgumentException on malformed input.
     * BitmapFactory.decodeByteArray returns null when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64String) {
        byte[] decode = Base64.decode(base64String, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(decode, 0, decode.length);
    }

    /**
     * Returns null for a null bitmap. Otherwise it encodes the bitmap as JPEG at quality 100,
     * which drops any alpha channel. NO_WRAP makes the Base64 text a single line.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.NO_WRAP);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, so this second flush and close leave
            // the bytes already taken unchanged.
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
