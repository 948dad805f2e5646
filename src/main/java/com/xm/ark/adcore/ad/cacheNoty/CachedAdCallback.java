/*
 * Callback for a cached-ad query; cacheAdInfo is null when no cached ad exists.
 */
package com.xm.ark.adcore.ad.cacheNoty;

import com.xm.ark.adcore.core.bean.CacheAdInfo;

/**
 * 查询缓存广告的结果，没有时为 null
 */
public interface CachedAdCallback {

    void onResult(CacheAdInfo cacheAdInfo);
}
