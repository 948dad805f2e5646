package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import androidx.annotation.NonNull;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdLoadState;
import com.xm.ark.adcore.ad.loader.AdLoadTaskBuilder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.AdResultBean;
import com.xm.ark.adcore.core.bean.ReportBean;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.ThreadUtils;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.AdStatisticsUploader;

public class AdWorker {

    private static final int DEFAULT_BUFFER_SIZE = 512;

    private static final int MAX_RETRY = 8;

    protected String cachePoolKey;

    private String adPosId;
    private String adPositionId;

    private final String adCode;

    private final String positionId;

    private String adSourceId;

    private Context context;

    private AdLoaderStratifyGroup adFilter;

    private boolean enabled;

    volatile boolean adFailed;

    private AdWorkerParams params;

    private SceneAdRequest sceneAdRequest;

    private long loadTime;

    private long startTime;

    private long finishTime;

    private AdEventListener adListener;

    private long lastLoadTime;

    private StringBuilder logBuilder;

    private AdLoader adLoader;

    private boolean active;

    private boolean completed;

    private int loadStage;

    private ICacheOperate cacheOperate;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmConfig;

    private ReportBean reportBean;

    private final Handler handler;

    private final Map<String, AdStatisticsRecord> statisticsMap = new ConcurrentHashMap<>();

    private final AtomicBoolean loading = new AtomicBoolean();

    /**
     * 状态标记位
     */
    private int flags = 0;

    // 状态标记常量

    private static final int FLAG_32 = 32;

    private static final int FLAG_128 = 1 << 7;

    private static final int FLAG_256 = 1 << 8;

    private static final int FLAG_1024 = 1 << 10;

    private static final int STATE_INIT = 1;

    private static final int STATE_PENDING = 1 << 6;

    private static final int STATE_READY = 1 << 4;

    private static final int MAX_CONCURRENT_LOADS = 2;

    private static final int FLAG_4 = 1 << 2;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decryptLabel("");

    private AdResultBean workerConfig;

    private final AdRequestTracker requestTracker;

    private final AtomicBoolean loadingState;

