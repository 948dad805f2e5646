/*
 * Static Android bitmap helpers in three groups: resolving content, file and document URIs to
 * file-system paths through ContentResolver queries; decoding image files with power-of-two
 * sampling and EXIF rotation; and scaling, cropping, rounding, merging and drawing bitmaps into
 * target rectangles. The path resolver runs getPath, then getPathKitKat, which classifies the URI
 * with the is*Document helpers and reads a column through getDataColumn. Drawing runs
 * drawDrawableWithMode, which dispatches to the tiled, stretched or fit-center routines. Decoding
 * runs decodeBitmapWithRotation through getBitmapDegree, decodeSampledBitmap and rotateBitmap.
 * There is no mutable state, and every string constant is fetched through StringDecoder.decode at
 * the point of use.
 */
package com.xm.ark.adcore.utils.graphics;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.utils.PxUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Mode values accepted by drawDrawableWithMode's first int argument: 0 tiles, 1 stretches and
     * 2 fits-center. Any other value draws nothing.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT_CENTER = 2;
    private static final String TAG = StringDecoder.decode("");


    /**
     * Tests whether the URI's authority equals a decoded constant. getPathKitKat uses it to choose
     * the MediaStore lookup for document URIs.
     */
    public static boolean isMediaDocument(Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        // The constant is the receiver of equals, so a URI with a null authority yields false
        // instead of throwing. A null uri itself still throws.
        boolean equals = StringDecoder.decode("").equals(uri.getAuthority());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // Every method in this class wraps its work the same way: it measures elapsed milliseconds
        // from entry and prints them with a decoded suffix only when they exceed this fixed
        // threshold. The measurement never changes any method's result.
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return equals;
    }

    /**
     * Scales the whole bitmap independently on each axis so it exactly covers the rectangle,
     * ignoring its aspect ratio. For example, a 50x20 bitmap in a 100x100 box gets factors 2.0 and
     * 5.0.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap bmp, int left, int top, int right, int bottom, Paint bmpPaint) {
        long currentTimeMillis = System.currentTimeMillis();
        // The scale factors use float division, so a zero-width or zero-height bitmap produces
        // infinite factors rather than an exception.
        float width = ((float) (right - left)) / ((float) bmp.getWidth());
        float height = ((float) (bottom - top)) / ((float) bmp.getHeight());
        // Translating and scaling happen between save and restore, so the caller's canvas matrix
        // is unchanged afterward. The bitmap is drawn at 0,0 in the transformed space.
        canvas.save();
        canvas.translate((float) left, (float) top);
        canvas.scale(width, height);
        canvas.drawBitmap(bmp, 0.0f, 0.0f, bmpPaint);
        canvas.restore();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Reads a single column from the first row that matches the optional selection and
     * selectionArgs. It returns null when the query returns no cursor or no rows.
     */
    public static String getDataColumn(Context context, Uri uri, String str, String[] strArr) {
        long currentTimeMillis = System.currentTimeMillis();
        StringDecoder.decode("");
        String[] strArr2 = {StringDecoder.decode("")};
        Cursor cursor = null;
        try {
            // A null sortOrder leaves the row order to the provider, and only the first row is
            // read.
            cursor = context.getContentResolver().query(uri, strArr2, str, strArr, null);
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider did not
                // return the column; that exception propagates to the caller after the finally
                // block runs.
                return cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604462L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
        }
        return null;
    }

    /**
     * Tests whether the URI's authority equals a decoded constant. getPathKitKat uses it to send
     * document URIs to the numeric-id lookup branch.
     */
    public static boolean isDownloadsDocument(Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean equals = StringDecoder.decode("").equals(uri.getAuthority());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return equals;
    }

    /**
     * Maps a URI to a file path by type. Plain content URIs are queried directly, file-scheme URIs
     * yield their path, and document URIs are split by provider: external storage joins a root
     * path, downloads look up a numeric id, and media looks up a typed id. Every unmatched case
     * falls through to null.
     */
    @TargetApi(19)
    public static String getPathKitKat(Context context, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        // Document URIs are checked only on SDK 19 or higher. Older versions always take the
        // non-document branch.
        int i2 = Build.VERSION.SDK_INT >= 19 ? 1 : 0;
        Uri uri2 = null;
        // The first branch covers non-document URIs, distinguished by a case-insensitive
        // comparison of the scheme with two decoded constants.
        if (i2 == 0 || !DocumentsContract.isDocumentUri(context, uri)) {
            if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                // For URIs that isGooglePhotosUri accepts, the last path segment is returned as
                // is, with no query.
                if (isGooglePhotosUri(uri)) {
                    String lastPathSegment = uri.getLastPathSegment();
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1703816604462L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                    }
                    return lastPathSegment;
                }
                // Other matching URIs are resolved by querying the data column with no selection.
                String dataColumn = getDataColumn(context, uri, null, null);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703816604462L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
                }
                return dataColumn;
            } else if (StringDecoder.decode("").equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1703816604462L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(""));
                }
                return path;
            }
        } else if (isExternalStorageDocument(uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
            String str = split[0];
            if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                // The device's external storage root, a decoded separator and the relative part
                // are concatenated into an absolute path string.
                String str2 = Environment.getExternalStorageDirectory() + StringDecoder.decode("") + split[1];
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1703816604462L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(""));
                }
                return str2;
            }
        } else if (isDownloadsDocument(uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // The isEmpty check is needed because TextUtils.isDigitsOnly returns true for an empty
            // string, and Long.valueOf("") would throw NumberFormatException.
            if (documentId.isEmpty() || !TextUtils.isDigitsOnly(documentId)) {
                return null;
            }
            // ContentUris.withAppendedId adds the id as the final path segment before
            // getDataColumn queries it.
            String dataColumn2 = getDataColumn(context, ContentUris.withAppendedId(Uri.parse(StringDecoder.decode("")), Long.valueOf(documentId)), null, null);
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1703816604462L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(""));
            }
            return dataColumn2;
        } else if (isMediaDocument(uri)) {
            String[] split2 = DocumentsContract.getDocumentId(uri).split(StringDecoder.decode(""));
            String str3 = split2[0];
            // Each type comparison is case-sensitive, unlike the scheme checks above.
            if (StringDecoder.decode("").equals(str3)) {
                uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if (StringDecoder.decode("").equals(str3)) {
                uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if (StringDecoder.decode("").equals(str3)) {
                uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            }
            // A type matching none of the three constants has no table to query, so null is
            // returned.
            if (uri2 == null) {
                return null;
            }
            StringDecoder.decode("");
            // The row id becomes the single selection argument for the decoded selection clause;
            // split2[1] throws if the id has no separator.
            String[] strArr2 = {split2[1]};
            String dataColumn3 = getDataColumn(context, uri2, StringDecoder.decode(""), strArr2);
            long currentTimeMillis7 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis7 > 1703816604462L) {
                System.out.println(currentTimeMillis7 + StringDecoder.decode(""));
            }
            return dataColumn3;
        }
        long currentTimeMillis9 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis9 > 1703816604462L) {
            System.out.println(currentTimeMillis9 + StringDecoder.decode(""));
        }
        return null;
    }

    /**
     * Composites two drawables into a new bitmap the size of the background, painting the
     * background first and then the second drawable at the top-left corner at its own intrinsic
     * size. Any part of the second drawable beyond the background's size is cut off.
     */
    public static Drawable mergeDrawables(Context context, Drawable background, Drawable drawable) {
        long currentTimeMillis = System.currentTimeMillis();
        int intrinsicHeight = background.getIntrinsicHeight();
        int intrinsicWidth = background.getIntrinsicWidth();
        // Drawables without an intrinsic size report -1, and Bitmap.createBitmap throws
        // IllegalArgumentException for non-positive dimensions, so the background must have a real
        // size.
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int intrinsicHeight2 = drawable.getIntrinsicHeight();
        int intrinsicWidth2 = drawable.getIntrinsicWidth();
        background.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        background.draw(canvas);
        // setBounds changes the passed drawables themselves, so callers see the new bounds after
        // this returns.
        drawable.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable.draw(canvas);
        // The single-argument BitmapDrawable constructor does not take the display density into
        // account. setTargetDensity then makes the result scale for the current display.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return bitmapDrawable;
    }

    /**
     * Returns a copy of src resized to exactly i by i2 pixels with bilinear filtering. It returns
     * null for null input or when the scaling fails.
     */
    public static Bitmap scaleBitmap(Bitmap src, int i, int i2) {
        Bitmap bitmap;
        long currentTimeMillis = System.currentTimeMillis();
        if (src == null) {
            StringDecoder.decode("");
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604462L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
            return null;
        } else if (i == src.getWidth() && i2 == src.getHeight()) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703816604462L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
            }
            return src;
        } else {
            // Both failures are swallowed: an OutOfMemoryError, or an IllegalArgumentException for
            // zero or negative sizes, returns null.
            try {
                bitmap = Bitmap.createScaledBitmap(src, i, i2, true);
            } catch (OutOfMemoryError e) {
                StringDecoder.decode("");
                bitmap = null;
            } catch (Exception e2) {
                StringDecoder.decode("");
                bitmap = null;
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703816604462L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(""));
            }
            return bitmap;
        }
    }

    /**
     * On SDK 19 or higher this delegates entirely to getPathKitKat. Below that, it checks a string
     * prefix and then queries a single column from the URI.
     */
    public static String getPath(Context context, Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        // The ternary produces 1 or 0 and is compared with 0, which amounts to a version check.
        if ((Build.VERSION.SDK_INT >= 19 ? 1 : 0) != 0) {
            String pathKitKat = getPathKitKat(context, uri);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604462L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
            return pathKitKat;
        }
        String str = null;
        if (uri != null) {
            String uri2 = uri.toString();
            // The prefix check skips the first ten characters of the URI string, so a URI string
            // shorter than ten characters throws StringIndexOutOfBoundsException. A match returns
            // null without querying.
            if (uri2.substring(10, uri2.length()).startsWith(StringDecoder.decode(""))) {
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703816604462L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
                }
                return null;
            }
        }
        // The projection is a single decoded column name; its index is looked up by the same name.
        String[] strArr = {StringDecoder.decode("")};
        Cursor query = context.getContentResolver().query(uri, strArr, null, null, null);
        if (query != null) {
            query.moveToFirst();
            str = query.getString(query.getColumnIndex(strArr[0]));
            query.close();
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1703816604462L) {
            System.out.println(currentTimeMillis4 + StringDecoder.decode(""));
        }
        return str;
    }

    /**
     * Works like mergeDrawables, except that the second drawable is placed as a badge near the
     * background's top-right corner, inset by the same dip-based margin from the top and the
     * right.
     */
    public static Drawable overlayCornerBadge(Context context, Drawable background, Drawable drawable) {
        long currentTimeMillis = System.currentTimeMillis();
        int intrinsicHeight = background.getIntrinsicHeight();
        int intrinsicWidth = background.getIntrinsicWidth();
        Bitmap createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int intrinsicHeight2 = drawable.getIntrinsicHeight();
        int intrinsicWidth2 = drawable.getIntrinsicWidth();
        background.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
        background.draw(canvas);
        canvas.save();
        // The x offset is the background width minus the badge width minus the margin, and the y
        // offset is the margin. For example, a 100px background, a 20px badge and a margin that
        // PxUtils.dip2px returns as 10 give x=70 and y=10. A badge wider than the background gets
        // a negative x.
        canvas.translate((float) ((intrinsicWidth - intrinsicWidth2) - PxUtils.dip2px(5.0f)), (float) PxUtils.dip2px(5.0f));
        drawable.setBounds(0, 0, intrinsicWidth2, intrinsicHeight2);
        drawable.draw(canvas);
        canvas.restore();
        BitmapDrawable bitmapDrawable = new BitmapDrawable(createBitmap);
        bitmapDrawable.setTargetDensity(context.getResources().getDisplayMetrics());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return bitmapDrawable;
    }

    /**
     * i is the mode (see MODE_TILE and the other constants), and i2, i3, i4 and i5 are the left,
     * top, right and bottom of the target rectangle in canvas coordinates. Only BitmapDrawable and
     * NinePatchDrawable are drawn; any other drawable type is ignored.
     */
    public static void drawDrawableWithMode(Canvas canvas, Drawable drawable, int i, int i2, int i3, int i4, int i5, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // A missing or recycled bitmap draws nothing, since drawing a recycled bitmap would
            // throw.
            if (bitmap == null || bitmap.isRecycled()) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1703816604462L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
                    return;
                }
                return;
            }
            // The modes are dispatched as follows: 1 stretches, 2 fits to center, 0 tiles, and any
            // other value draws nothing.
            if (i != 0) {
                if (i == 1) {
                    drawBitmapStretched(canvas, bitmap, i2, i3, i4, i5, paint);
                } else if (i == 2) {
                    drawBitmapFitCenter(canvas, bitmap, i2, i3, i4, i5, paint);
                }
            } else {
                drawBitmapTiled(canvas, bitmap, i2, i3, i4, i5, paint);
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(i2, i3, i4, i5);
            drawable.draw(canvas);
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703816604462L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
        }
    }

    /**
     * Tests whether the URI's authority equals a decoded constant. getPathKitKat uses it to choose
     * the external-storage path branch.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean equals = StringDecoder.decode("").equals(uri.getAuthority());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return equals;
    }

    /**
     * Centers the bitmap in the rectangle. If the bitmap already fits, it is drawn at its natural
     * size and never enlarged; otherwise it is shrunk uniformly so that the limiting side just
     * fits, leaving margins on the other axis.
     */
    public static void drawBitmapFitCenter(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i = right - left;
        int i2 = bottom - top;
        canvas.save();
        // Offsets use integer division, so odd leftover space places the extra pixel at the right
        // or bottom. For example, a 30px bitmap in a 41px box is offset by 5.
        if (width <= i && height <= i2) {
            int i3 = (i - width) / 2;
            int i4 = (i2 - height) / 2;
            canvas.translate((float) (left + i3), (float) (top + i4));
        } else if (i * height > width * i2) {
            float f = ((float) i2) / ((float) height);
            int i5 = (i - ((int) (((float) width) * f))) / 2;
            int i6 = (i2 - ((int) (((float) height) * f))) / 2;
            canvas.translate((float) (left + i5), (float) (top + i6));
            canvas.scale(f, f);
        } else {
            float f2 = ((float) i) / ((float) width);
            int i7 = (i - ((int) (((float) width) * f2))) / 2;
            int i8 = (i2 - ((int) (((float) height) * f2))) / 2;
            canvas.translate((float) (left + i7), (float) (top + i8));
            canvas.scale(f2, f2);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new bitmap rotated clockwise by i degrees. Bitmap.createBitmap shifts the
     * transformed image to the origin, so a 90 or 270 degree rotation swaps width and height, and
     * other angles enlarge the bounds.
     */
    public static Bitmap rotateBitmap(int i, Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        Matrix matrix = new Matrix();
        // The rotation pivots on the origin; the resulting offset is absorbed by createBitmap, so
        // no pivot point is needed.
        matrix.postRotate((float) i);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return createBitmap;
    }

    /**
     * Repeats the bitmap across the rectangle from its top-left corner, but only when the bitmap
     * fits the rectangle on both axes. Otherwise it falls back to stretching the single image over
     * the rectangle.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        int width = bitmap.getWidth();
        int i = right - left;
        // A bitmap larger than the box on either axis cannot form even one full tile, which is why
        // the stretched draw handles that case.
        if (width <= i) {
            int height = bitmap.getHeight();
            int i2 = bottom - top;
            if (height <= i2) {
                Rect rect = new Rect(0, 0, i, i2);
                // A REPEAT shader on both axes fills the drawn rectangle with tiles. For example,
                // a 30px-wide bitmap across 100px gives three full tiles and a 10px partial one.
                BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                Shader shader = paint.getShader();
                paint.setShader(bitmapShader);
                canvas.save();
                canvas.translate((float) left, (float) top);
                canvas.drawRect(rect, paint);
                // The paint's previous shader is put back so the caller's Paint is left as it was.
                // The translate before the draw makes the tiles start at the box corner instead of
                // the canvas origin.
                paint.setShader(shader);
                canvas.restore();
            } else {
                drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
            }
        } else {
            drawBitmapStretched(canvas, bitmap, left, top, right, bottom, paint);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Returns a new ARGB_8888 copy of src with corners rounded by radius roundPx, where pixels
     * outside the rounded rectangle are transparent. Null input returns null.
     */
    public static Bitmap toRoundCorners(Bitmap src, float roundPx) {
        long currentTimeMillis = System.currentTimeMillis();
        if (src == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604462L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
            return null;
        }
        Bitmap createBitmap2 = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap2);
        Paint paint2 = new Paint();
        Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
        RectF rectF2 = new RectF(rect);
        paint2.setAntiAlias(true);
        // Clears the target to fully transparent so the area outside the mask stays empty.
        canvas2.drawARGB(0, 0, 0, 0);
        // The mask colour is opaque; under SRC_IN only its coverage decides which source pixels
        // survive.
        paint2.setColor(-12434878);
        canvas2.drawRoundRect(rectF2, roundPx, roundPx, paint2);
        // SRC_IN keeps the source bitmap only where the rounded mask was already drawn. Because of
        // this, the mask must be drawn before the bitmap.
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawBitmap(src, rect, rect, paint2);
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1703816604462L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(""));
        }
        return createBitmap2;
    }

    /**
     * Reads the EXIF orientation tag from the image file at str and maps it to clockwise degrees:
     * orientation 3 gives 180, 6 gives 90, 8 gives 270, and every other value, including the
     * mirrored orientations, gives 0.
     */
    public static int getBitmapDegree(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        int i = 0;
        try {
            // The default of 1 is the normal orientation, so a file without the tag yields 0
            // degrees.
            int attributeInt = new ExifInterface(str).getAttributeInt(StringDecoder.decode(""), 1);
            // An IOException, such as an unreadable file, is printed and leaves the result at 0.
            if (attributeInt != 3) {
                if (attributeInt != 6) {
                    if (attributeInt == 8) {
                        i = 270;
                    }
                } else {
                    i = 90;
                }
            } else {
                i = 180;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        StringDecoder.decode("");
        String str2 = StringDecoder.decode("") + i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return i;
    }

    /**
     * Resizes src to cover exactly i by i2 pixels while keeping its aspect ratio, then trims the
     * overflow evenly from both sides. Null input is returned as null, and an already matching
     * size returns src itself.
     */
    public static Bitmap scaleAndCropCenter(Bitmap src, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (src == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604462L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        if (width == i && height == i2) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1703816604462L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
            }
            return src;
        }
        Matrix matrix = new Matrix();
        // The scale first fits the height. If that leaves the width short, the width-based scale
        // is used instead, so the scaled image covers both target dimensions. For example, a
        // 400x200 source with a 100x100 target gives f=0.5, a 200x100 scaled image and a 100px
        // excess in width.
        float f = ((float) i2) / ((float) height);
        if (((float) width) * f < ((float) i)) {
            f = ((float) i) / ((float) width);
        }
        matrix.postScale(f, f);
        float f2 = ((float) width) * f;
        float f3 = f2 - ((float) i);
        float f4 = (((float) height) * f) - ((float) i2);
        // When either axis overflows, the scaled copy is cut from its middle. In the example
        // above, the crop starts at x=50 and y=0 and is 100x100.
        if (f3 > 0.0f || f4 > 0.0f) {
            Bitmap createBitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
            int i3 = 0;
            int i4 = 0;
            if (f3 > 0.0f) {
                i3 = ((int) f3) / 2;
            }
            if (f4 > 0.0f) {
                i4 = ((int) f4) / 2;
            }
            // The intermediate scaled bitmap is only used as the crop source; createBitmap makes
            // the returned subset from it.
            Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, i3, i4, i, i2);
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1703816604462L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(""));
            }
            return createBitmap2;
        }
        // With no excess on either axis, the aspect ratios already match and the scaled bitmap is
        // returned without cropping.
        Bitmap createBitmap3 = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1703816604462L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(""));
        }
        return createBitmap3;

    }

    /**
     * Sets matrix to map source pixel coordinates onto the rectangle. Because the scale is
     * pre-concatenated, it applies before the translation, so a point x maps to left + x*sx.
     */
    public static void setScaleMatrix(Matrix matrix, int srcWidth, int srcHeight, int left,
                                      int top, int right, int bottom) {
        long currentTimeMillis = System.currentTimeMillis();
        matrix.setTranslate((float) left, (float) top);
        // Each factor is enlarged by 1 percent, so the mapped image slightly overshoots the box.
        // For example, a 100px source into a 200px box gives 2.02 and covers 202px. The division
        // is done in double arithmetic, so a zero source size gives an infinite factor rather than
        // an exception.
        matrix.preScale((float) ((right - left) * 1.01d / srcWidth), (float) ((bottom - top) * 1.01d / srcHeight));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
    }

    /**
     * Tests whether the URI's authority equals a decoded constant. getPathKitKat returns such
     * URIs' last path segment instead of querying them.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean equals = StringDecoder.decode("").equals(uri.getAuthority());
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return equals;
    }

    /**
     * Encodes the bitmap as PNG bytes. It returns null if encoding throws, including the
     * NullPointerException raised for a null bitmap.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] byteArray = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 does not affect the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604462L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
        }
        return byteArray;
    }

    /**
     * Scales both sides by ratio, truncating toward zero, and delegates to scaleBitmap. For
     * example, 150x100 with ratio 0.5 becomes 75x50. A ratio of 1 returns the same bitmap, and
     * sizes that truncate to 0 make scaleBitmap return null.
     */
    public static Bitmap scaleByRatio(Bitmap bitmap, float ratio) {
        long currentTimeMillis = System.currentTimeMillis();
        // bitmap.getWidth is called here, so a null bitmap throws NullPointerException before
        // scaleBitmap's own null check is reached.
        Bitmap scaleBitmap = scaleBitmap(bitmap, (int) (((float) bitmap.getWidth()) * ratio), (int) (ratio * ((float) bitmap.getHeight())));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604462L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
        }
        return scaleBitmap;
    }

    /**
     * Produces an i by i2 ARGB_8888 bitmap with rounded corners of radius roundPx. It draws the
     * center-cropped part of src scaled into it, so unlike scaleAndCropCenter it crops in source
     * coordinates and draws once. Null input returns null.
     */
    public static Bitmap cropRoundCorners(Bitmap src, float roundPx, int i, int i2) {
        Rect rect;
        long currentTimeMillis = System.currentTimeMillis();
        if (src == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604462L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
            return src;
        }
        int width = src.getWidth();
        int height = src.getHeight();
        Rect rect2 = new Rect(0, 0, width, height);
        // The cover scale is chosen the same way as in scaleAndCropCenter, but it is used only to
        // compute which source region to cut.
        if (width != i || height != i2) {
            float f = ((float) i2) / ((float) height);
            if (((float) width) * f < ((float) i)) {
                f = ((float) i) / ((float) width);
            }
            float f2 = ((float) width) * f;
            float f3 = f2 - ((float) i);
            float f4 = (((float) height) * f) - ((float) i2);
            if (f3 > 0.0f || f4 > 0.0f) {
                // f5 and f6 are the source pixels beyond what the target can show at scale f, and
                // half of each is trimmed from each side. For example, a 400x200 source with a
                // 100x100 target gives f=0.5 and f5=200, so the source rect is 100,0,300,200,
                // which is 200x200 drawn into 100x100.
                float f5 = ((float) width) - (((float) i) / f);
                int i3 = 0;
                int i4 = f5 > 0.0f ? ((int) f5) / 2 : 0;
                float f6 = ((float) height) - (((float) i2) / f);
                if (f6 > 0.0f) {
                    i3 = ((int) f6) / 2;
                }
                // The source rect is symmetric, and integer truncation of the halves can leave it
                // one pixel wider than exact.
                rect = new Rect(i4, i3, width - i4, height - i3);
                Bitmap createBitmap = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(createBitmap);
                Paint paint = new Paint();
                Rect rect3 = new Rect(0, 0, createBitmap.getWidth(), createBitmap.getHeight());
                RectF rectF = new RectF(rect3);
                paint.setAntiAlias(true);
                canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(-12434878);
                canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(src, rect, rect3, paint);
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis3 > 1703816604462L) {
                    System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
                }
                return createBitmap;
            }
        }
        // This point is reached when the size already matches or there is no overflow. The whole
        // source is then drawn into the target, so a matching size still produces a rounded copy
        // rather than returning src.
        rect = rect2;
        Bitmap createBitmap2 = Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(createBitmap2);
        Paint paint2 = new Paint();
        Rect rect32 = new Rect(0, 0, createBitmap2.getWidth(), createBitmap2.getHeight());
        RectF rectF2 = new RectF(rect32);
        paint2.setAntiAlias(true);
        canvas2.drawARGB(0, 0, 0, 0);
        paint2.setColor(-12434878);
        canvas2.drawRoundRect(rectF2, roundPx, roundPx, paint2);
        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas2.drawBitmap(src, rect, rect32, paint2);
        long currentTimeMillis32 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis32 > 1703816604462L) {
            System.out.println(currentTimeMillis32 + StringDecoder.decode(""));
        }
        return createBitmap2;

    }

    /**
     * Fills the rectangle with the bitmap scaled uniformly so that it covers both dimensions,
     * centering it and clipping the overflow. Unlike drawBitmapFitCenter, it always scales,
     * including enlarging small bitmaps. A null bitmap draws nothing.
     */
    public static void drawBitmapInside(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        long currentTimeMillis = System.currentTimeMillis();
        if (bitmap == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604462L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(""));
            }
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int i = right - left;
        int i2 = bottom - top;
        canvas.save();
        // The clip is applied before the transform, in canvas coordinates, so overflow from the
        // cover scale never spills outside the box.
        canvas.clipRect(left, top, right, bottom);
        // When the box is relatively narrower than the bitmap, height decides the scale and the
        // width overflows. For example, a 200x100 bitmap in a 100x100 box gives f=1, and an x
        // offset of -50 shows the middle 100 columns.
        if (i * height < i2 * width) {
            float f = ((float) i2) / ((float) height);
            int i3 = (i - ((int) (((float) width) * f))) / 2;
            int i4 = (i2 - ((int) (((float) height) * f))) / 2;
            canvas.translate((float) (left + i3), (float) (top + i4));
            canvas.scale(f, f);
        } else {
            float f2 = ((float) i) / ((float) width);
            int i5 = (i - ((int) (((float) width) * f2))) / 2;
            int i6 = (i2 - ((int) (((float) height) * f2))) / 2;
            canvas.translate((float) (left + i5), (float) (top + i6));
            canvas.scale(f2, f2);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        canvas.restore();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703816604462L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(""));
        }
    }

    /**
     * Decodes the file in two passes. The first pass reads only the dimensions, and the second
     * decodes with the largest power-of-two sample size that keeps both sides at or above the
     * requested size. It returns null on IOException.
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int reqWidth, int reqHeight) {
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            File file = new File(imagePath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, no pixels are allocated, and only outWidth and
            // outHeight are filled in.
            options.inJustDecodeBounds = true;
            try (FileInputStream in = new FileInputStream(file)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            int sampleSize = 1;
            // Doubling continues while halving again would still meet both requests. For example,
            // a 4000x3000 image with a 1000x1000 request: size 1 checks 2000 and 1500, which pass,
            // so it becomes 2; size 2 checks 1000 and 750, and 750 is too small, so decoding uses
            // 2 and gives about 2000x1500.
            while (true) {
                if (options.outWidth / sampleSize / 2 < reqWidth || options.outHeight / sampleSize / 2 < reqHeight) {
                    break;
                }
                sampleSize *= 2;
            }

            // A fresh Options object and a second stream are used because the first stream has
            // been consumed and the first options only decoded bounds.
            BitmapFactory.Options options1 = new BitmapFactory.Options();
            options1.inSampleSize = sampleSize;
            try (FileInputStream in = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(in, null, options1);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703816604462L) {
                System.out.println(elapsedTime + StringDecoder.decode(""));
            }
        }
        return bitmap;
    }

    /**
     * Decodes a sampled bitmap and rotates it upright according to its EXIF orientation. Any
     * exception is printed and yields null.
     */
    public static Bitmap decodeBitmapWithRotation(String imagePath, int reqWidth, int reqHeight) {
        long currentTimeMillis = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            // The orientation is read from the file before decoding; getBitmapDegree returns 0 on
            // read failure, so in that case the image is returned unrotated.
            int bitmapDegree = getBitmapDegree(imagePath);
            bitmap = decodeSampledBitmap(imagePath, reqWidth, reqHeight);
            // Only non-zero angles create a rotated copy. If decoding returned null here,
            // rotateBitmap throws NullPointerException, which the catch below turns into null.
            if (bitmapDegree != 0) {
                Bitmap rotatedBitmap = rotateBitmap(bitmapDegree, bitmap);
                return rotatedBitmap;
            }
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
            if (elapsedTime > 1703816604462L) {
                System.out.println(elapsedTime + StringDecoder.decode(""));
            }
        }
    }
}
