package com.xm.ark.adcore.core;

import android.app.Activity;
import android.text.TextUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdChain;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.adcore.core.bean.ReportBean;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdWorker {
    private AdEventListener adListener;
    private static final int FLAG_4 = 4;//1 << 2
    private static final int FLAG_32 = 32;//1 << 5
    private static final int FLAG_1024 = 1024;//1 << 10
    private final AtomicBoolean loading = new AtomicBoolean();
    private ReportBean cacheBean;
    private AdLoaderStratifyGroup adFilter;
    private boolean active;
    /**
     * 状态标记
     */
    private int flags = 0;
    private final String positionId;
    private StringBuilder logBuilder;
    private int adType;
    private String adPositionId;
    private AdWorkerParams params;
    private List<IAdListener> adListeners = new CopyOnWriteArrayList<>();
    private ICacheOperate cacheOperate;
    private SceneAdRequest sceneAdRequest;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem spConfigBean;
    private final AtomicBoolean atomicFlag;
    private final AdWorkerDelegate delegate;

    public void loadAd(Activity activity, int adType, AdWorkerParams params) {
        long currentTimeMillis = System.currentTimeMillis();
        if (params != null) {
            this.params = params;
        }
        ThreadUtils.runInUIThread(() -> doLoadAd(activity, adType));
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean loadingState = this.loading.get();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return loadingState;
    }

    public void setAdPath(SceneAdPath adPath) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adPath == null) {
            StringDecoder.decryptLabel("");
            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1703816604421L) {
                System.out.println(useTime + StringDecoder.decryptLabel(""));
            }
            return;
        }
        String pathInfo = StringDecoder.decryptLabel("")
                + adPath.getActivityEntrance() + StringDecoder.decryptLabel("")
                + adPath.getActivitySource();
        sceneAdRequest.setAdPath(adPath);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public void setHasAutoConfig(String key, boolean hasAutoConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        getOrCreateStatistics(key).getStatBean().setHasAutoConfig(hasAutoConfig);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public boolean isSupportNativeRender() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = getLoader() != null && getLoader().isSupportNativeRender();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 获取日志内容
     *
     * @return 日志内容字符串
     */
    public String getInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        if (logBuilder == null) {
            logBuilder = new StringBuilder("");
        }
        String info = logBuilder.toString();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return info;
    }

    public boolean isActive() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = this.active;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getFlagsBinary() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = Integer.toBinaryString(this.flags);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 获取竞价广告的Ecpm上限
     *
     * @return 竞价广告Ecpm上限值，如果配置对象为null则返回null
     */
    public Double getBidLimitEcpm() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.spConfigBean == null) {
            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1703816604421L) {
                System.out.println(useTime + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        Double result = this.spConfigBean.bidLimitEcpm;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 获取指定key的重试计数
     *
     * @param key 计数器键值
     * @return 计数器当前值
     */
    public int getRetryCount(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatisticsRecord record = getOrCreateStatistics(key);
        int result = record.getRetryCount();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void loadAdByType(Activity activity, int adType) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(activity, adType, null);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 获取广告场景类型
     * @return 广告场景类型
     */
    public int getSceneType() {
        long currentTimeMillis = System.currentTimeMillis();
        int result = this.adType;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void closeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
        AdLoader currentLoader = getLoader();
        if (currentLoader != null) {
            releaseLoader(currentLoader);
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.adPositionId)) {
            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1703816604421L) {
                System.out.println(useTime + StringDecoder.decryptLabel(""));
            }
            return this.positionId;
        }
        String result = this.adPositionId;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public AdWorkerParams getParams() {
        long currentTimeMillis = System.currentTimeMillis();
        AdWorkerParams result = this.params;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 判断是否存在标志位4
     * @return  是否存在
     */
    public boolean hasFlag4() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_4);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 判断是否存在标志位32
     * @return  是否存在
     */
    public boolean hasFlag32() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_32);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    void addAdListener(IAdListener adListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adListeners.add(adListener);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 判断是否存在标志位256
     * @return  是否存在
     */
    public boolean hasFlag256() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(256);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public AdLoader getLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader loader = null;
        if (this.adFilter != null) {
            loader = this.adFilter.getNextAvailableLoader();
            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1703816604422L) {
                System.out.println(useTime + StringDecoder.decryptLabel(""));
            }
            return loader;
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return null;
    }

    public AdLoader getCacheLoader(String sdkAdId, String error, int concurrentStartFlag) {
        long currentTimeMillis = System.currentTimeMillis();
        ICacheOperate cacheOperate = getCacheOperate();
        AdLoader result = cacheOperate.findLoader(sdkAdId, error, concurrentStartFlag);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 设置指定key的加载计数
     *
     * @param key   计数器键值
     * @param count 计数值
     */
    public void setLoadCount(String key, int count) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatisticsRecord record = getOrCreateStatistics(key);
        record.setLoadCount(count);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 重置状态标志，设置标志位512与32后刷新
     */
    public void resetFlags() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags2();
        setFlag(512);
        setFlag(FLAG_32);
        refreshFlags();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 增加指定键对应的重试计数
     *
     * @param key 用于标识需要增加计数的键值
     */
    public void increaseLoadSuccess(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        AdStatisticsRecord record = getOrCreateStatistics(key);
        record.setRetryCount(record.getRetryCount() + 1);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public void saveToCache(String s) {
        long currentTimeMillis = System.currentTimeMillis();
        ICacheOperate cacheOperate = getCacheOperate();
        if (isPending()) {
            AdCachePool.getPendingPool().put(s, cacheOperate);
        } else if (hasFlag1024()) {
            AdCachePool.getBiddingPool().put(s, cacheOperate);
        } else {
            AdCachePool.getDefaultPool().put(s, cacheOperate);
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 重置状态并设置特定标志位
     * 重置所有标志位，设置标志位为2，最后刷新状态
     */
    public void resetWithFlag2() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags2();
        setFlag(2);
        refreshFlags();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 判断是否存在标志位1024
     * @return  是否存在
     */
    public boolean hasFlag1024() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasFlag(FLAG_1024);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public Double getPrice() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.cacheBean == null) {
            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1703816604421L) {
                System.out.println(useTime + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        Double result = this.cacheBean.getRatio();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 获取场景类型文本描述
     *
     * @return 场景类型的字符串表示
     */
    public String getSceneTypeText() {
        long currentTimeMillis = System.currentTimeMillis();
        String result = String.valueOf(this.adType);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void resetFlagsAndRefresh() {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags2();
        setFlag(256);
        setFlag(FLAG_32);
        refreshFlags();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public void loadAdDefault(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        loadAd(activity, -1, null);
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public void setPriceBean(ReportBean indicator) {
        long currentTimeMillis = System.currentTimeMillis();
        resetFlags2();
        setFlag(4);
        this.cacheBean = indicator;
        refreshFlags();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public AdLoaderStratifyGroup getRootLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderStratifyGroup result = this.adFilter;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * 统计广告加载器链表中元素的数量
     *
     * @return 返回当前加载器链表中节点的总数
     */
    public int countLoaders() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderStratifyGroup adLoaderStratifyGroup = this.adFilter;
        if (adLoaderStratifyGroup instanceof AdChain) {
            adLoaderStratifyGroup = ((AdChain) adLoaderStratifyGroup).getHead();
        }
        int count = 0;
        while (adLoaderStratifyGroup != null) {
            AdLoaderStratifyGroup parentGroup = adLoaderStratifyGroup.getParentGroup();
            adLoaderStratifyGroup = parentGroup;
            count++;
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return count;
    }
}
