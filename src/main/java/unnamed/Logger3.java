package unnamed;

import com.nostra13.universalimageloader.utils.L;

/**
 * The log of the image-loader copies, written through Universal Image Loader's {@link L}.
 */
final class Logger3 {
    private Logger3() {
    }

    static void debug(String message, Object... args) {
        L.d(message, args);
    }

    static void warn(String message, Object... args) {
        L.w(message, args);
    }

    static void error(String message, Object... args) {
        L.e(message, args);
    }

    static void printError(Throwable ex) {
        L.e(ex);
    }
}
