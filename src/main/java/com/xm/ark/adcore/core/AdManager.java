/*
 * Keeps one AdSource per platform name. reload seeds the built-in source, and getAdSource creates
 * any other source on first request through AdComponentLoaderFactory and caches it.
 */
package com.xm.ark.adcore.core;

import com.xm.ark.adcore.ad.loader.AdComponentLoaderFactory;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.ReadyAdSource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告源注册表：按平台名取广告源。内置的互动广告源随时可用，其余由广告网络组件创建。
 */
public class AdManager {

    private static final AdManager INSTANCE = new AdManager();

    private final Map<String, AdSource> sources = new ConcurrentHashMap<>();

    private AdManager() {
        reload();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public static AdManager getInstance(SceneAdParams params) {
        return INSTANCE;
    }

    /**
     * 重新建立广告源（之后按新的参数初始化）
     */
    public void reload() {
        // Clearing drops every cached source, so the next getAdSource for a platform creates it
        // again.
        sources.clear();
        AdSource builtIn = new ReadyAdSource();
        sources.put(builtIn.getSourceType(), builtIn);
    }

    public AdSource getAdSource(String platform) {
        // ConcurrentHashMap rejects null keys, so a null platform returns null here instead of
        // throwing.
        if (platform == null) {
            return null;
        }
        // computeIfAbsent creates a platform's source once, even when threads ask at the same time
        return sources.computeIfAbsent(platform, AdComponentLoaderFactory::tryCreateAdSource);
    }
}
