/*
 * Builds the statistics listener used when a cached ad is shown, choosing it by the cache pool the
 * loader came from: high-eCPM, ad-code-share, bottom, or the normal pool otherwise. On
 * onAdStatistics, each listener writes the pool's state string onto the bean, uploads the bean
 * with the pool key and the loader's position id, and tells the pool the ad was shown. It then
 * overwrites the bean's state string with the pool's state after that call. The listeners differ
 * only in the pool they use and in which worker value serves as the pool key.
 */
package com.xm.ark.adcore.ad.loader.manager;

import androidx.annotation.NonNull;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCodeSharePool;
import com.xm.ark.adcore.ad.loader.cache.BottomAdPool;
import com.xm.ark.adcore.ad.loader.cache.HighEcpmAdPool;
import com.xm.ark.adcore.ad.loader.cache.NormalAdPool;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import unnamed.AdStatisticsListener;
import unnamed.AdStatisticsUploader;

/**
 * 缓存相关的监听器，目前先给广告的展示来使用
 */
public class CachePoolListenerFactory {
    /**
     * The pool flags are checked in a fixed order, so a loader flagged for several pools gets the
     * high-eCPM listener first, then ad-code-share, then bottom. A loader with no flag set gets
     * the normal-pool listener.
     */
    public static AdStatisticsListener createListener(@NonNull AdLoader adLoader, AdWorker worker, String originalScene) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatisticsListener listener;
        if (adLoader.isHighEcpmPoolCache()) {
            listener = new HighEcpmPoolListener(worker, originalScene);
        } else if (adLoader.isAdCodeSharePoolCache()) {
            listener = new AdCodeSharePoolListener(worker, originalScene);
        } else if (adLoader.isBottomAdPoolCache()) {
            listener = new BottomAdPoolListener(worker, originalScene);
        } else {
            listener = new DefaultPoolListener(worker, originalScene);
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1703816604369L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return listener;
    }

    /**
     * Uses the normal pool, keyed by the worker's position id.
     */
    private static final class DefaultPoolListener implements AdStatisticsListener {
        /**
         * Supplies the pool key, which is read on each callback rather than at construction.
         */
        private final AdWorker worker;
        private final String originalScene;

        public DefaultPoolListener(AdWorker worker, String originalScene) {
            this.worker = worker;
            this.originalScene = originalScene;
        }

        @Override
        public void onAdStatistics(StatisticsAdBean bean, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String cacheScene = worker.getPositionId();
            String traceId = StringDecoder.decryptLabel("") + adLoader.getSceneAdId() + StringDecoder.decryptLabel("") + adLoader.getPositionId()
                            + StringDecoder.decryptLabel("") + cacheScene;

            NormalAdPool adCachePool = AdCachePool.getNormalAdPool();
            // Captures the pool state before the upload and before onAdShow is called.
            bean.setCachePoolStrWhenAdShow(adCachePool.getCachePoolStr(cacheScene));

            AdStatisticsUploader.upload(bean, cacheScene, 3, adLoader.getPositionId());

            // Reports the show under the same key used for both state snapshots.
            adCachePool.onAdShow(cacheScene, adLoader);

            // Replaces the earlier snapshot with the state after onAdShow, so anything reading the
            // bean afterwards sees the post-show value.
            bean.setCachePoolStrWhenAdShow(adCachePool.getCachePoolStr(cacheScene));
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1703816604369L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Same sequence as the default listener, but against the ad-code-share pool, keyed by the
     * worker's scene type text.
     */
    private static final class AdCodeSharePoolListener implements AdStatisticsListener {
        private final AdWorker worker;
        private final String originalScene;

        public AdCodeSharePoolListener(AdWorker worker, String originalScene) {
            this.worker = worker;
            this.originalScene = originalScene;
        }

        @Override
        public void onAdStatistics(StatisticsAdBean bean, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String cacheScene = worker.getSceneTypeText();
            String traceId = StringDecoder.decryptLabel("") + adLoader.getSceneAdId() + StringDecoder.decryptLabel("") + adLoader.getPositionId()
                            + StringDecoder.decryptLabel("") + cacheScene;

            AdCodeSharePool adCodeSharePool = AdCachePool.getAdCodeSharePool();
            // Pre-show snapshot, taken before the upload.
            bean.setCachePoolStrWhenAdShow(adCodeSharePool.getCachePoolStr(cacheScene));

            AdStatisticsUploader.upload(bean, cacheScene, 3, adLoader.getPositionId());

            adCodeSharePool.onAdShow(cacheScene, adLoader);

            // Post-show state overwrites the snapshot on the same bean.
            bean.setCachePoolStrWhenAdShow(adCodeSharePool.getCachePoolStr(cacheScene));
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1703816604369L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Same sequence against the high-eCPM pool, keyed by the worker's ad type label.
     */
    private static final class HighEcpmPoolListener implements AdStatisticsListener {
        private final String originalScene;
        private final AdWorker worker;

        public HighEcpmPoolListener(AdWorker worker, String originalScene) {
            this.originalScene = originalScene;
            this.worker = worker;
        }

        @Override
        public void onAdStatistics(StatisticsAdBean bean, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String highEcpmPoolCache = worker.getAdTypeLabel();
            String traceId = StringDecoder.decryptLabel("") + adLoader.getSceneAdId() + StringDecoder.decryptLabel("") + adLoader.getPositionId()
                            + StringDecoder.decryptLabel("") + highEcpmPoolCache;

            HighEcpmAdPool adCachePool = AdCachePool.getHighEcpmAdPool();
            // Pre-show snapshot, taken before the upload.
            bean.setCachePoolStrWhenAdShow(adCachePool.getCachePoolStr(highEcpmPoolCache));

            AdStatisticsUploader.upload(bean, highEcpmPoolCache, 3, adLoader.getPositionId());

            adCachePool.onAdShow(highEcpmPoolCache, adLoader);

            // Post-show state overwrites the snapshot on the same bean.
            bean.setCachePoolStrWhenAdShow(adCachePool.getCachePoolStr(highEcpmPoolCache));
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1703816604368L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Same sequence against the bottom pool, keyed by the worker's ad type text.
     */
    private static final class BottomAdPoolListener implements AdStatisticsListener {
        private final String originalScene;
        private final AdWorker worker;

        public BottomAdPoolListener(AdWorker worker, String originalScene) {
            this.originalScene = originalScene;
            this.worker = worker;
        }

        @Override
        public void onAdStatistics(StatisticsAdBean bean, AdLoader adLoader) {
            long currentTimeMillis = System.currentTimeMillis();
            String bottomCachePool = worker.getAdTypeText();
            String traceId = StringDecoder.decryptLabel("") + adLoader.getSceneAdId() + StringDecoder.decryptLabel("") + adLoader.getPositionId()
                            + StringDecoder.decryptLabel("") + bottomCachePool;

            BottomAdPool bottomAdPool = AdCachePool.getBottomAdPool();
            // Pre-show snapshot, taken before the upload.
            bean.setCachePoolStrWhenAdShow(bottomAdPool.getCachePoolStr(bottomCachePool));

            AdStatisticsUploader.upload(bean, bottomCachePool, 3, adLoader.getPositionId());

            bottomAdPool.onAdShow(bottomCachePool, adLoader);

            // Post-show state overwrites the snapshot on the same bean.
            bean.setCachePoolStrWhenAdShow(bottomAdPool.getCachePoolStr(bottomCachePool));
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1703816604368L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
        }
    }
}
