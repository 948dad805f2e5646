/*
 * Immutable event whose single flag says whether cache monitoring should run (true) or stop
 * (false).
 */
package com.xm.ark.adcore.ad.cacheNoty;

/**
 * 开始/停止缓存监控的事件
 */
public class CacheStateEvent {

    private final boolean enabled;

    public CacheStateEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
