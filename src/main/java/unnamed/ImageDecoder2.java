package unnamed;

import com.nostra13.universalimageloader.core.decode.ImageDecoder;

/**
 * Decodes an image into a bitmap: Universal Image Loader's {@link ImageDecoder}.
 */
public interface ImageDecoder2 extends ImageDecoder {
}
