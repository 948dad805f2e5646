/*
 * Stores one long timestamp in shared preferences and keeps an in-memory copy of it. getCachedTime
 * re-reads preferences whenever now is more than 30000 ms past the cached value. setCachedTime
 * writes preferences and the memory copy together. Each method prints its elapsed time only when
 * it passes a fixed threshold.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class CacheTimeStore {
    private static final int CACHE_DURATION_MS = 30000;
    private final SharePrefenceUtils prefs;
    /**
     * Starting at zero forces the first getCachedTime to read preferences, since now minus 0
     * exceeds the window.
     */
    private long cachedTime = 0;

    public CacheTimeStore() {
        this.prefs = new SharePrefenceUtils(AdApplicationHolder.getApplication(), StringDecoder.decryptLabel(""));
    }

    public long getCachedTime() {
        long time = System.currentTimeMillis();
        long currentTime = System.currentTimeMillis();
        // The window is measured against the stored timestamp itself, not against the last read. A
        // value set within the last 30 s is served from memory; an older one is re-read on every
        // call.
        if ((currentTime - cachedTime) > CACHE_DURATION_MS) {
            cachedTime = prefs.getLong(StringDecoder.decryptLabel(""));
        }
        long result = cachedTime;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816604532L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setCachedTime(long time) {
        long start = System.currentTimeMillis();
        // Preferences are written before the memory copy, and both end up holding the same value,
        // so the next get returns it.
        prefs.putLong(StringDecoder.decryptLabel(""), time);
        this.cachedTime = time;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1703816604532L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    public long getCacheDuration() {
        long time = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1703816604532L){
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        // This is the same fixed 30000 ms window that getCachedTime uses.
        return CACHE_DURATION_MS;
    }
}