    private List<IAdListener> adListeners = new CopyOnWriteArrayList<>();

    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest) {
        this(context, sceneAdRequest, null, null);
    }

    /**
     * 释放 Worker 资源
     */
    private void release() {
        long mts = System.currentTimeMillis();
        String releaseLog = this + StringDecoder.decryptLabel("");
        loading.set(true);
        AdEventListener listener = adListener;
        if (listener != null) {
            listener.onClose(null);
        }
        AdLoader adLoader = getLoader();
        if (adLoader != null) {
            if (!AdCacheManager.getInstance().canRequest(this)) {
                String skipLog = this + StringDecoder.decryptLabel("");
            } else {
                if (adLoader.isHasTransferShow()) {
                    String destroyLog = this + StringDecoder.decryptLabel("") + (adLoader);
                    destroyLoader(adLoader);
                }
            }
        }

        context = null;
        this.params = null;
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604422L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * 展示广告
     */
    private void showAd(Activity activity, int adType) {
        long mts = System.currentTimeMillis();

        if (!isLoading()) {
            AdLoaderStratifyGroup temp = adFilter;
            if (temp != null) {
                requestTracker.trackStrategy(this, positionId, temp.getStrategyId());
                AdStatisticsUploader.upload(positionId, adFilter.getStrategyId());
                adFilter.show(activity, adType);
            }
        }
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604422L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * 加载单个广告
     *
     * @param item     广告配置
     * @param loader   广告加载器
     * @param unitId   广告单元 ID
     */
    private void prepareLoad(PositionConfigBean item, AdLoader loader, String unitId) {
        long mts = System.currentTimeMillis();

        final AdLoadState state = new AdLoadState();
        state.setWorker(this);
        state.setRequestId(positionId);
        state.setListener(adListener);
        state.setContext(context);
        state.setParams(params);
        state.setSourceName(item.getStgId());
        state.setPosition(item.getAdPositionType());
        state.setUnitId(unitId);
        state.setLoadCount(loader.getPriorityS() == 0 ? 0 : 1);
        AdWorker targetWorker = loader.getTargetWorker();
        if (targetWorker != null) {
            targetWorker.active = true;
            if (targetWorker.isLoadStarted() || targetWorker.isPending()) {
                if (targetWorker.isPending()) {
                    loader.getStatisticsAdBean().setAdModule(item.getModuleId());
                    loader.getStatisticsAdBean().setAdModuleName(item.getModuleName());
                    loader.getStatisticsAdBean().setAdPosName(item.getAdPosName());
                    loader.getStatisticsAdBean().setAdPositionType(item.getAdPositionType());
                    loader.getStatisticsAdBean().setAdPositionTypeName(item.getAdPositionTypeName());
                }
            } else {
                if (item.isLocalCacheConfig()) {
                    loader.getStatisticsAdBean().setStgType(StringDecoder.decryptLabel(""));
                } else {
                    loader.getStatisticsAdBean().setStgType(StringDecoder.decryptLabel(""));
                }
            }
        }
        adFilter = AdLoadTaskBuilder.build(state, loader);
        active = true;
// 日志记录
        appendLog(StringDecoder.decryptLabel("") + loader.getSource().getSourceType());
        appendLog(StringDecoder.decryptLabel("") + loader.getPriorityS());
        appendLog(StringDecoder.decryptLabel("") + loader.getWeightL());
        appendLog(StringDecoder.decryptLabel(""));
        appendLog(StringDecoder.decryptLabel("") + loader.getPositionId());
// 追踪配置
        requestTracker.trackConfig(item);
// 启动加载
        adFilter.doLoad();
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604421L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * 添加状态标记
     *
     * @param extraFlags 状态标记位
     */
    private void addFlags(int extraFlags) {
        long mts = System.currentTimeMillis();

        this.flags |= extraFlags;
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604421L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * 通知高 eCPM 加载结果
     */
    private void notifyHighEcpmResult() {
        long mts = System.currentTimeMillis();
        if (highEcpmConfig != null) {
            String sessionId = AdStatisticsUploader.generateSessionId();
            getOrCreateStatistics(sessionId).setSequenceNumber(lastLoadTime);
            if (highEcpmConfig.isSuccess()) {
                new ConfigLoadListener(this, sessionId).onHighEcpmLoaded(highEcpmConfig);
            } else {
                new ConfigLoadListener(this, sessionId).onError(-1, highEcpmConfig.errorMsg);
            }
        } else {
            final AdEventListener listener = this.adListener;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decryptLabel(""));
            }
        }
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604422L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * 通知分组加载结果
     */
    private void notifyResult() {
        long mts = System.currentTimeMillis();
        String TAG = StringDecoder.decryptLabel("");
        if (workerConfig != null && workerConfig.getResult() != null) {
            String sessionId = AdStatisticsUploader.generateSessionId();
            AdStatisticsRecord statisticsRecord = getOrCreateStatistics(sessionId);
            statisticsRecord.setSequenceNumber(SystemClock.uptimeMillis());
            if (workerConfig.getResult().isSuccess()) {
                new ConfigLoadListener(this, sessionId).onHighEcpmLoaded(workerConfig.getResult());
            } else {
                new ConfigLoadListener(this, sessionId).onError(-1, workerConfig.getResult().errorMsg);
            }
        } else {
            final AdEventListener listener = this.adListener;
            if (listener != null) {
                listener.onAdFailed(StringDecoder.decryptLabel(""));
            }
        }
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604422L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * 在主线程通知分组加载结果
     */
    private void postNotifyResult() {
        long mts = System.currentTimeMillis();
        ThreadUtils.runInUIThread(this::notifyResult);
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604421L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * 设置会话 ID 和预加载类型到统计对象
     */
    private void setPreloadInfo(StatisticsAdBean targetWorker, AdStatisticsBean statistics) {
        long mts = System.currentTimeMillis();
        targetWorker.setMSessionId(statistics.getUserId());
        if (isLoadStarted()) {
            targetWorker.setPreloadType(3);
        } else if (isPending()) {
            targetWorker.setPreloadType(4);
        } else if (!isLevelTwoReady() && !hasFlag32()) {
            targetWorker.setPreloadType(0);
        } else if (hasFlag256()) {
            targetWorker.setPreloadType(1);
        } else if (isExpired()) {
            targetWorker.setPreloadType(2);
        } else {
            targetWorker.setPreloadType(0);
        }
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604422L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * 销毁加载器
     *
     * @param loader 广告加载器
     */
    private void destroyLoader(AdLoader loader) {
        long mts = System.currentTimeMillis();
        if (loader == null) {
            long mte = System.currentTimeMillis();

            if ((mte - mts) > 1703816604422L) {
                System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
            }

            return;
        }

        loader.getParentAdLoaderStratifyGroup();
        loader.destroy();
        long mte = System.currentTimeMillis();

        if ((mte - mts) > 1703816604422L) {
            System.out.println((mte - mts) + StringDecoder.decryptLabel(""));
        }

    }

}
