package com.xm.ark.adcore.core;
import android.os.SystemClock;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdRequest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsUploader;

public class AdWorker {
    private final String adCode;
    protected String cachePoolKey;
    private AdWorkerParams params;
    private final AtomicBoolean loading = new AtomicBoolean();
    private String adPosId;
    private boolean enabled;
    private List<IAdListener> adListeners = new CopyOnWriteArrayList<>();
    private ICacheOperate cacheOperate;
    private com.xm.ark.adcore.core.bean.ReportBean cacheBean;
    private String adSourceId;
    private long lastLoadTime;
    private AdLoaderStratifyGroup adFilter;
    private com.xm.ark.adcore.ad.listener.AdEventListener adListener;
    private SceneAdRequest sceneAdRequest;
    private final AdRequestTracker requestTracker;

    private final String positionId;

    public boolean isCached(String sessionId) {{
            long alertStartTime = System.currentTimeMillis();
            boolean cached = getOrCreateStatistics(sessionId).getCached();
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604421L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
            ;
            return cached;
        }

    }

    /**
     * 预加载的所有广告位是否全部加载失败
     */
    public boolean isAllReady() {{
            long alertStartTime = System.currentTimeMillis();
            if (adFilter == null) {
                {
                    long alertEndTime = System.currentTimeMillis();
                    if (alertEndTime - alertStartTime >
                            1703816604422L)
                        System.out.println(
                                (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
                }
                ;
                return true;
            }
            AdLoaderStratifyGroup temp = adFilter;
            while (temp != null) {
                if (!temp.isAllFailed()) {
                    {
                        long alertEndTime = System.currentTimeMillis();
                        if (alertEndTime - alertStartTime >
                                1703816604422L)
                            System.out.println(
                                    (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
                    }
                    ;
                    return false;
                }
                temp = temp.getParentGroup();
            }
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604422L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
            ;
            return true;
        }

    }

    public boolean isLevelTwoReady() {{
            long alertStartTime = System.currentTimeMillis();
            boolean levelTwoReady = hasFlag(2);
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604421L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
            ;
            return levelTwoReady;
        }

    }

    public boolean isLevelOneReady() {{
            long alertStartTime = System.currentTimeMillis();
            boolean levelOneReady = hasFlag(1);
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604421L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
            ;
            return levelOneReady;
        }

    }

    public void release() {
        {
            long alertStartTime = System.currentTimeMillis();
            prepareFlagChange();
            setFlag(32);
            commitFlagChange();
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604421L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
        }
    }

    public synchronized void handleLoadResult(String sessionId) {
        long alertStartTime = System.currentTimeMillis();
        AdStatisticsRecord statistics = getOrCreateStatistics(sessionId);
        boolean ready = statistics.getReady();
        int fillCount = statistics.getSlotIndex();
        int autoConfigWtfCount = statistics.getAutoConfigWtfCount();
        int unitRequestNum = statistics.getRetryCount();
        String unitRequestType = statistics.getMessage();
        StatisticsAdBean returnStatisticsAdBean = statistics.getAdBean();
        boolean useLocalStg = returnStatisticsAdBean.isUseLocalStg();
        String fetchLocalStgReason = returnStatisticsAdBean.getFetchLocalStgReason();

        returnStatisticsAdBean.setMSessionId(requestTracker.getSessionId());
        if (!ready) {
            AdLoader loader = getLoader();
            long adStartTime =  returnStatisticsAdBean != null?  returnStatisticsAdBean.getStartRequestTime(): statistics.getEventTime();
            long adFinishTime = SystemClock.uptimeMillis();

            if (loader != null) {
                StatisticsAdBean statisticsAdBean;
                if (loader.isAdCodeSharePoolCache() && !loader.getSessionId().equals(sessionId)) {
                    // 广告位共享
                    statisticsAdBean = returnStatisticsAdBean;
                    StringDecoder.decode("");
                    String shareMessage = StringDecoder.decode("") + positionId;
                    StringDecoder.decode("");
                    if (isLoadStarted()) {
                        statisticsAdBean.setCurrentPlacementId(statisticsAdBean.getPlacementId());
                        statisticsAdBean.setCurrentSourceId(statisticsAdBean.getSourceId());
                        statisticsAdBean.setCurrentPlacementEcpm(statisticsAdBean.getAdEcpm());
                        statisticsAdBean.setCurrentPlacementPriority(statisticsAdBean.getPriority());
                        statisticsAdBean.setCacheTake(SystemClock.elapsedRealtime() - cacheBean.getTimestamp());
                    }
                } else {
                    statisticsAdBean = loader.getStatisticsAdBean();
                    statisticsAdBean.setPlacementId(loader.getPositionId());
                    if (isLoadStarted()) {
                        statisticsAdBean.setCurrentPlacementId(loader.getPositionId());
                        statisticsAdBean.setCurrentSourceId(loader.getSource().getSourceType());
                        statisticsAdBean.setCurrentPlacementEcpm(loader.getEcpm());
                        statisticsAdBean.setCurrentPlacementPriority(loader.getStatisticsAdBean().getPriority());
                        statisticsAdBean.setCacheTake(loader.getCacheTime() - cacheBean.getTimestamp());
                    }
                }
                String loadedMessage = StringDecoder.decode("") + positionId;
                String placementMessage = StringDecoder.decode("") + statisticsAdBean.getPlacementId() + StringDecoder.decode("") + statisticsAdBean.getAdPosId() + StringDecoder.decode("") + statisticsAdBean.getAdEcpm();

                fillStatisticsBean(statisticsAdBean, getSourceStatistics());
                if (isLoadStarted()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                    statisticsAdBean.setCachePlacementId(cacheBean.getUrl());
                    statisticsAdBean.setCacheSourceId(cacheBean.getLabel());
                    statisticsAdBean.setCachePlacementEcpm(cacheBean.getRatio());
                    statisticsAdBean.setCachePlacementPriority(cacheBean.getTitle());
                } else if (isPending()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (hasFlag1024()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (hasFlag256()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isExpired()) {
                    statisticsAdBean.setStgType(StringDecoder.decode(""));
                }

                if (loader.getTargetWorker() != null) {
                    statisticsAdBean.setTargetAdWorkerHashCode(loader.getTargetWorker().hashCode());
                }

                // autoConfig属性赋值
                statisticsAdBean.setHasAutoConfig(returnStatisticsAdBean.getHasAutoConfig());
                statisticsAdBean.setFillCount(fillCount);
                statisticsAdBean.setAutoConfigWtfCount(autoConfigWtfCount);
                statisticsAdBean.setUnitRequestNum(unitRequestNum);
                statisticsAdBean.setUnitRequestType(unitRequestType);
                statisticsAdBean.setUseLocalStg(useLocalStg);
                statisticsAdBean.setFetchLocalStgReason(fetchLocalStgReason);
                long eventTime = statistics.getEventTime();
                long adRequestTake = adFinishTime - eventTime;
                if (adRequestTake <= 0) {
                    adRequestTake = SystemClock.uptimeMillis() - eventTime;
                }
                requestTracker.recordRequestTake(adRequestTake);

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String takeMessage = StringDecoder.decode("") + statisticsAdBean.getPlacementId() + StringDecoder.decode("") + adRequestTake;
                StringDecoder.decode("");
                StringDecoder.decode("");
                if (adFilter != null && adFilter.getStrategyConfig() != null) {
                    adFilter.getStrategyConfig().uploadLoadResult(statisticsAdBean, eventTime, adFinishTime, adRequestTake);
                } else {
                    AdStatisticsUploader.uploadLoadResult(statisticsAdBean, eventTime, adFinishTime, adRequestTake);
                }

                statistics.setReady(true);
                // 需要发布就绪通知
                if (statistics.getSuccess()) {
                    statistics.setSuccess(false);
                    requestTracker.notifyReady(adFilter);
                }

                AdLoader loaderCopy = loader;
                statisticsAdBean = loaderCopy.getStatisticsAdBean();
                BidRecordManager.getInstance().notifyLoaded(
                        true,
                        statisticsAdBean.getSessionId(),
                        loaderCopy.getSourceSessionId(),
                        statisticsAdBean.getAdPosId(),
                        loaderCopy.getPositionId(),
                        loaderCopy.getPositionType(),
                        statisticsAdBean.getTrueEcpm(),
                        statisticsAdBean.getSourceId(),
                        false,
                        System.currentTimeMillis()
                );
            } else if (returnStatisticsAdBean != null) {
                // loader不存在，但是上报异常的上报
                fillStatisticsBean(returnStatisticsAdBean, getSourceStatistics());

                if (isLoadStarted()) {
                    returnStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isPending()) {
                    returnStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (hasFlag1024()) {
                    returnStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (hasFlag256()) {
                    returnStatisticsAdBean.setStgType(StringDecoder.decode(""));
                } else if (isExpired()) {
                    returnStatisticsAdBean.setStgType(StringDecoder.decode(""));
                }

                returnStatisticsAdBean.setTargetAdWorkerHashCode(hashCode());
                returnStatisticsAdBean.setFillCount(fillCount);
                returnStatisticsAdBean.setAutoConfigWtfCount(autoConfigWtfCount);
                returnStatisticsAdBean.setUnitRequestNum(unitRequestNum);
                returnStatisticsAdBean.setUnitRequestType(unitRequestType);
                returnStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                if (adFilter != null && adFilter.getStrategyConfig() != null) {
                    adFilter.getStrategyConfig().uploadLoadResult(returnStatisticsAdBean, adStartTime, adFinishTime,
                            returnStatisticsAdBean.getAdRequestTake());
                } else {
                    AdStatisticsUploader.uploadLoadResult(returnStatisticsAdBean, adStartTime, adFinishTime,
                            returnStatisticsAdBean.getAdRequestTake());
                }

                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                String takeMessage = StringDecoder.decode("") + positionId + StringDecoder.decode("") + returnStatisticsAdBean.getAdRequestTake();
                StringDecoder.decode("");
                StringDecoder.decode("");
                requestTracker.recordRequestTake(returnStatisticsAdBean.getAdRequestTake());
                statistics.setReady(true);
                // 需要发布就绪通知
                if (statistics.getSuccess()) {
                    statistics.setSuccess(false);
                    requestTracker.notifyReady(adFilter);
                }
            }
            if (adFilter != null && adFilter.getStrategyConfig() != null) {
                adFilter.getStrategyConfig().onLoadResultHandled();
            }
        } else {
            String readyMessage = StringDecoder.decode("") + positionId;
            StringDecoder.decode("");
        }
        saveToCache(cachePoolKey);
        {
            long alertEndTime = System.currentTimeMillis();
            if (alertEndTime - alertStartTime >
                    1703816604422L)
                System.out.println(
                        (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
        }
    }

    public void reload() {
        {
            long alertStartTime = System.currentTimeMillis();
            String key = this + StringDecoder.decode("");
            prepareFlagChange();
            setFlag(1);
            commitFlagChange();
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604421L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
        }
    }

    public ICacheOperate getCacheOperate() {{
            long alertStartTime = System.currentTimeMillis();
            if (cacheOperate != null) {
                {
                    long alertEndTime = System.currentTimeMillis();
                    if (alertEndTime - alertStartTime >
                            1703816604422L)
                        System.out.println(
                                (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
                }
                ;
                return cacheOperate;
            }
            if (isPending()) {
                cacheOperate = AdCachePool.getPendingPool(cachePoolKey);
            } else if (hasFlag1024()) {
                cacheOperate = AdCachePool.getAlternatePool(cachePoolKey);
            } else {
                cacheOperate = AdCachePool.getDefaultPool(cachePoolKey);
            }
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604422L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
            ;
            return cacheOperate;
        }

    }

    public String getSessionId() {{
            long alertStartTime = System.currentTimeMillis();
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604421L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
            ;
            return adSourceId;
        }

    }

    public String getPositionId() {{
            long alertStartTime = System.currentTimeMillis();
            {
                long alertEndTime = System.currentTimeMillis();
                if (alertEndTime - alertStartTime >
                        1703816604421L)
                    System.out.println(
                            (long) (alertEndTime - alertStartTime) + StringDecoder.decode(""));
            }
            ;
            return cachePoolKey;
        }

    }
}
