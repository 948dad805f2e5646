/*
 * Lets a caller take a cached loader for one ad, and add loaders, without knowing which pool is
 * behind it.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

/**
 * 一个广告对象使用的缓存池操作
 */
public interface ICacheOperate {

    /**
     * 取出缓存的加载器
     */
    AdLoader findLoader(String sdkAdId, String sessionId, int strategyId);

    void addCache(String key, AdLoader loader);
}
