/*
 * Builds bitmap memory-cache keys of the form uri_WIDTHxHEIGHT and scans a BitmapMemoryCache by
 * key prefix, so every size cached for one URI can be found, collected or evicted together. The
 * comparator orders keys by the text before the last underscore and ignores the size suffix.
 */
package unnamed;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class CacheKeyUtils {

    private static final String SIZE_SEPARATOR = "x";
    private static final String KEY_SEPARATOR = "_";

    private CacheKeyUtils() {
    }

    /**
     * For uri "img.png" and a 100 by 50 size the key is "img.png_100x50"; passing "img.png_" as a
     * prefix to the methods below then matches every cached size of that URI.
     */
    public static String buildCacheKey(String uri, ImageSize targetSize) {
        return new StringBuilder(uri).append(KEY_SEPARATOR).append(targetSize.getWidth()).append(SIZE_SEPARATOR).append(targetSize.getHeight()).toString();
    }

    /**
     * Matching keys are gathered first and removed afterwards, so the cache never changes while
     * keys() is being iterated.
     */
    public static void removeKeysWithPrefix(String keyPrefix, BitmapMemoryCache cache) {
        List<String> keysToRemove = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(keyPrefix)) {
                keysToRemove.add(key);
            }
        }
        for (String key : keysToRemove) {
            cache.remove(key);
        }
    }


    /**
     * Bitmaps come back in the order keys() yields their keys; no matching key gives an empty
     * list.
     */
    public static List<Bitmap> getBitmapsWithPrefix(String keyPrefix, BitmapMemoryCache cache) {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(keyPrefix)) {
                bitmaps.add(cache.get(key));
            }
        }
        return bitmaps;
    }

    public static List<String> getKeysWithPrefix(String keyPrefix, BitmapMemoryCache cache) {
        List<String> keys = new ArrayList<>();
        for (String key : cache.keys()) {
            if (key.startsWith(keyPrefix)) {
                keys.add(key);
            }
        }
        return keys;
    }

    /**
     * Keys that differ only in size compare as equal, e.g. "a_10x10" and "a_20x20" give 0; a key
     * with no "_" makes substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    public static Comparator<String> keyComparator() {
        return new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                int index1 = key1.lastIndexOf(KEY_SEPARATOR);
                int index2 = key2.lastIndexOf(KEY_SEPARATOR);
                return key1.substring(0, index1).compareTo(key2.substring(0, index2));
            }
        };
    }
}
