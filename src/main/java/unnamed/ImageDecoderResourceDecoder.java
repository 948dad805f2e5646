/*
 * Adapts Glide decode options to Android's ImageDecoder. decode reads the format, downsampling,
 * hardware-bitmap and color-space options once. It then hands the subclass's decodeImage a header
 * listener that picks the allocator, memory policy, target size and color space once the image's
 * real size and color space are known. The listener only takes effect if decodeImage gives it to
 * the decoder. handles returns true for every source and options.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;

/** A base class for decoding from an {@code ImageDecoder.Source} to a valid resource type. */
@RequiresApi(Build.VERSION_CODES.P)
public abstract class ImageDecoderResourceDecoder<T> implements ResourceDecoder<ImageDecoder.Source, T> {
  private static final String TAG = "ImageDecoder";
  /**
   * Consulted for each decoded header to decide whether the requested size permits a hardware
   * allocator.
   */
  final HardwareConfigState downsampler = HardwareConfigState.getInstance();


  @Override
  public final boolean handles(
      @NonNull ImageDecoder.Source source,
      @NonNull Options options) {
    return true;
  }

  @Nullable
  @Override
  public final Resource<T> decode(
      @NonNull ImageDecoder.Source source,
      final int width,
      final int height,
      @NonNull Options options) throws IOException {
    // The options are read here, outside the listener, so the anonymous class captures them as
    // final locals.
    final DecodeFormat decodeFormat = options.get(Downsampler.DECODE_FORMAT);
    final DownsampleStrategy downsampleStrategy = options.get(DownsampleStrategy.OPTION);
    // An unset option counts as false, so a missing value is never unboxed from null.
    final boolean isHardwareConfigSafe =
        options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
    final PreferredColorSpace preferredColorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);

    return decodeImage(
        source,
        width,
        height,
        new ImageDecoder.OnHeaderDecodedListener() {
          @SuppressLint("Override")
          @Override
          public void onHeaderDecoded(
              ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
            // Falls back to a software allocator whenever hardware use is disallowed for this size
            // or by the options.
            if (downsampler.isHardwareConfigAllowed(
                width,
                height,
                isHardwareConfigSafe,
                /* isExifOrientationRequired= */ false)) {
              decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
            } else {
              decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
            }

            // An RGB_565 preference maps to the low-RAM memory policy. Every other format keeps
            // the decoder's default policy.
            if (decodeFormat == DecodeFormat.PREFER_RGB_565) {
              decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
            }

            // Returning false makes a truncated or corrupt image fail the decode instead of
            // producing a partially filled bitmap.
            decoder.setOnPartialImageListener(
                new ImageDecoder.OnPartialImageListener() {
                  @Override
                  public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
                    return false;
                  }
                });

            Size size = info.getSize();

            // SIZE_ORIGINAL on an axis means that axis uses the image's own dimension.
            int targetWidth = width == Target.SIZE_ORIGINAL ? size.getWidth() : width;
            int targetHeight = height == Target.SIZE_ORIGINAL ? size.getHeight() : height;

            // Example: a 4000x3000 image with a 1000x1000 target and a strategy returning 0.25
            // resizes to round(4000*0.25)=1000 by round(3000*0.25)=750.
            float scaleFactor =
                downsampleStrategy.getScaleFactor(
                    size.getWidth(), size.getHeight(), targetWidth, targetHeight);

            int resizeWidth = Math.round(size.getWidth() * scaleFactor);
            int resizeHeight = Math.round(size.getHeight() * scaleFactor);

            if (Log.isLoggable(TAG, Log.VERBOSE)) {
              String message =
                  "Resizing from ["
                      + size.getWidth()
                      + "x"
                      + size.getHeight()
                      + "] to ["
                      + resizeWidth
                      + "x"
                      + resizeHeight
                      + "] scaleFactor: "
                      + scaleFactor;
            }

            decoder.setTargetSize(resizeWidth, resizeHeight);

           if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
             // Display P3 is chosen only when it was requested and the source's color space is
             // non-null and wide gamut. Every other case uses sRGB.
             boolean isP3Eligible =
                 preferredColorSpace == PreferredColorSpace.DISPLAY_P3
                     && info.getColorSpace() != null
                     && info.getColorSpace().isWideGamut();

             decoder.setTargetColorSpace(
                 ColorSpace.get(
                     isP3Eligible ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
           } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
             decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
           }
          }
        });
  }

  /**
   * Returns a resource containing the result of decoding the given source at the given dimensions.
   *
   * @param source A non-null {@link ImageDecoder.Source} to decode from.
   * @param requestedWidth The requested output width in pixels, or {@link Target#SIZE_ORIGINAL}.
   * @param requestedHeight The requested output height in pixels, or {@link Target#SIZE_ORIGINAL}.
   * @param onHeaderDecodedListener A non-null {@link ImageDecoder.OnHeaderDecodedListener} that
   *     configures the decoder once the image header is known.
   */
  @Nullable
  protected abstract Resource<T> decodeImage(
      @NonNull ImageDecoder.Source source,
      int requestedWidth,
      int requestedHeight,
      @NonNull ImageDecoder.OnHeaderDecodedListener onHeaderDecodedListener)
      throws IOException;
}
