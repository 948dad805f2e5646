package com.xm.ark.adcore.ad.loader.cache;

/**
 * 见 {@link AdCachePool}
 */
public class AdCodeSharePool extends CachePool {
}
