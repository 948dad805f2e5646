package com.xm.ark.adcore.core;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.Keep;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.wp.host.StringDecoder;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告处理类
 * 负责广告加载状态与缓存处理等ad逻辑相关内容
 */
public class AdWorker {

    private static final int REQUEST_FLAG_32 = 32;
    private static final int REQUEST_FLAG_8 = 8;

    protected String cachePoolKey;
    private long requestStartTime;

    public static AdWorker copy(AdWorker source) {
        Context context = source.context;
        if (context == null) {
            context = AdApplicationHolder.getApplication();
        }
        AdWorkerParams params = source.params;
        if (params != null) {
            params.resetEventDataJsonObject();
        }
        return new AdWorker(context, source.sceneAdRequest, source.params);
    }

    private void runResetOnUiThread() {
        ThreadUtils.runInUIThread(this::doResetOnUiThread);
    }

    private Context context;
    private String adSourceId;
    private SceneAdRequest sceneAdRequest;
    private String adPositionId;
    private AdWorkerParams params;
    private long createdTime;
    private int adType;
    private final String positionId;
    private final String workerTag;
    private boolean enabled;
    private ICacheOperate cacheOperate;
    private AdLoaderStratifyGroup adFilter;
    private AdEventListener adListener;
    volatile boolean adFailed;
    private final AtomicBoolean loadingState;
    private List<IAdListener> adListeners = new CopyOnWriteArrayList<>();
    private int requestFlags = 0;


    private void resetFlags2() {
        requestFlags = 0;
    }

    private boolean hasFlag(int flag) {
        return (requestFlags & flag) == flag;
    }

    private void clearFlag(int flag) {
        requestFlags = requestFlags & (~flag);
    }

    private final Handler mainHandler;

    private void cancelAndMarkDestroyed() {
        mainHandler.removeCallbacksAndMessages(null);
        loadingState.compareAndSet(true, false);
        enabled = true;
    }

    private void release() {
        // 重置加载状态
        loadingState.compareAndSet(true, false);
        if (!enabled) {
            AdCacheManager.getInstance().failWaiting(this);
        }
    }


    /**
     * 比较两个对象的价格，取其价格更高的对象
     *
     * @param first  对象1
     * @param second 对象2
     * @return 比较后得到的对象
     */
    private AdLoader pickHigherEcpm(AdLoader first, AdLoader second) {
        if (second != null) {
            if (first != null) {
                return (first.getEcpm() >= second.getEcpm()) ? first : second;
            } else {
                return second;
            }
        }
        // 如果第二个为空，则返回第一个
        return first;
    }


    public void incrementCount(String tag) {
        AdStatisticsRecord bean = getOrCreateStatistics(tag);
        bean.setSlotIndex(bean.getSlotIndex() + 1);
    }


    public void setAdListener(IAdListener adListener) {
        this.adListener = new AdEventListener(adListener, adListeners) {
            @Override
            public void onAdLoaded() {
                String tag = AdWorker.this + StringDecoder.decode("");
                cancelAndMarkDestroyed();
                super.onAdLoaded();
                if (AdWorker.this.isLoading()) {
                    AdLoader loader = AdWorker.this.getLoader();
                    if (loader != null
                            && !loader.isHasTransferShow()
                            && !loader.isCache()
                            && loader.getPriorityS() != 0) {
                        boolean isMemoryCacheTag = AdWorker.this.isPending();
                        if (isMemoryCacheTag) {
                            AdCachePool.getMemoryCache().cacheLoader(AdWorker.this.cachePoolKey, loader);
                        } else {
                            AdCachePool.getDiskCache().putLoader(AdWorker.this.cachePoolKey, loader);
                        }
                    }
                }
            }

            @Override
            public void onAdClosed() {
                AdWorker.this.adClosed = true;
                super.onAdClosed();
            }


            @Override
            public void onAdShowed() {
                ThreadUtils.runInUIThread(this::recordShow);
                super.onAdShowed();
            }

            private void recordShow() {
                mAdRequestTracker.recordShow(AdWorker.this, AdWorker.this.getLoader());
            }

            @Override
            public void onAdFailed(String msg) {
                String tag = AdWorker.this + StringDecoder.decode("");
                cancelAndMarkDestroyed();
                if (StringDecoder.decode("").equals(msg)) {
                    adFailed = true;
                }

                super.onAdFailed(msg);
            }

            @Override
            public void onAdShowFailed(ErrorInfo error) {
                notifyErrorOnUiThread(error);
                super.onAdShowFailed(error);
            }
        };
    }


    public boolean isLoadStarted() {
        return hasFlag(4);
    }


    public void restart() {
        resetFlags2();
        addFlag(512);
        addFlag(2);
        startLoad();
    }

    @Keep
    public boolean isReady() {
        if (adFilter != null) {
            return adFilter.isReady();
        }
        return false;
    }

    @Keep
    public void loadPushCacheSafe() {
        resetFlags2();
        addFlag(2);
        addFlag(128);
        startLoad();
    }


    public void applyBidInfo(String adPositionName, AutoStrategyManager.SelectedStrategy selected) {
        if (selected == null) {
            return;
        }
        AdStatisticsRecord record = getOrCreateStatistics(adPositionName);
        StatisticsAdBean bean = record.getAdBean();
        if (bean != null) {
            bean.setBidSourceId(selected.platform);
            bean.setBidSourceIdMax(selected.positionName);
            bean.setBidPrice(selected.bidPrice);
            bean.setBidPriceMax(selected.minPrice);
            bean.setAutoStrategyVersion(selected.strategyId);
            if (bean.getAutoStrategyTypeConfig() >= 0) {
                bean.setAutoStrategyType(bean.getAutoStrategyTypeConfig());
            } else {
                bean.setAutoStrategyType(2);
            }

            if (selected.item != null) {
                bean.setBidLevel(selected.item.getAbscissa());
                bean.setBidRange(selected.item.getBidPriceLow(), selected.item.getBidPriceHigh());
            }
        }
    }


}
