/*
 * Holds a process-wide map from ad source name to AdSourceIDConfig, filled from
 * AdCacheConfig.getAdSourceIdConfigs. loadConfigs must run first, directly or through
 * reloadConfigs or clearCache, because getInstance throws IllegalStateException while no instance
 * exists. Readers then use getConfigs or getConfig, which return an empty map or null instead of
 * failing when no map is held. Each method times itself and prints the elapsed milliseconds only
 * when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

public class AdSourceConfigCache {

    public static final String TAG = StringDecoder.decryptLabel("");

    /**
     * Created only by loadConfigs and null until then, which is exactly what getInstance checks.
     */
    private static AdSourceConfigCache instance;

    private Map<String, AdSourceIDConfig> configs;

    private AdSourceConfigCache() {
        configs = new HashMap<>();
    }

    /**
     * Empties the old map object in place and then reloads, so a caller still holding that object
     * sees it empty; with no instance yet it only loads.
     */
    public static void clearCache() {
        final long start = System.currentTimeMillis();
        if (null != instance) {
            instance.configs.clear();
        }
        reloadConfigs();
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604303L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Reloads through loadConfigs, passing null for the context.
     */
    public static void reloadConfigs() {
        final long start = System.currentTimeMillis();
        loadConfigs(null);
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604303L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Creates the instance on the first call and replaces the map reference on every call, so new
     * entries are never merged with earlier ones.
     */
    @Deprecated
    public static void loadConfigs(Context context) {
        final long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceConfigCache();
        }
        instance.configs = AdCacheConfig.getAdSourceIdConfigs();
        String log = StringDecoder.decryptLabel("") + instance.configs.toString();

        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604303L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
    }

    public static AdSourceConfigCache getInstance() {
        final long start = System.currentTimeMillis();
        if (null == instance) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decryptLabel(""));
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604303L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            throw exception;
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604303L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return instance;
    }

    /**
     * When no map is held, returns a new empty map on each call, so anything put into it is not
     * kept by the cache.
     */
    public Map<String, AdSourceIDConfig> getConfigs() {
        final long start = System.currentTimeMillis();
        if (this.configs == null) {
            Map<String, AdSourceIDConfig> map = new HashMap<>();
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604303L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            return map;
        }
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604303L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return this.configs;
    }

    /**
     * Returns null both when no map is loaded and when the name is absent; a name present but
     * mapped to null also yields null, so callers cannot tell these cases apart.
     */
    public AdSourceIDConfig getConfig(String adSourceName) {
        final long start = System.currentTimeMillis();
        if (this.configs == null) {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604303L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        if (!this.configs.containsKey(adSourceName)) {
            final long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604303L) {
                System.out.println(cost + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        AdSourceIDConfig config = this.configs.get(adSourceName);
        final long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604303L) {
            System.out.println(cost + StringDecoder.decryptLabel(""));
        }
        return config;
    }
}
