package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.controller.AdDispatcher;
import com.xm.ark.adcore.ad.controller.AdPlan;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdChain;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.WorkerConfig;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsUploader;

public class AdWorker {

    private static final int STATE_INIT = 1;
    private static final int FLAG_4 = 4;
    private static final int FLAG_32 = 32;

    private final String positionId;
    private final String adCode;
    private final AtomicBoolean loadingState;
    private final AdRequestTracker requestTracker;
    private String adPositionId;   // 广告位 vAdPosId
    private int adType;   //广告位类型
    private String adPosId;  //广告位类型名称
    private SceneAdRequest sceneAdRequest;
    private Context context;

    private AdWorkerParams params;
    private WorkerConfig workerConfig;
    private AdLoaderStratifyGroup adFilter;
    private List<IAdListener> adListeners = new CopyOnWriteArrayList<>();
    private AdEventListener adListener;
    private AdLoader adLoader;

    private boolean enabled;

    private long startTime;
    volatile boolean adFailed;
    private final AtomicBoolean loading = new AtomicBoolean();
    private int requestCount = 0;
    protected String cachePoolKey;

    /**
     * 广告请求入口
     */
  private void requestAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!AdApplicationHolder.isInitialized()) {
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decryptLabel(""));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816604421L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
            }
            return;
        }
         //如果当前正在加载广告，直接返回
        boolean hasLoader = isLoading();
        if (hasLoader) {
            StringDecoder.decryptLabel("");
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816604421L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
            }
            return;
        }
        //策略关闭或已有缓存时，触发预加载
        boolean bidEnabled = AdLoaderConfig.getInstance().isBidEnabled();
        boolean cacheAvailable = AdCacheConfig.isCacheAvailable();
        if (!bidEnabled || cacheAvailable) {
            if (!bidEnabled) {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
            } else {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
            }
            //启动预加载
            if (!AdLoaderConfig.getInstance().isPreloading()) {
                AdLoaderConfig.getInstance().startPreload();
            } else {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
            }
        }
         adFailed = false;
        //关闭当前广告位,直接上报失败并return
        GlobalConfigBean globalConfig = AdCacheConfig.getGlobalConfig();
        List closeList = globalConfig == null ? null : globalConfig.closePositionList;
        String closeListStr = StringDecoder.decryptLabel("") + GlobalConfigBean.listToString(closeList);
        if (closeList != null && closeList.size() > 0 && closeList.contains(positionId)) {
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            if (adListener != null) {
                adListener.onAdFailed(StringDecoder.decryptLabel(""));
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816604421L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
            }
            return;
        }
        requestTracker.begin();
         if (isPending()) {
            String label = StringDecoder.decryptLabel("") + positionId;
            CommonCachedExecutors.getInstance().execute(this::runResetOnUiThread);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816604421L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
            }
            return;
        }
        if (hasFlag1024()) {
            String label = StringDecoder.decryptLabel("") + positionId;
            CommonCachedExecutors.getInstance().execute(this::loadInBackground);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816604421L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
            }
            return;
        }
         //记录加载开始时间
        startTime = SystemClock.uptimeMillis();
         //获取广告位配置
        PositionConfigBean positionConfig = AdCacheConfig.getPositionConfig(positionId);
        int pricingMode = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
        String logInfo = StringDecoder.decryptLabel("")
                + getPositionId2() + StringDecoder.decryptLabel("") + AdPlan.describeState(pricingMode);
        String sessionId = AdStatisticsUploader.generateSessionId();
         boolean levelOneReady = isLevelOneReady();
         if (levelOneReady) {
            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();
            statisticsAdBean.setAdPosId(positionId);//设置广告位Id
            statisticsAdBean.setSessionId(sessionId);//设置广告会话Id
            AdStatisticsUploader.report(statisticsAdBean);

            //如果有广告位配置，则更新广告位相关信息
              if (positionConfig != null) {
                adPositionId = positionConfig.getVAdPosId();
                adType = positionConfig.getAdPositionType();
                adPosId = positionConfig.getAdPositionTypeName();
                requestTracker.bindBean(positionConfig, sessionId);
                cachePoolKey = getPositionKey();
                if (!TextUtils.isEmpty(adPositionId)) {
                    boolean canForward = AdCacheManager.getInstance().loadOrQueue(adPositionId, this);
                    if (canForward) {
                        String logMsg = positionId + " " + adPositionId + StringDecoder.decryptLabel("");
                        long l = System.currentTimeMillis() - currentTimeMillis;
                        if (l > 1703816604421L) {
                            System.out.println(l + StringDecoder.decryptLabel(""));
                        }
                        return;
                    } else {
                        String logMsg = positionId + " " + adPositionId + StringDecoder.decryptLabel("");
                    }
                }
            }
             // CAS原子操作设置loading状态，保证加载安全
            if (!loadingState.compareAndSet(false, true)) {
                // 正在加载，重复请求
               StringDecoder.decryptLabel("");
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703816604421L) {
                    System.out.println(l + StringDecoder.decryptLabel(""));
                }
                 return;
            }

            if (!isAllReady()) {
                AdLoader currentLoader = getLoader();
                boolean finished = currentLoader == null || currentLoader.isHasTransferShow();
                if (!finished) {
                    // 已有尚未展示的广告，直接回调加载成功
                     StringDecoder.decryptLabel("");
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1703816604421L) {
                        System.out.println(l + StringDecoder.decryptLabel(""));
                    }
                    return;
                }
            }
          String adScene = getParams() != null ? getParams().getAdScene() : null;
            requestTracker.setScene(adScene);

             if (positionConfig != null) {
                adPositionId = positionConfig.getVAdPosId();
                adType = positionConfig.getAdPositionType();
                adPosId = positionConfig.getAdPositionTypeName();
                AdLoader cachedLoader = findCachedLoader(positionConfig);
                if (cachedLoader != null) {
                    prepareLoader(positionConfig, cachedLoader, sessionId);
                    boolean abroad = AdPlan.isActiveCode(pricingMode);
                    if (!abroad) {
                        AdPlan token = AdPlan.builder()
                                .source(adCode)
                                .label(positionId)
                                .sessionId(sessionId)
                                .ratio(getPrice())
                                .state(getState())
                                .type(pricingMode).build();
                       AdDispatcher.getInstance(context).dispatch(token);
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1703816604421L) {
                        System.out.println(l + StringDecoder.decryptLabel(""));
                    }
                    return;
                }
            }
         }
        if (isCancelled() && positionConfig != null) {
            adPositionId = positionConfig.getVAdPosId();
            adType = positionConfig.getAdPositionType();
            adPosId = positionConfig.getAdPositionTypeName();
            cachePoolKey = getPositionKey();
            if (adLoader != null) {
                setupLoadTask(positionConfig, adLoader);
                String logMsg = positionId + " " + adPositionId + StringDecoder.decryptLabel("");
            }
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816604421L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
            }
            return;
        }
         // 从缓存池中取广告
        if (isSceneEnabled() && positionConfig != null) {
            adPositionId = positionConfig.getVAdPosId();
            String cacheKey = getPositionKey();
            Object cachedAd = AdCachePool.getInstance().getCached(cacheKey);
            if (cachedAd != null) {
                String logMsg = positionId + " " + adPositionId + StringDecoder.decryptLabel("");
                requestTracker.markShown(positionConfig);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703816604421L) {
                    System.out.println(l + StringDecoder.decryptLabel(""));
                }
                return;
            }
        }
         String loadingMsg = StringDecoder.decryptLabel("") + positionId + StringDecoder.decryptLabel("");
        getOrCreateStatistics(sessionId).setStartTime(SystemClock.uptimeMillis());
         // 构建广告计划并分发请求
        AdPlan plan = AdPlan.builder()
                .source(adCode)
                .label(positionId) // 广告位ID
                .sessionId(sessionId)
                .ratio(getPrice())
                .state(getState())
                .type(pricingMode)
                .listener(new ConfigLoadListener(this, sessionId))
                .build();
         AdDispatcher.getInstance(context).dispatch(plan);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816604421L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
    }

    /**
      * 上报错误
     * @param error 错误信息
     */
    private void reportError(ErrorInfo error) {
        long currentTimeMillis = System.currentTimeMillis();
         requestTracker.reportError(this, getLoader(), error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816604422L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
    }
     /**
     * 根据 adFilter 分组链中是否存在单个或多个 loader 的分组，生成状态描述，
     * 并写入当前会话的统计记录。
     * @param sessionId 当前广告会话 ID，用于查找对应统计记录
     */
    private void updateStatus(String sessionId) {
        long currentTimeMillis = System.currentTimeMillis();
        // 是否存在 loader 少于两个的分组
        boolean hasOne = false;
        // 是否存在多个 loader 的分组
        boolean hasMulti = false;
        AdLoaderStratifyGroup current = adFilter;
        boolean isChain = adFilter instanceof AdChain;
        // 向上遍历检测所有分组
        while (current != null) {
            if (current.getLoaderCount() < 2) {
                if (!hasOne) {
                    hasOne = true;
                }
            } else {
                if (!hasMulti) {
                    hasMulti = true;
                }
            }
            if (hasOne && hasMulti) {
                break;
            }
            // 回到父分组
            current = current.getParentGroup();
        }
        String statusText;
        if (hasMulti) {
            if (isChain) {
                statusText = StringDecoder.decryptLabel("");
            } else {
                statusText = StringDecoder.decryptLabel("");
            }
        } else {
            if (isChain) {
                statusText = StringDecoder.decryptLabel("");
            } else {
                statusText = StringDecoder.decryptLabel("");
            }
        }
         // 找到当前会话的统计对象并更新
        getOrCreateStatistics(sessionId).setStatusText(statusText);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816604421L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
    }

}
