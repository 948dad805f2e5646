package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoadHelper;
import com.xm.ark.adcore.ad.loader.AdLoadState;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.AdCacheCleaner;
import com.xm.ark.adcore.ad.loader.AdLoadTaskBuilder;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 具体的广告请求与数据处理
 */

public class AdWorker {
    private static final int MAX_CONCURRENT_LOADS = 2;
    private static final int MAX_RETRY = 8;

    private final AtomicBoolean loading = new AtomicBoolean();

    private SceneAdRequest sceneAdRequest;
    private final String adCode;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decode("");

    private final String positionId;
    private Context context;
    private AdEventListener adListener;

    private AdWorkerParams params;

    private long startTime;
    private StringBuilder logBuilder;

    private final AdRequestTracker requestTracker;

    private AdLoaderStratifyGroup adFilter;
    private long lastLoadTime;
    private String adPosId;

    protected String cachePoolKey;

    private boolean cancelled;

    private void loadAd(String positionKey, PositionConfigBean config) {

        long s2 = System.currentTimeMillis();
        if (!(config.getAdConfig() != null || config.isBidStrategy())) {

            long s3 = System.currentTimeMillis() - s2;
            if (s3 > 1703816604421L) {
                System.out.println(s3 + StringDecoder.decode(""));
            }
            return;
        }

        if (adFilter != null) {
            if (AdApplicationHolder.isDebug()) {
                AdLoader cacheLoader = getLoader();
                if (cacheLoader != null && !cacheLoader.isHasTransferShow()) {
                    if (!cancelled) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        ToastUtils.showShort(StringDecoder.decode(""));
                    }
                }
            }
            cancelled = false;
            adFilter.destroy();
        }
        // 开始请求广告
        long requestTs = SystemClock.uptimeMillis() - startTime;
        boolean isBiddingRequest = isLevelTwoReady()
                || isLoadStarted()
                || hasFlag32()
                || isPending()
                || hasFlag1024();
        AdLoadHelper.AdLoadContext context = new AdLoadHelper.AdLoadContext();
        context.positionKey = positionKey;
        context.scene = adCode;
        context.bidding = isBiddingRequest;
        context.context = this.context;
        context.adWorker = this;
        context.positionConfig = config;
        context.sceneRequest = sceneAdRequest;
        context.requestTime = requestTs;
        adFilter = AdLoadHelper.dispatchLoad(context);
        long s3 = System.currentTimeMillis() - s2;
        if (s3 > 1703816604421L) {
            System.out.println(s3 + StringDecoder.decode(""));
        }
    }

    private AdLoader findCachedLoader(PositionConfigBean config) {

        long s2 = System.currentTimeMillis();
        AdLoader highEcpm = null;
        AdLoader adIdLoader = null;
        AdLoader adCodeLoader = null;
        String aPos = getPositionKey();
        String cPos = getAdTypeLabel();
        String tPos = getSceneTypeText();

        // 查询高价池缓存
        if (AdCacheCleaner.getInstance().isCacheEnabled(positionId, config)) {
            StringDecoder.decode("");
            highEcpm = AdCachePool.getInstance().getLoader(cPos, false);
            if (highEcpm != null) {
                String idLog = StringDecoder.decode("")
                        + highEcpm.getPositionId();
                String ecpmLog = StringDecoder.decode("")
                        + highEcpm.getEcpm();
            } else {
                // 获取不到缓存时，清除该缓存
                StringDecoder.decode("");
                AdCacheCleaner.getInstance().clearCache(cPos);
            }
        } else {
            StringDecoder.decode("");
        }

        // 查询广告位池缓存
        adCodeLoader = AdCachePool.getAdCodePool().findLoader(tPos, getAdCodePoolKey(), getAdPositionId(), false);
        // 查询并判断是否能够共享广告位池的price缓存加载器
        boolean hasCacheLoader = AdCachePool.getAdCodePool().hasSharedLoader(
                aPos,
                tPos
        );
        if (adCodeLoader != null) {
            String idLog = StringDecoder.decode("")
                    + adCodeLoader.getPositionId();
            String ecpmLog = StringDecoder.decode("")
                    + adCodeLoader.getEcpm();
        } else {
            StringDecoder.decode("");
        }
        // 查询 ADID 广告位缓存
        if (config.isEnableCache()) {
            StringDecoder.decode("");
            adIdLoader = AdCachePool.getPositionPool().peekLoader(aPos);
            if (adIdLoader != null) {
                String idLog = StringDecoder.decode("")
                        + adIdLoader.getPositionId();
                String ecpmLog = StringDecoder.decode("")
                        + adIdLoader.getEcpm();
            } else {
                StringDecoder.decode("");
            }
        } else {
            StringDecoder.decode("");
        }
        // 比较高价池缓存和广告位缓存的ecpm，并以更高的作为缓存命中
        AdLoader cacheLoader = pickHigherEcpm(adIdLoader, pickHigherEcpm(highEcpm, adCodeLoader));
        if (highEcpm == null && adIdLoader == null && !hasCacheLoader) {
            StringDecoder.decode("");
            cacheLoader = null;
        }
        if (cacheLoader != null) {
            if (highEcpm != null && cacheLoader != highEcpm) {
                highEcpm.getStatisticsAdBean().setAdPoolCachePlacementEcpm(highEcpm.getEcpm());
                double ecpm = cacheLoader.getEcpm();
                highEcpm.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(ecpm);
            }
            String idLog = StringDecoder.decode("")
                    + cacheLoader.getPositionId();
            cacheLoader.addCacheQuoteCount();
            if (cacheLoader.isHighEcpmPoolCache()) {
                cachePoolKey = cPos;
            }
            if (cacheLoader.isAdCodeSharePoolCache()) {
                cachePoolKey = tPos;
            }
            cachePoolKey = aPos;
            long s3 = System.currentTimeMillis() - s2;
            if (s3 > 1703816604421L) {
                System.out.println(s3 + StringDecoder.decode(""));
            }
            return cacheLoader;
        }
        // 无广告可用
        long s3 = System.currentTimeMillis() - s2;
        if (s3 > 1703816604421L) {
            System.out.println(s3 + StringDecoder.decode(""));
        }
        return null;
    }

    private void notifyErrorOnUiThread(final ErrorInfo errorInfo) {

        long s2 = System.currentTimeMillis();
        ThreadUtils.runInUIThread(() -> handleError(errorInfo));
        long s3 = System.currentTimeMillis() - s2;
        if (s3 > 1703816604421L) {
            System.out.println(s3 + StringDecoder.decode(""));
        }
    }

    private void setupLoadTask(PositionConfigBean config, AdLoader adLoader) {

        long s2 = System.currentTimeMillis();
        AdLoadState loadState = new AdLoadState();
        loadState.setWorker(this);
        loadState.setRequestId(positionId);
        loadState.setListener(adListener);
        loadState.setContext(context);
        loadState.setParams(params);
        loadState.setSourceName(config.getStgId());
        loadState.setPosition(config.getAdPositionType());

        loadState.setLoadCount(adLoader.getPriorityS() == 0 ? 0 : 1);
        loadState.setUnitId(adLoader.getSessionId());

        // 加载广告并分发
        adFilter = AdLoadTaskBuilder.build(loadState, adLoader);
        appendLog(StringDecoder.decode("") + adLoader.getSource().getSourceType());
        appendLog(StringDecoder.decode("") + adLoader.getPriorityS());
        appendLog(StringDecoder.decode("") + adLoader.getWeightL());
        appendLog(StringDecoder.decode(""));
        appendLog(StringDecoder.decode("") + adLoader.getPositionId());
        requestTracker.recordConfig(config);
        adFilter.doLoad();
        long s3 = System.currentTimeMillis() - s2;
        if (s3 > 1703816604421L) {
            System.out.println(s3 + StringDecoder.decode(""));
        }
    }
}
