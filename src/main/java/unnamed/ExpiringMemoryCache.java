/*
 * Wraps another BitmapMemoryCache and drops entries older than a maximum age, measured from their
 * last successful put. Ages are kept in a synchronized timestamp map beside the delegate. Expiry
 * is checked only in get, so keys() can still list expired entries.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ExpiringMemoryCache implements BitmapMemoryCache {

    private final long maxAgeMillis;
    private final Map<String, Long> timestamps = Collections.synchronizedMap(new HashMap<>());
    private final BitmapMemoryCache delegate;

    public ExpiringMemoryCache(BitmapMemoryCache cache, long maxAgeSeconds) {
        delegate = cache;
        // Seconds become milliseconds, e.g. 60 becomes 60000.
        maxAgeMillis = 1000L * maxAgeSeconds;
    }

    @Override
    public void clear() {
        delegate.clear();
        timestamps.clear();
    }

    @Override
    public Bitmap get(String key) {
        Long lastUsed = timestamps.get(key);
        // The limit is exceeded only when strictly greater; a key with no timestamp, such as one
        // stored in the delegate directly, is never expired here.
        if (lastUsed != null && System.currentTimeMillis() - lastUsed > maxAgeMillis) {
            delegate.remove(key);
            timestamps.remove(key);
        }
        return delegate.get(key);
    }

    @Override
    public Collection<String> keys() {
        return delegate.keys();
    }

    @Override
    public boolean put(String key, Bitmap image) {
        boolean result = delegate.put(key, image);
        // A rejected put leaves any older timestamp for that key unchanged.
        if (result) {
            timestamps.put(key, System.currentTimeMillis());
        }
        return result;
    }

    @Override
    public Bitmap remove(String key) {
        timestamps.remove(key);
        return delegate.remove(key);
    }
}
