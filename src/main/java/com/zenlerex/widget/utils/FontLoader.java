package com.zenlerex.widget.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.telravik.tool.utils.DebugLog;

/**
 * Utility to load Typeface from file paths with simple in-memory caching.
 */
public final class FontLoader {


    public static final FontLoader INSTANCE = new FontLoader();

    /**
     * The cache is keyed by file path and holds only typefaces that loaded successfully.
     */
    private static final SimpleLruCache<String, Typeface> typefaceCache = new SimpleLruCache<String, Typeface>();

    private FontLoader() {
        // Private constructor
    }


    /**
     * Load a Typeface from the provided file path. Falls back to default typeface on failure.
     */
    public final Typeface loadTypeface(Context context, String path) {
        // A null or empty path returns DEFAULT without touching the cache.
        if (TextUtils.isEmpty(path)) {
            Typeface defaultTypeface = Typeface.DEFAULT;
            DebugLog.logTaggedPair("XMWidgetLog",   "Typeface default");
            return defaultTypeface;
        } else {
            try {
                Typeface cached;
                if ((cached = (Typeface)typefaceCache.get(path)) != null) {
                    return cached;
                } else {

                    Typeface loaded;
                    // createFromFile throws for a missing or unreadable file. The catch below
                    // returns DEFAULT without caching it, so the load is retried on every call.
                    if ((loaded = Typeface.createFromFile(path)) != null) {
                        typefaceCache.put(path, loaded);
                    }

                    return loaded;
                }
            } catch (Exception e) {
                return Typeface.DEFAULT;
            }
        }
    }


}
