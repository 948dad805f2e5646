package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdConfigCallback;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsUploader;

public class AdWorker
{

    private static final int DEFAULT_BUFFER_SIZE = 512;

    private long startTime;

    private String cacheKey;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private boolean cancelled;

    protected String cachePoolKey;

    private StringBuilder logBuilder;

    private boolean endCallback;

    private final AtomicBoolean loading = new AtomicBoolean();

    private Context context;

    private final String positionId;

    private final String adCode;

    private AdWorkerParams params;

    private SceneAdRequest sceneAdRequest;

    private final AdRequestTracker requestTracker;


    private static class ConfigLoadListener implements AdConfigCallback
    {
        private final String sessionId;
        private final AdWorker worker;

        @Override
        public void onConfigLoaded(PositionConfigBean configBean)
        {
            long startMillis = System.currentTimeMillis();
            AdWorker current = this.worker;
            if (current != null && !current.isLoading()) {
                worker.vAdPosId = configBean.getVAdPosId();
                worker.adPositionType = configBean.getAdPositionType();
                worker.adPositionTypeName = configBean.getAdPositionTypeName();
                worker.requestTracker.onConfig(configBean, sessionId);

                // 为广告窗口绑定缓存池
                if (!worker.isPending() && !worker.hasFlag1024()) {
                    worker.cachePoolKey = worker.getPositionKey();
                } else {
                    worker.cachePoolKey = String.valueOf(configBean.getAdPositionType());
                }

                if (configBean.isAutoStrategy() || configBean.isBidStrategy()) {
                    String tag = AdStatisticsUploader.TAG;
                    String logMessage = worker.getPositionId()
                            + StringDecoder.decryptLabel("");
                    AdLoaderConfig.getInstance().prepare();
                }

                if (worker.isLevelOneReady()) {
                    if (!TextUtils.isEmpty(worker.cacheKey)) {
                        if (AdCacheManager.getInstance().loadOrQueue(worker.cacheKey, worker)) {
                            String logMessage = StringDecoder.decryptLabel("")
                                    + worker.positionId
                                    + StringDecoder.decryptLabel("")
                                    + worker.cacheKey
                                    + StringDecoder.decryptLabel("");
                            long elapsed = System.currentTimeMillis() - startMillis;
                            if (elapsed > 1703816604420L) {
                                System.out.println(elapsed + StringDecoder.decryptLabel(""));
                            }
                            return;
                        }
                        String logMessage = StringDecoder.decryptLabel("")
                                + worker.positionId
                                + StringDecoder.decryptLabel("")
                                + worker.cacheKey
                                + StringDecoder.decryptLabel("");
                    }

                    AdLoader headLoader = worker.getLevelOneLoader(configBean);
                    if (headLoader != null) {
                        worker.loadWithLoader(configBean, headLoader, sessionId);
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1703816604420L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                        return;
                    }
                }

                if (worker.isAllTypeCacheEnabled() && worker.cachedAdTypes != null) {
                    worker.loadFromCachedTypes(configBean, worker.cachedAdTypes);
                    String logMessage = worker.positionId + " " + worker.cacheKey
                            + StringDecoder.decryptLabel("");
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703816604420L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                if (worker.isSceneEnabled() && AdCachePool.getInstance().findCache(worker.cachePoolKey) != null) {
                    String logMessage = worker.positionId + " " + worker.cacheKey
                            + StringDecoder.decryptLabel("");
                    worker.requestTracker.onCacheHit(configBean);

                    if (worker.adWorkerListener != null) {
                        worker.adWorkerListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703816604420L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                worker.requestTracker.onStartLoad(configBean);

                int adPositionType = configBean.getAdPositionType();
                int bestWaitDuration = AdLoaderConfig.getInstance().getTypeConfig(adPositionType)
                        .stratifyBestWaiting;
                AdStatisticsRecord currentRecord = worker.getOrCreateStatistics(sessionId);
                long eventTime = currentRecord.getSequenceNumber();
                final int configResultCode = 0;
                if (configBean.isEmpty() && !TextUtils.isEmpty(configBean.getStgId())) {
                    StatisticsAdBean resultBean = StatisticsAdBean
                            .makeCommonStatisticsAdBean(configBean);

                    resultBean.setTargetAdWorkerHashCode(worker.hashCode());

                    AdStatisticsUploader.fillPositionConfig(resultBean, configBean);
                    resultBean.setSessionId(sessionId);
                    resultBean.setAdPosId(worker.positionId);
                    resultBean.setStartRequestTime(SystemClock.uptimeMillis());
                    if (worker.isHighEcpmMode()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else if (worker.isPending()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else if (worker.hasFlag1024()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else if (worker.isPreloadMode()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else if (worker.isPushMode()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else {
                        resultBean.setStgType(configBean.isConfigFromCache() ? StringDecoder
                                .decryptLabel("") : StringDecoder.decryptLabel(""));
                    }

                    resultBean.setUseLocalStg(configBean.isConfigFromCache());
                    if (worker.isPending()) {
                        resultBean.setFinishRequestTime(worker.openConfigFinishTime);
                    } else {
                        resultBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    }

                    resultBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    resultBean.setConfigResultCode(configResultCode);
                    resultBean.setStratifyBestWaiting(bestWaitDuration);
                    resultBean.setLoadMode(worker.getLoadMode());

                    if (worker.params != null) {
                        resultBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                    }

                    AdStatisticsUploader.uploadStgRequest(resultBean);
                    String logMessage = worker.positionId + " " + worker.cacheKey
                            + StringDecoder.decryptLabel("");

                    ThreadUtils.runInUIThread(() -> notifyEmptyConfig(configBean));
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703816604420L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                long eventTime1 = SystemClock.uptimeMillis();
                currentRecord.setEventTime(eventTime1);

                StatisticsAdBean statisticsAdBean = StatisticsAdBean
                        .makeCommonStatisticsAdBean(configBean);
                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(worker.positionId);
                statisticsAdBean.setStartRequestTime(eventTime1);
                if (worker.isHighEcpmMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isPending()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.hasFlag1024()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isPreloadMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isPushMode()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else {
                    statisticsAdBean.setStgType(configBean.isConfigFromCache() ? StringDecoder
                            .decryptLabel("") : StringDecoder.decryptLabel(""));
                }
                long bestWaiting = bestWaitDuration;
                statisticsAdBean.setStratifyBestWaiting(bestWaiting);
                statisticsAdBean.setUseLocalStg(configBean.isConfigFromCache());
                statisticsAdBean.setFetchLocalStgReason(configBean.getUseLocalStgReason());
                statisticsAdBean.setLoadMode(worker.getLoadMode());
                if (worker.params != null) {
                    statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                statisticsAdBean.setCachePrice(worker.getCachePrice());
                AdStatisticsUploader.fillPositionConfig(statisticsAdBean, configBean);
                currentRecord.setAdBean(statisticsAdBean);

                StatisticsAdBean resultBean = StatisticsAdBean
                        .makeCommonStatisticsAdBean(configBean);
                AdStatisticsUploader.fillPositionConfig(resultBean, configBean);
                resultBean.setSessionId(sessionId);
                resultBean.setTargetAdWorkerHashCode(worker.hashCode());
                resultBean.setAdPosId(worker.positionId);
                resultBean.setStartRequestTime(eventTime);

                if (worker.isHighEcpmMode()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isPending()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.hasFlag1024()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isPreloadMode()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isPushMode()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else {
                    resultBean.setStgType(configBean.isConfigFromCache() ? StringDecoder
                            .decryptLabel("") : StringDecoder.decryptLabel(""));
                }
                resultBean.setUseLocalStg(configBean.isConfigFromCache());
                resultBean.setFetchLocalStgReason(configBean.getUseLocalStgReason());

                if (worker.isPending()) {
                    resultBean.setFinishRequestTime(worker.openConfigFinishTime);
                } else {
                    resultBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                resultBean.setConfigResultCode(configResultCode);
                resultBean.setStratifyBestWaiting(bestWaiting);
                resultBean.setLoadMode(worker.getLoadMode());
                if (worker.params != null) {
                    resultBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                AdStatisticsUploader.uploadStgRequest(resultBean);

                worker.appendLog(StringDecoder.decryptLabel("") + worker.adCode);
                worker.appendLog(StringDecoder.decryptLabel("") + worker.positionId);
                worker.appendLog(StringDecoder.decryptLabel("") + configBean
                        .getCpAdPosId());
                worker.appendLog(StringDecoder.decryptLabel("") + configBean
                        .getVAdPosId());
                worker.appendLog(StringDecoder.decryptLabel("") + configBean
                        .getAdPosName());
                worker.appendLog(StringDecoder.decryptLabel("") + configBean.getStgId());

                String loadLogMessage = StringDecoder.decryptLabel("")
                        + worker.adCode
                        + StringDecoder.decryptLabel("")
                        + worker.positionId
                        + StringDecoder.decryptLabel("");
                String positionLogMessage = StringDecoder.decryptLabel("")
                        + worker.adCode
                        + StringDecoder.decryptLabel("")
                        + worker.positionId
                        + StringDecoder.decryptLabel("") + configBean.getVAdPosId();
                worker.prepareLoaders(sessionId, configBean);

                if (worker.loaderChain == null) {
                    String noLoaderMessage = StringDecoder.decryptLabel("")
                            + worker.adCode
                            + StringDecoder.decryptLabel("")
                            + worker.positionId
                            + StringDecoder.decryptLabel("");

                    ThreadUtils.runInUIThread(() -> notifyNoLoader());
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703816604420L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                worker.beginLoad(sessionId);
                String startMessage = StringDecoder.decryptLabel("") + worker.positionId;
                worker.loadTimedOut = false;
                worker.loaderChain.startLoad();
                int loadersCount = worker.countLoaders();
                worker.handler.removeCallbacksAndMessages(null);
                Handler handler = worker.handler;
                AdWorker timeoutWorker = this.worker;
                // 超时时长为单个加载器超时乘以加载器数量
                handler.postDelayed(() ->
                {
                    long timeoutStartMillis = System.currentTimeMillis();
                    timeoutWorker.onLoadTimeout();
                    long timeoutElapsed = System.currentTimeMillis() - timeoutStartMillis;
                    if (timeoutElapsed > 1703816604420L) {
                        System.out.println(timeoutElapsed + StringDecoder.decryptLabel(""));
                    }
                }, worker.loaderChain.getLoadTimeout() * loadersCount);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1703816604420L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return;
            }
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1703816604420L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
        }

    }
}
