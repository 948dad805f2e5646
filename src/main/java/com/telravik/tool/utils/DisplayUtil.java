/*
 * Caches screen metrics in static fields and builds unit conversions and bitmap helpers on them.
 * initDisplayMetrics, or initOnce, must run first: it fills density, window size, touch slop and
 * the width and height scale factors, then calls updateRealSize, which reads the full display size
 * through reflection and derives navigation bar size and orientation. Until then density and both
 * scales stay 1.0, so density-based conversions treat one dp as one pixel. Design sizes are stored
 * separately through setLandscapeDesign and setPortraitDesign and are read back by the design
 * helpers. The bitmap helpers turn drawables into bitmaps and composite them with Porter-Duff
 * masks.
 */
package com.telravik.tool.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import com.wp.host.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class DisplayUtil {
    public static int designWidth;
    /**
     * The four design dimensions stay -1 until their setter runs, so the design getters and
     * designWidthPx/designHeightPx give negative results before then.
     */
    private static int landscapeWidth = -1;
    private static int landscapeHeight = -1;
    private static int portraitWidth = -1;
    private static int portraitHeight = -1;
    private static int navBarWidth;
    /**
     * Default that is kept if ViewConfiguration throws an Error; initDisplayMetrics otherwise
     * replaces it with the scaled system touch slop.
     */
    public static int touchSlop = 15;
    public static int windowHeight;
    public static int windowWidth;
    private static Class displayClass;
    private static int realHeight;
    private static int realWidth;
    private static Method getRealSizeMethod;
    private static Method getSizeMethod;
    public static float density = 1.0f;
    public static int densityDpi;
    private static boolean initialized;
    private static int navBarHeight;
    public static final int LANDSCAPE = 1;
    public static int orientation;
    public static final int PORTRAIT = 2;
    public static float scaledDensity;
    public static int sizeLimit;
    /**
     * Ratios of window size to an 800x480 reference layout, set in initDisplayMetrics; scaleWidth
     * and scaleHeight return their input unchanged while a ratio is 0 or 1.
     */
    private static float widthScale = 1.0f;
    private static float heightScale = 1.0f;

    /**
     * Returns the landscape design width set through setLandscapeDesign, not the public
     * designWidth field.
     */
    public static int getDesignWidth() {
        return landscapeWidth;
    }

    /**
     * True only when the landscape design width is less than the landscape design height; with
     * both at the default -1 it returns false.
     */
    public static boolean isPortraitDesign() {
        return landscapeWidth < landscapeHeight;
    }

    /**
     * Cubic ease-out between start and end: for start 0, end 100 and fraction 0.5, 1 - 0.5³ =
     * 0.875, which gives 87.5. Fraction 0 returns start and fraction 1 returns end.
     */
    public static float easeOutCubic(float start, float end, float fraction) {
        float interpolated = 1.0f - fraction;
        return start + ((end - start) * (1.0f - ((interpolated * interpolated) * interpolated)));
    }

    /**
     * Scales a value by targetBase/originalBase and truncates the result: 10 with bases 480 and
     * 1080 gives 10 × 2.25 = 22.5, which becomes 22.
     */
    public static int scaleByRatio(float baseValue, float originalBase, float targetBase) {
        return (int) (baseValue * (targetBase / originalBase));
    }

    public static void setTextStrokeLevel1(TextView view) {
        setTextStroke(view, 1);
    }

    public static void setPortraitDesign(int width, int height) {
        portraitHeight = height;
        portraitWidth = width;
    }

    /**
     * Uses frame as the mask over base. A null frame leads to a null result because
     * overlayBitmapMask needs a mask, and any exception also returns null.
     */
    public static BitmapDrawable compositeBitmapDrawable(Context context, Bitmap base, Drawable frame) {
        try {
            Bitmap frameBitmap = null;
            if (frame != null) {
                frameBitmap = frame instanceof BitmapDrawable ? ((BitmapDrawable) frame).getBitmap() : drawableToBitmap(frame);
            }
            return overlayBitmapMask(context, base, frameBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Divides by density and truncates, where pxToDp rounds: 100 at density 3.0 gives 33.
     */
    public static int pxToDpTruncated(float dp) {
        return (int) (dp / density);
    }

    public static void setTextStrokeLevel3(TextView view) {
        setTextStroke(view, 3);
    }

    public static float dpToPxFloat(float dp) {
        return dp * density;
    }

    public static int getWindowWidth() {
        return windowWidth;
    }

    public static int getWindowHeight() {
        return windowHeight;
    }

    /**
     * Produces a bitmap the size of the mask: content is center-cropped to a square, scaled to
     * fit, drawn, and then cut to the mask's alpha. A null mask returns null. Null content leaves
     * the canvas empty, so the DST_IN pass yields a fully transparent bitmap. Any exception also
     * returns null.
     */
    public static BitmapDrawable overlayBitmapMask(Context context, Bitmap content, Bitmap maskBitmap) {
        if (maskBitmap == null) {
            return null;
        }
        try {
            int maskWidth = maskBitmap.getWidth();
            int maskHeight = maskBitmap.getHeight();
            Bitmap result = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            if (content != null) {
                int originalWidth = content.getWidth();
                int originalHeight = content.getHeight();
                // Zero-sized content would make the scale step divide by zero, so it is rejected
                // here.
                if (originalWidth == 0 || originalHeight == 0) {
                    return null;
                }
                Matrix matrix = new Matrix();
                int cropX = 0;
                int cropY = 0;
                float scale = 1.0f;
                // The longer side is trimmed evenly to a square. For content 400x200 and a 100x100
                // mask, cropX is 100 and scale is 100/200 = 0.5, so the 200x200 center becomes
                // 100x100.
                if (originalWidth > originalHeight) {
                    cropX = (originalWidth - originalHeight) / 2;
                    scale = (float) maskHeight / originalHeight;
                } else {
                    cropY = (originalHeight - originalWidth) / 2;
                    scale = (float) maskWidth / originalWidth;
                }
                matrix.postScale(scale, scale);
                Bitmap scaled = Bitmap.createBitmap(content, cropX, cropY, originalWidth - (cropX * 2), originalHeight - (cropY * 2), matrix, true);
                // The scaled image is aligned to the bottom and centered horizontally. Both
                // offsets are clamped at 0, so an image larger than the mask starts at the
                // top-left edge.
                int offsetY = Math.max(0, maskHeight - scaled.getHeight());
                int offsetX = Math.max(0, (maskWidth - scaled.getWidth()) / 2);
                if (scaled != null && !scaled.isRecycled()) {
                    canvas.drawBitmap(scaled, offsetX, offsetY, (Paint) null);
                }
            }
            Paint maskPaint = new Paint();
            // DST_IN keeps the already drawn pixels only where the mask has alpha, multiplied by
            // that alpha.
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, maskPaint);
            }
            return new BitmapDrawable(context.getResources(), result);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A negative width is clamped to 0. FILL_AND_STROKE thickens the glyphs by the stroke width on
     * top of the normal fill.
     */
    public static void setTextStroke(TextView view, int width) {
        if (width < 0) {
            width = 0;
        }
        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(width);
    }

    public static int scaleHeight(int height) {
        return (heightScale == 0.0f || heightScale == 1.0f) ? height : (int) (height * heightScale);
    }

    public static int getRealHeight() {
        return realHeight;
    }

    /**
     * Does nothing when the context or its resources are null, so initialized stays false and
     * initOnce will try again.
     */
    public static void initDisplayMetrics(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        initialized = true;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        scaledDensity = metrics.scaledDensity;
        windowWidth = metrics.widthPixels;
        windowHeight = metrics.heightPixels;
        densityDpi = metrics.densityDpi;
        // The reference layout follows orientation. A 1080x1920 portrait window gives widthScale
        // 1080/480 = 2.25 and heightScale 1920/800 = 2.4, so scaleWidth(100) returns 225.
        boolean isLandscape = windowWidth > windowHeight;
        int layoutWidth = windowWidth;
        int layoutHeight = windowHeight;
        int heightBase = isLandscape ? 480 : 800;
        int widthBase = isLandscape ? 800 : 480;
        widthScale = (float) layoutWidth / widthBase;
        heightScale = (float) layoutHeight / heightBase;
        try {
            ViewConfiguration viewConfig = ViewConfiguration.get(context);
            if (viewConfig != null) {
                touchSlop = viewConfig.getScaledTouchSlop();
            }
        } catch (Error e) {
        }
        // Must come after windowWidth and windowHeight are set, because the navigation bar sizes
        // and the orientation are computed against them.
        updateRealSize(context);
    }

    /**
     * Like compositeBitmapDrawable, but either input may be any Drawable. Non-bitmap drawables are
     * rasterized first, and a null mask or any exception gives null.
     */
    public static BitmapDrawable compositeDrawables(Context context, Drawable content, Drawable mask) {
        try {
            Bitmap contentBitmap = null;
            Bitmap maskBitmap = null;
            if (content != null) {
                if (content instanceof BitmapDrawable) {
                    contentBitmap = ((BitmapDrawable) content).getBitmap();
                } else {
                    contentBitmap = drawableToBitmap(content);
                }
            }
            if (mask != null) {
                if (mask instanceof BitmapDrawable) {
                    maskBitmap = ((BitmapDrawable) mask).getBitmap();
                } else {
                    maskBitmap = drawableToBitmap(mask);
                }
            }
            return overlayBitmapMask(context, contentBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }

    public static void setLandscapeDesign(int width, int height) {
        landscapeWidth = width;
        landscapeHeight = height;
    }

    public static int scaleWidth(int width) {
        return (widthScale == 0.0f || widthScale == 1.0f) ? width : (int) (width * widthScale);
    }

    public static void setTextStrokeLevel2(TextView view) {
        setTextStroke(view, 2);
    }

    /**
     * Returns LANDSCAPE (1) when the real display is wider than the usable window, meaning the
     * width difference is taken by system decoration; otherwise it returns PORTRAIT (2).
     */
    public static int getOrientation() {
        return realWidth > windowWidth ? 1 : 2;
    }

    /**
     * Truncates, where dpToPx rounds: at density 2.75, 10dp gives 27 here and 28 there.
     */
    public static int dpToPxInt(float dp) {
        return (int) (density * dp);
    }

    public static int getPortraitHeight() {
        return portraitHeight;
    }

    /**
     * Runs initDisplayMetrics only until one call has succeeded; later calls keep the cached
     * metrics even if the configuration changes.
     */
    public static void initOnce(Context context) {
        if (initialized) {
            return;
        }
        initDisplayMetrics(context);
    }

    /**
     * Encodes the bitmap as JPEG at quality 100, so any alpha is lost, and uses Base64 flags 0,
     * the DEFAULT mode. Returns null for a null bitmap or when an IOException occurs.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        int encodeOption = 0;
        String base64Text = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = null;
            try {
                byteArrayOutputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();
                base64Text = Base64.encodeToString(byteArrayOutputStream.toByteArray(), encodeOption);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (byteArrayOutputStream != null) {
                    try {
                        byteArrayOutputStream.flush();
                        byteArrayOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return base64Text;
    }

    /**
     * Cuts a circular image from the square at the left (or top) of a tall source or at the
     * horizontal center of a wide one. For 300x200 the source rect is x 50 to 250, and the output
     * is 200x200 with radius 100.
     */
    public static Bitmap toCircleBitmap(Bitmap source) {
        float center;
        float startX;
        float endX;
        float startY;
        float endY;
        int width = source.getWidth();
        int height = source.getHeight();
        if (width <= height) {
            center = width / 2;
            startX = 0.0f;
            endY = width;
            startY = 0.0f;
            endX = width;
        } else {
            center = height / 2;
            startX = (width - height) / 2;
            endX = width - startX;
            startY = 0.0f;
            endY = height;
        }
        // endY holds the shorter source side in both branches, so the output is a square of that
        // size.
        Bitmap output = Bitmap.createBitmap((int) endY, (int) endY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect srcRect = new Rect((int) startX, (int) startY, (int) endX, (int) endY);
        Rect dstRect = new Rect(0, 0, (int) endY, (int) endY);
        RectF circleRect = new RectF(dstRect);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        // The circle is drawn first; SRC_IN then paints the source only over pixels the circle
        // covered and leaves the corners transparent.
        canvas.drawCircle(center, center, center, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, srcRect, dstRect, paint);
        return output;
    }

    public static int getLandscapeHeight() {
        return landscapeHeight;
    }

    public static int getNavBarWidth() {
        return navBarWidth;
    }

    /**
     * Multiplies the landscape design height by the given factor and truncates the result; it
     * returns a negative value until setLandscapeDesign has run.
     */
    public static int designHeightPx(float heightDp) {
        return (int) (landscapeHeight * heightDp);
    }

    /**
     * Decodes with flags 0. Base64.decode throws IllegalArgumentException on malformed input, and
     * decodeByteArray returns null when the bytes are not a decodable image.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        byte[] imageBytes = Base64.decode(base64Data, 0);
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
    }

    public static int getPortraitWidth() {
        return portraitWidth;
    }

    public static void setTextStrokeLevel4(TextView view) {
        setTextStroke(view, 4);
    }

    public static int designWidthPx(float widthDp) {
        return (int) (landscapeWidth * widthDp);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(float dp) {
        return (int) ((density * dp) + 0.5f);
    }

    public static int getRealWidth() {
        return realWidth;
    }

    /**
     * Rounds to the nearest dp: 100px at density 2.75 gives 36.36 + 0.5, which is 36.
     */
    public static int pxToDp(float px) {
        return (int) ((px / density) + 0.5f);
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    /**
     * A BitmapDrawable returns its own bitmap, not a copy. Other drawables are drawn at their
     * intrinsic size. If memory runs out, the method returns null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            // An opacity of -1 (PixelFormat.OPAQUE) picks RGB_565 without alpha; translucent or
            // transparent drawables get ARGB_8888. A drawable with no intrinsic size reports -1,
            // and createBitmap rejects that with an exception this method does not catch.
            bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        } catch (OutOfMemoryError e) {
            return bitmap;
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reads the full display size by calling a method found by name on a class loaded by name.
     * That is what lets navBarWidth and navBarHeight be computed as the part of the display
     * outside the window.
     */
    private static void updateRealSize(Context context) {
        if (context != null) {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decryptLabel(""));
            Display display = windowManager.getDefaultDisplay();
            try {
                if (displayClass == null) {
                    // The loaded class is cached across calls; the method lookup is repeated on
                    // every call.
                    displayClass = Class.forName(StringDecoder.decryptLabel(""));
                }
                Point realSize = new Point();
                Method getRealSizeMethod2 = displayClass.getMethod(StringDecoder.decryptLabel(""), new Class[]{Point.class});
                getRealSizeMethod2.invoke(display, new Object[]{realSize});
                realWidth = realSize.x;
                realHeight = realSize.y;
                navBarWidth = realWidth - windowWidth;
                navBarHeight = realHeight - windowHeight;
            } catch (Exception e) {
                realWidth = windowWidth;
                realHeight = windowHeight;
                navBarHeight = 0;
            }
        }
        // Runs even when the context is null, using whatever real and window sizes are already
        // stored.
        orientation = getOrientation();
    }
}
