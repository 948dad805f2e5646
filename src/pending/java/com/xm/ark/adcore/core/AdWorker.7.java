package com.xm.ark.adcore.core;

import android.app.Activity;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.cache.AdLoaderComparator;
import com.xm.ark.adcore.ad.data.AdInfo;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdCacheStrategy;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.WorkerConfig;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdWorker {

    private static final int STATE_INIT = 1 << 0;
    private static final int STATE_READY = 1 << 4;
    private static final int STATE_PENDING = 1 << 6;
    private static final int STATE_EXPIRED = 1 << 9;
    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decryptLabel("");

    private final String positionId;
    private int adType;

    private boolean cancelled;

    private WorkerConfig workerConfig;

    private String adPositionId;
    private final Map<String, AdStatisticsRecord> statisticsMap = new ConcurrentHashMap<>();
    private StringBuilder logBuilder;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;
    private long lastLoadTime;

    private long createdTime;

    private ICacheOperate cacheOperate;
    private AdLoader adLoader;
    private String adSourceId;
    private AdLoaderStratifyGroup adFilter;


    private final String adCode;

    private AdEventListener adListener;


    private final AdRequestTracker requestTracker;

    public String getAdPositionId() {
        long startTime = System.currentTimeMillis();
        String result = adPositionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void loadAd(Activity activity, AdWorkerParams params) {
        long startTime = System.currentTimeMillis();
        loadAd(activity, -1, params);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }


    AdStatisticsRecord getOrCreateStatistics(String action) {
        long startTime = System.currentTimeMillis();
        AdStatisticsRecord result;
        if (statisticsMap.containsKey(action)) {
            result = statisticsMap.get(action);
        } else {
            AdStatisticsRecord statisticsRecord = new AdStatisticsRecord();
            statisticsRecord.setCached(AdLoaderConfig.getInstance().isCacheEnabled(positionId));
            statisticsMap.put(action, statisticsRecord);
            result = statisticsRecord;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public AdInfo getAdInfo() {
        long startTime = System.currentTimeMillis();
        AdInfo result;
        AdLoader loader = getLoader();
        if (loader != null) {
            AdInfo info = loader.getAdInfo();
            result = info;
        } else {
            result = null;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public int getState() {
        long startTime = System.currentTimeMillis();
        if (hasFlag4()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604422L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return 2;
        }
        if (isLoadStarted()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604422L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return 3;
        }
        if (hasFlag256()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604422L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return 4;
        }
        if (isExpired()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604422L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return 5;
        }
        if (hasFlag1024()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604422L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return 6;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return -1;
    }

    public void markReady() {
        long startTime = System.currentTimeMillis();
        setFlag(STATE_READY);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(STATE_EXPIRED);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public boolean isReady2() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(STATE_READY);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public AdLoader chooseLoader(boolean ignoreAnimatorPower, boolean ignoreExpiredTime) {
        long startTime = System.currentTimeMillis();
        final String poskey = getPositionKey();
        final String adTypeStr = getAdTypeLabel();
        final String sceneTypeStr = getSceneTypeText();
        final String adPositionId = getAdTypeText();

        List<AdLoader> temp = new ArrayList<>();
        if (ignoreAnimatorPower) {
            temp.add(AdCachePool.getTypeCache().getTypeLoader(adTypeStr, ignoreExpiredTime));
        }
        temp.add(AdCachePool.getSceneCache().getSceneLoader(sceneTypeStr, getPositionId2(), getAdPositionId(), ignoreExpiredTime));
        temp.add(AdCachePool.getPositionCache().getPositionLoader(poskey, ignoreExpiredTime));

        PositionConfigBean cfg = AdCacheConfig.getPositionConfig(positionId);
        if (AdCacheStrategy.getInstance().useExtraTypeCache(positionId, cfg)) {
            temp.add(AdCachePool.getExtraTypeCache().getExtraTypeLoader(adPositionId, ignoreExpiredTime));
        }
        // the loader that sorts first is the one used
        Collections.sort(temp, new AdLoaderComparator());

        AdLoader result = temp.get(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public long getSourceValue(String sourceKey) {
        long startTime = System.currentTimeMillis();
        long result = requestTracker.getValue(sourceKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public IAdListener2 getAdListener() {
        long startTime = System.currentTimeMillis();
        AdEventListener result = adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void recordStatistics(String action, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        AdStatisticsRecord record = getOrCreateStatistics(action);
        StatisticsAdBean adBean = adLoader.getStatisticsAdBean();
        StatisticsAdBean localBean = record.getAdBean();
        if (localBean != null) {
            localBean.setCsjRequestId(adBean.getCsjRequestId());
            localBean.setPlacementRequestId(adBean.getPlacementRequestId());
            localBean.setSourceId(adBean.getSourceId());
            localBean.setPlacementId(adBean.getPlacementId());
            localBean.setAdEcpm(adBean.getAdEcpm());
            localBean.setAdEcpmReveal(adBean.getTrueEcpm());
            localBean.setOpenShare(adBean.isOpenShare());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public AdSource getAdSource() {
        long startTime = System.currentTimeMillis();
        AdSource result = null;
        AdLoader loader = getLoader();
        if (loader != null) {
            result = loader.getSource();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public String getAdTypeText() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setWorkerConfig(WorkerConfig workerConfig) {
        long startTime = System.currentTimeMillis();
        resetFlags2();
        this.workerConfig = workerConfig;
        setFlag(1024);
        refreshState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public boolean isPending() {
        long startTime = System.currentTimeMillis();
        boolean result = hasFlag(STATE_PENDING);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public void setAdLoader(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        resetFlags2();
        setFlag(8);
        this.adLoader = adLoader;
        refreshState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public String getStatisticsValue(String action) {
        long startTime = System.currentTimeMillis();
        String result = getOrCreateStatistics(action).getMessage();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setHighEcpmConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig, long lastLoadTime, long createdTime) {
        long startTime = System.currentTimeMillis();
        resetFlags2();
        setFlag(STATE_PENDING);
        this.highEcpmConfig = highEcpmConfig;
        this.lastLoadTime = lastLoadTime;
        this.createdTime = createdTime;
        refreshState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void runRefresh() {
        long startTime = System.currentTimeMillis();
        ThreadUtils.runInUIThread(this::doRefresh, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        resetFlags2();
        setFlag(256);
        setFlag(2);
        refreshState();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }


    public boolean isLoaderAllowed(AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        AdLoaderStratifyGroup filter = adFilter;
        if (filter != null) {
            boolean result = filter.isAllowed(adLoader2);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604422L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    public String appendLog(String message) {
        long startTime = System.currentTimeMillis();
        String result;
        if (!AdApplicationHolder.isLogEnabled()) {
            result = StringDecoder.decryptLabel("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604421L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        }

        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }

        logBuilder.append(message);
        logBuilder.append("\n");
        result = logBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public AdStatisticsBean getSourceStatistics() {
        long startTime = System.currentTimeMillis();
        AdStatisticsBean result = requestTracker.getStatistics();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public String getPositionId2() {
        long startTime = System.currentTimeMillis();
        String result = positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }


    public String getAdTypeLabel() {
        long startTime = System.currentTimeMillis();
        String result = String.valueOf(adType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void setExtraInfo(String sourceId) {
        long startTime = System.currentTimeMillis();
        this.adSourceId = sourceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void cacheLoader(String positionId, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        getCacheOperate().addCache(positionId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

}
