/*
 * A waterfall host that keys its cache by the unit id and owns a LoadDispatcher built from the
 * position config. After the first finishLoad that has a winner, it logs that winner. When
 * supportsPreload() allows, it then puts every other successful loader not yet transferred to show
 * into the normal cache pool. shouldUseCache() instead tries a cached loader and, on a hit, makes
 * the head loader both the cached and the top loader.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;

/**
 * 自动策略广告位的瀑布流加载组：广告源由 {@link LoadDispatcher} 按配置分层创建；
 * 胜出之外加载成功的广告源放入缓存池。
 */
public abstract class WaterfallCacheHost extends AbstractAdBatchLoader {

    protected final String positionKey;

    protected final String sourceKey;

    /**
     * 当前胜出的加载器
     */
    protected AdLoader currentLoader;

    /**
     * 从缓存池取来补上的加载器
     */
    protected AdLoader cachedLoader;

    public WaterfallCacheHost(AdLoadState adLoadState, PositionConfigBean positionConfigBean) {
        super(adLoadState, positionConfigBean);
        positionKey = adLoadState.getUnitId();
        sourceKey = adLoadState.getRequestId();
        dispatcher = new LoadDispatcher(this, positionConfigBean);
    }

    public abstract boolean isRefreshable();

    protected abstract boolean shouldRetry(AdLoader adLoader);

    public abstract void onActivityResult(Activity activity, int requestCode);

    @Override
    protected boolean shouldUseCache() {
        // On a hit the head loader becomes both the cached and the top loader, so the display path
        // finds a winner without loading.
        if (tryCacheLoader(null)) {
            cachedLoader = headLoader;
            topLoader = headLoader;
            return true;
        }
        return false;
    }

    @Override
    protected void finishLoad() {
        // Read before super.finishLoad() sets finished, so the logging and caching below run only
        // on the first call.
        boolean wasFinished = finished;
        super.finishLoad();
        // Without a winner there is nothing to log, and no losing loaders are cached.
        if (wasFinished || topLoader == null) {
            return;
        }
        onLoaderLoaded(topLoader);
        if (supportsPreload()) {
            for (AdLoader p = headLoader; p != null; p = p.getNextLoader()) {
                // The winner, failed loaders and loaders already transferred to show stay out of
                // the pool.
                if (p != topLoader && p.loadSucceed && !p.isHasTransferShow()) {
                    cacheLoader(p);
                }
            }
        }
    }

    /**
     * 胜出的广告源
     */
    protected void onLoaderLoaded(AdLoader adLoader) {
        logBuilder.append(adLoader.getPositionId()).append(':').append(adLoader.getEcpm());
    }

    protected void setLoaderState(AdLoader adLoader, boolean active) {
        if (!active) {
            adLoader.markParentHasProcess();
        }
    }

    protected void bindLoader(AdLoader current, AdLoader loaded) {
        // A null current makes the loaded loader current; otherwise only a strictly better loader
        // replaces it.
        if (current == null || isBetterThan(loaded, current)) {
            currentLoader = loaded;
        }
    }

    protected void releaseLoader(AdLoader adLoader) {
        // The current winner is never cached; any other released loader goes to the pool.
        if (adLoader != currentLoader) {
            cacheLoader(adLoader);
        }
    }

    /**
     * 放入广告位的缓存池
     */
    public void cacheLoader(AdLoader adLoader) {
        // The worker's position key is used over the unit id whenever a worker exists.
        String key = worker != null ? worker.getPositionKey() : positionKey;
        AdCachePool.getNormalAdPool().put(key, adLoader.toCache());
    }
}
