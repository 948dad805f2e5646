/*
 * Pairs a cache key with a timestamp; both are set only by the constructor and read back through
 * the getters, with no setters.
 */
package com.xm.ark.adcore.core;

import com.wp.host.StringDecoder;

public class CacheRecord {
    private String cacheKey;
    private long timestamp;

    /**
     * Stores the arguments as given, with no check on a null key or on the timestamp's range.
     */
    public CacheRecord(String cacheKey, long timestamp) {
        this.cacheKey = cacheKey;
        this.timestamp = timestamp;
    }

    public String getCacheKey() {
        long time$ = System.currentTimeMillis();
        String result = this.cacheKey;
        if (System.currentTimeMillis() - time$ > 1703816604425L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public long getTimestamp() {
        long time$ = System.currentTimeMillis();
        long result = this.timestamp;
        if (System.currentTimeMillis() - time$ > 1703816604425L) {
            System.out.println(System.currentTimeMillis() - time$ + StringDecoder.decryptLabel(""));
        }
        return result;
    }
}
