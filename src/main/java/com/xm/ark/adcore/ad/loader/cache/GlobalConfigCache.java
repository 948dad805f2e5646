/*
 * Records when a global config was saved and for how many minutes it stays valid. isExpired
 * compares wall-clock elapsed time against that: for example, 60 minutes go stale after more than
 * 3,600,000 ms.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

/**
 * 全局配置的缓存时间，过期后需要重新请求
 */
public class GlobalConfigCache {

    public long saveTime;

    public int cacheMinutes;

    public GlobalConfigCache() {
    }

    public GlobalConfigCache(GlobalConfigBean configBean) {
        this.saveTime = System.currentTimeMillis();
        this.cacheMinutes = configBean.cacheMinutes;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() - saveTime > cacheMinutes * 60_000L;
    }
}
