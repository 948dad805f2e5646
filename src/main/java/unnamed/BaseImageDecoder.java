/*
 * Decodes an image from a downloader stream into a Bitmap in two passes. The first pass reads only
 * the bounds and MIME type, plus the EXIF orientation for local JPEG files. The stream is then
 * rewound or reopened, and the second pass decodes the pixels with an inSampleSize chosen from the
 * scale type. applyTransforms then builds a single Matrix for exact scaling, horizontal flip and
 * rotation. DecodeResult carries the size and ExifInfo from the first pass to the later steps, and
 * each step is a protected method a subclass can override.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;

import java.io.IOException;
import java.io.InputStream;

public class BaseImageDecoder implements ImageDecoder2 {
    /**
     * Format strings for Logger3; the positional placeholders in the rotate, subsample and scale
     * messages must stay in step with the argument order at their call sites.
     */
    protected static final String NO_STREAM_MSG = "No stream for image [%s]";
    protected static final String ROTATE_MSG = "Rotate image on %1$d° [%2$s]";
    protected static final String FLIP_MSG = "Flip image horizontally [%s]";
    protected static final String SUBSAMPLE_MSG = "Subsample original image (%1$s) to %2$s (scale = %3$d) [%4$s]";
    protected static final String SCALE_MSG = "Scale subsampled image (%1$s) to %2$s (scale = %3$.5f) [%4$s]";
    protected static final String DECODE_FAILED_MSG = "Image can't be decoded [%s]";

    /**
     * Gates only the debug messages about subsampling, scaling, flipping and rotating; errors and
     * the EXIF warning are logged either way.
     */
    protected final boolean loggingEnabled;

    public BaseImageDecoder(boolean loggingEnabled) {
        this.loggingEnabled = loggingEnabled;
    }

    /**
     * Decodes image from URI into {@link Bitmap}. Image is scaled close to the target size
     * during decoding (depending on the scale type).<br />
     * Image is rotated and flipped if it's needed.<br />
     * <br />
     * <b>Note:</b> {@link #createDecodingOptions(ImageSize, ImageDecodingInfo)} is used to create
     * {@link BitmapFactory.Options decoding options}.
     *
     * @param decodingInfo Needed data for decoding image
     * @return Decoded bitmap
     * @throws IOException if some I/O exception occurs during image reading
     */
    @Override
    public Bitmap decode(ImageDecodingInfo decodingInfo) throws IOException {
        Bitmap decodedBitmap;
        BaseImageDecoder.DecodeResult decodeResult;
        // A null stream ends decoding with a null result rather than an exception.
        InputStream imageStream = getImageStream(decodingInfo);
        if (imageStream == null) {
            Logger3.error(NO_STREAM_MSG, decodingInfo.getImageKey());
            return null;
        }
        try {
            // The bounds pass consumes bytes from the stream, so resetStream must run before the
            // full decode; decoding from the current position would start partway into the data.
            decodeResult = decodeImageInfo(imageStream, decodingInfo);
            imageStream = resetStream(imageStream, decodingInfo);
            // The options object belongs to decodingInfo; createDecodingOptions only overwrites
            // its inSampleSize before it is used here.
            decodedBitmap = BitmapFactory.decodeStream(imageStream, null, createDecodingOptions(decodeResult.imageSize, decodingInfo));
        } finally {
            // Closes whichever stream is current, which after resetStream may be a freshly opened
            // one rather than the original.
            IoUtils2.closeSilently(imageStream);
        }
        if (decodedBitmap == null) {
            Logger3.error(DECODE_FAILED_MSG, decodingInfo.getImageKey());
            return null;
        }
        BaseImageDecoder.ExifInfo exifInfo = decodeResult.exifInfo;
        // For non-JPEG or non-file images the default ExifInfo gives rotation 0 and no flip, so
        // applyTransforms can at most rescale.
        return applyTransforms(decodedBitmap, decodingInfo, exifInfo.rotation, exifInfo.flipHorizontal);
    }

    /**
     * EXIF is read only when the MIME type equals image/jpeg ignoring case and the URI uses the
     * FILE scheme, because readExifInfo opens the image as a path on disk.
     */
    private boolean isJpegFile(String imageUri, String mimeType) {
        return "image/jpeg".equalsIgnoreCase(mimeType) && ImageDownloader.Scheme.ofUri(imageUri) == ImageDownloader.Scheme.FILE;
    }

    protected InputStream getImageStream(ImageDecodingInfo decodingInfo) throws IOException {
        return decodingInfo.getDownloader().getStream(decodingInfo.getImageUri(), decodingInfo.getExtraForDownloader());
    }

    protected DecodeResult decodeImageInfo(InputStream imageStream, ImageDecodingInfo decodingInfo) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeStream allocates no pixels and only fills outWidth,
        // outHeight and outMimeType, which are read below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        String str = decodingInfo.getImageUri();

        ExifInfo exifInfo;
        if (decodingInfo.shouldConsiderExifParams() && isJpegFile(str, options.outMimeType)) {
            exifInfo = readExifInfo(str);
        } else {
            exifInfo = new ExifInfo();
        }
        // Packs the raw bounds together with the EXIF rotation into the ImageSize that
        // createDecodingOptions later uses to pick the sample size.
        return new DecodeResult(new ImageSize(options.outWidth, options.outHeight, exifInfo.rotation), exifInfo);
    }

    protected ExifInfo readExifInfo(String str) {
        int rotation = 0;
        boolean flip = false;
        try {
            // Scheme.FILE.crop turns the URI into a plain path for ExifInterface; a missing
            // orientation tag falls back to ORIENTATION_NORMAL, giving rotation 0 and no flip.
            switch (new ExifInterface(ImageDownloader.Scheme.FILE.crop(str)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_NORMAL:
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                // Mirrored orientations are expressed as a horizontal flip applied before a
                // rotation; for example, FLIP_VERTICAL becomes a flip plus 180°, which together
                // form a vertical mirror.
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    flip = true;
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    flip = true;
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    flip = true;
                    rotation = 270;
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    flip = true;
                    rotation = 90;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // An unreadable EXIF block is not fatal; the defaults of rotation 0 and no flip are
            // returned.
            Logger3.warn("Can't read EXIF tags from file [%s]", str);
        }
        return new ExifInfo(rotation, flip);
    }

    /**
     * Reuses the stream only if it supports mark and reset succeeds. A failed reset is swallowed,
     * and the old stream is then closed and a new one fetched from the downloader.
     */
    protected InputStream resetStream(InputStream imageStream, ImageDecodingInfo decodingInfo) throws IOException {
        if (imageStream.markSupported()) {
            try {
                imageStream.reset();
                return imageStream;
            } catch (IOException e) {
            }
        }
        IoUtils2.closeSilently(imageStream);
        return getImageStream(decodingInfo);
    }

    /**
     * Creates {@link BitmapFactory.Options options} for image decoding.
     *
     * @param imageSize    image size info (size of image on disk)
     * @param decodingInfo Needed data for image decoding
     * @return {@link BitmapFactory.Options Options} for image decoding
     */
    protected BitmapFactory.Options createDecodingOptions(ImageSize imageSize, ImageDecodingInfo decodingInfo) {
        int scale;
        ImageScaleType type = decodingInfo.getImageScaleType();
        // NONE decodes at full size. NONE_SAFE asks computeMinImageSampleSize for a factor. All
        // other types sample toward the target size, and IN_SAMPLE_POWER_OF_2 requests a
        // power-of-two factor. An inSampleSize of 4 decodes a 4000×3000 image at about 1000×750.
        if (type == ImageScaleType.NONE) {
            scale = 1;
        } else if (type == ImageScaleType.NONE_SAFE) {
            scale = ImageSizeUtils.computeMinImageSampleSize(imageSize);
        } else {
            ImageSize targetImageSize = decodingInfo.getTargetSize();
            boolean powerOf2 = type == ImageScaleType.IN_SAMPLE_POWER_OF_2;
            scale = ImageSizeUtils.computeImageSampleSize(imageSize, targetImageSize, decodingInfo.getViewScaleType(), powerOf2);
        }
        if (scale > 1 && loggingEnabled) {
            Logger3.debug(SUBSAMPLE_MSG, imageSize, imageSize.scaleDown(scale), scale, decodingInfo.getImageKey());
        }
        // The options come from decodingInfo and are changed in place, so the sample size stays
        // set on that shared object after this call.
        BitmapFactory.Options options = decodingInfo.getDecodingOptions();
        options.inSampleSize = scale;
        return options;
    }

    protected Bitmap applyTransforms(Bitmap bitmap, ImageDecodingInfo decodingInfo, int rotation, boolean flipHorizontal) {
        Matrix matrix = new Matrix();
        ImageScaleType type = decodingInfo.getImageScaleType();
        // Only EXACTLY and EXACTLY_STRETCHED rescale after decoding, because sampling gives only
        // integer factors; the stretched flag is passed on to computeImageScale.
        if (type == ImageScaleType.EXACTLY || type == ImageScaleType.EXACTLY_STRETCHED) {
            ImageSize srcSize = new ImageSize(bitmap.getWidth(), bitmap.getHeight(), rotation);
            float scale = ImageSizeUtils.computeImageScale(srcSize, decodingInfo.getTargetSize(), decodingInfo.getViewScaleType(), type == ImageScaleType.EXACTLY_STRETCHED);
            // A scale of exactly 1 leaves the matrix without a scale component.
            if (Float.compare(scale, 1.0f) != 0) {
                matrix.setScale(scale, scale);
                if (loggingEnabled) {
                    Logger3.debug(SCALE_MSG, srcSize, srcSize.scale(scale), Float.valueOf(scale), decodingInfo.getImageKey());
                }
            }
        }
        if (flipHorizontal) {
            // postScale and postRotate append to the matrix, so the order is scale, then flip,
            // then rotation; flipping before rotating is what the mirrored EXIF cases rely on.
            matrix.postScale(-1.0f, 1.0f);
            if (loggingEnabled) {
                Logger3.debug(FLIP_MSG, decodingInfo.getImageKey());
            }
        }
        if (rotation != 0) {
            matrix.postRotate(rotation);
            if (loggingEnabled) {
                Logger3.debug(ROTATE_MSG, rotation, decodingInfo.getImageKey());
            }
        }
        // With filtering on, createBitmap can return the source bitmap itself when the matrix
        // changes nothing. The identity check keeps the returned bitmap from being recycled, and
        // the source is recycled only when a new bitmap was produced.
        Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (result != bitmap) {
            bitmap.recycle();
        }
        return result;
    }

    /**
     * Orientation read from EXIF; the no-argument constructor means no rotation and no flip.
     */
    protected static class ExifInfo {
        public final int rotation;
        public final boolean flipHorizontal;

        protected ExifInfo() {
            rotation = 0;
            flipHorizontal = false;
        }

        protected ExifInfo(int rotation, boolean flipHorizontal) {
            this.rotation = rotation;
            this.flipHorizontal = flipHorizontal;
        }
    }

    /**
     * Immutable carrier for the bounds-pass results: the sized ImageSize and its ExifInfo.
     */
    protected static class DecodeResult {
        public final ImageSize imageSize;
        public final BaseImageDecoder.ExifInfo exifInfo;

        protected DecodeResult(ImageSize imageSize, ExifInfo exifInfo) {
            this.imageSize = imageSize;
            this.exifInfo = exifInfo;
        }
    }
}
