/*
 * Static helper that delegates closing to Universal Image Loader's IoUtils.closeSilently.
 */
package unnamed;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.Closeable;

final class IoUtils2 {
    private IoUtils2() {
    }

    static void closeSilently(Closeable closeable) {
        IoUtils.closeSilently(closeable);
    }
}
