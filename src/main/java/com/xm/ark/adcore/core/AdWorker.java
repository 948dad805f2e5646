/*
 * Drives one ad request for a single position. An entry method zeroes the flag bitmask, sets one
 * or two mode bits and calls requestAd. requestAd then answers from a cache pool, hands off to
 * AdCacheManager, replays a stored config, or dispatches an AdPlan whose ConfigLoadListener
 * receives the position config. From that config, loadAd builds the stratified loader group held
 * in adFilter, starts it and arms a timeout on the main-thread handler; the wrapped listener
 * removes that timeout on load or failure. Statistics are kept per session id in statisticsMap and
 * reported once by handleLoadResult, and the loading flag set by destroy makes later requests,
 * config callbacks and shows return early.
 */
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import com.blankj.utilcode.util.ToastUtils;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.cache.AdLoaderComparator;
import com.xm.ark.adcore.ad.controller.AdDispatcher;
import com.xm.ark.adcore.ad.controller.AdPlan;
import com.xm.ark.adcore.ad.data.AdSourceInfo;
import com.xm.ark.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdConfigCallback;
import com.xm.ark.adcore.ad.listener.AdEventListener;
import com.xm.ark.adcore.ad.loader.AdCacheCleaner;
import com.xm.ark.adcore.ad.loader.AdCacheStrategy;
import com.xm.ark.adcore.ad.loader.AdChain;
import com.xm.ark.adcore.ad.loader.AdLoadHelper;
import com.xm.ark.adcore.ad.loader.AdLoadState;
import com.xm.ark.adcore.ad.loader.AdLoadTaskBuilder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.ICacheOperate;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsRecord;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.bean.ReportBean;
import com.xm.ark.adcore.core.bean.WorkerConfig;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.base.utils.thread.ThreadUtils;
import com.xm.ark.statistics.StatisticsManager;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import unnamed.AdStatisticsUploader;

/**
 * 具体的广告请求与数据处理
 * 广告处理类
 * 负责广告加载状态与缓存处理等ad逻辑相关内容
 */
public class AdWorker implements com.xm.ark.ext.AdWorker {

    private static final int DEFAULT_BUFFER_SIZE = 512;

    private static final int MAX_RETRY = 8;

    /**
     * Key under which this worker reads and writes the cache pools. requestAd sets it from
     * getPositionKey, findCachedLoader repoints it at the pool the winning loader came from, and
     * onConfigLoaded sets it to the position type number for pending or flag-1024 modes.
     * getPositionId and getPoolPositionId return this value, not positionId.
     */
    protected String cachePoolKey;

    private String adPosId;  //广告位类型名称
    private String adPositionId;   // 广告位 vAdPosId

    /**
     * Non-null only when the request's product id is a known ad code; positionId is then looked up
     * from it, otherwise positionId is the product id itself.
     */
    private final String adCode;

    private final String positionId;

    private String adSourceId;

    private Context context;

    /**
     * Current stratified loader group. getLoader, isReady, isAllReady, countLoaders,
     * isLoaderAllowed and showAd all go through it, and its getParentGroup links form the chain
     * that updateStatus, isAllReady and countLoaders walk. loadAd destroys the previous group
     * before replacing it.
     */
    private AdLoaderStratifyGroup adFilter;

    /**
     * Set true by cancelAndMarkDestroyed on the first load or failure callback and never set back
     * to false here, so after any result onLoadTimeout no longer calls AdCacheManager.failWaiting.
     */
    private boolean enabled;

    /**
     * Cleared by the constructor and by each requestAd pass that gets past the initialization and
     * destroy checks; set true only when a failure message equals one fixed label.
     */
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

    private final Handler mainHandler;

    private final Map<String, AdStatisticsRecord> statisticsMap = new ConcurrentHashMap<>();

    /**
     * Set true only by destroy. isLoading reads it, so after destroy requestAd, showAd and both
     * ConfigLoadListener callbacks return early. It is separate from loadingState, which tracks an
     * in-flight reload-mode load.
     */
    private final AtomicBoolean loading = new AtomicBoolean();

    /**
     * 状态标记位
     */
    private int flags = 0;

    // 状态标记常量

    private static final int FLAG_32 = 32;

    /**
     * Bits of flags as the accessors read them: 1 isLevelOneReady, 2 isLevelTwoReady, 4
     * isLoadStarted and hasFlag4, 8 isCancelled, 16 isReady2, 32 hasFlag32, 64 isPending, 128
     * isSceneEnabled, 256 hasFlag256, 512 isExpired, 1024 hasFlag1024. Each entry method zeroes
     * flags and then sets its own bits before starting a load.
     */
    private static final int FLAG_128 = 1 << 7;

    private static final int FLAG_256 = 1 << 8;

    private static final int FLAG_1024 = 1 << 10;

    private static final int STATE_INIT = 1;

    /**
     * Bit 64, set only by setHighEcpmConfig. In this mode requestAd replays the stored high-eCPM
     * config instead of dispatching, and pooled loaders go to the high-eCPM or pending pools.
     */
    private static final int STATE_PENDING = 1 << 6;

    private static final int STATE_READY = 1 << 4;

    /**
     * Bit 512. restart and resetFlags set it, and isExpired, getState, setPreloadInfo and the
     * stgType chains test it.
     */
    private static final int STATE_EXPIRED = 1 << 9;

    private static final int MAX_CONCURRENT_LOADS = 2;

    private static final int FLAG_4 = 1 << 2;

    @Deprecated
    public static final String DEFAULT_TAG = StringDecoder.decryptLabel("");

    private WorkerConfig workerConfig;

    /**
     * Per-position tracker that receives config, strategy, show, error and timing events; the
     * nested StrategyReporter and WorkerCallbacks reach it directly through the worker.
     */
    private final AdRequestTracker requestTracker;

    /**
     * True while a reload-mode load holds the slot. requestAd sets it by compare-and-set only on
     * the bit-1 path, and cancelAndMarkDestroyed or onLoadTimeout clear it. trackMGet and
     * WorkerCallbacks.isLoading read it.
     */
    private final AtomicBoolean loadingState;

    /**
     * setAdListener passes this same list instance to every wrapper it builds, and addAdListener
     * appends to it; the copy-on-write list allows appends while another thread iterates.
     */
    private List<IAdListener> adListeners = new CopyOnWriteArrayList<>();

    /**
     * Plain boolean, not bit 8 that isCancelled tests. loadAd reads it only to decide the debug
     * toast and then resets it to false.
     */
    private boolean cancelled;

    private int adType;   //广告位类型

    private int requestCount = 0;

    private static final int REQUEST_FLAG_32 = 32;
    private static final int REQUEST_FLAG_8 = 8;

    private long createdTime;

    private String workerTag;

    /**
     * Price reference from setPriceBean. getPrice returns its ratio, and in bit-4 mode
     * handleLoadResult copies its url, label, ratio and title into the report and measures
     * cacheTake from its timestamp.
     */
    private ReportBean cacheBean;


    private int requestTrackerIndex = 0;

    private boolean endCallback;

    /**
     * 广告已关闭
     */
    private boolean adClosed;

    /**
     * 本次加载已超时
     */
    private boolean loadTimedOut;

    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest) {
        this(context, sceneAdRequest, null, null);
    }

    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest, AdWorkerParams params) {
        this(context, sceneAdRequest, params, null);
    }

    /**
     * Main constructor; the shorter ones pass null params and listener. setAdListener always wraps
     * the listener, even when it is null, so adListener is never null after construction.
     */
    public AdWorker(Context context, @NonNull SceneAdRequest sceneAdRequest, AdWorkerParams params, IAdListener adListener) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        // A product id that is a known ad code is mapped to its position id
        if (AdLoaderConfig.getInstance().containsAdCode(sceneAdRequest.getAdProductId())) {
            this.adCode = sceneAdRequest.getAdProductId();
            this.positionId = AdLoaderConfig.getInstance().getPositionIdByAdCode(this.adCode);
        } else {
            this.adCode = null;
            this.positionId = sceneAdRequest.getAdProductId();
        }

        this.params = params;

        setAdListener(adListener);
        this.sceneAdRequest = sceneAdRequest;
        // getSessionId returns this value: a fixed prefix followed by positionId, until
        // setExtraInfo replaces it.
        this.adSourceId = StringDecoder.decode("") + positionId;

        this.loadingState = new AtomicBoolean(false);

        requestTracker = new AdRequestTracker(this.positionId);

        adFailed = false;
    }

    /**
     * 加载广告
     */
    @Override
    public void load() {
        // With every mode bit cleared, requestAd takes the plain path: no replay, no reuse and no
        // cache shortcut, just a fresh AdPlan dispatch, unless the position is closed or the
        // worker is destroyed.
        resetFlags2();
        startLoad();
    }

    /**
     * 展示已加载的广告
     */
    @Override
    public void show(Activity activity) {
        // Shows with adType -1 through loadAdDefault, which posts showAd to the UI thread.
        loadAdDefault(activity);
    }

    /**
     * 按当前的模式标记开始请求广告
     */
    private void startLoad() {
        requestAd();
    }

    /**
     * 释放 Worker 资源
     */
    @Override
    public void destroy() {
        long mts = System.currentTimeMillis();
        String releaseLog = this + StringDecoder.decryptLabel("");
        // Setting loading first makes isLoading true, so requests, config callbacks and shows
        // arriving during or after teardown return early.
        loading.set(true);
        AdEventListener listener = adListener;
        if (listener != null) {
            listener.setListener(null);
        }
        AdLoader adLoader = getLoader();
        if (adLoader != null) {
            // The loader is destroyed only when AdCacheManager still allows this worker to request
            // and the loader has already been shown; an unshown loader is left alive.
            if (!AdCacheManager.getInstance().canRequest(this)) {
                String skipLog = this + StringDecoder.decryptLabel("");
            } else {
                if (adLoader.isHasTransferShow()) {
                    String destroyLog = this + StringDecoder.decryptLabel("") + (adLoader);
                    destroyLoader(adLoader);
                }
            }
        }

        // context and params are dropped. copy falls back to the application context when context
        // is null, and trackMPrepare then passes a null scene.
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

        // Skipped once destroyed. Without an adFilter nothing is shown and no callback fires.
        if (!isLoading()) {
            AdLoaderStratifyGroup temp = adFilter;
            if (temp != null) {
                // The group's strategy id is recorded with the tracker and the uploader before the
                // group shows with the given adType, which is -1 from show and loadAdDefault.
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

        // Starts a loader taken from a cache pool. The load state carries this worker, its
        // listener, context and params, and the unit id is the current session id, so the cached
        // loader's events are tied to this request.
        final AdLoadState state = new AdLoadState();
        state.setWorker(this);
        state.setRequestId(positionId);
        state.setListener(adListener);
        state.setContext(context);
        state.setParams(params);
        state.setSourceName(item.getStgId());
        state.setPosition(item.getAdPositionType());
        state.setUnitId(unitId);
        // Load count is 0 for a loader whose priority is 0 and 1 for any other priority; for
        // example, priority 3 gives 1.
        state.setLoadCount(loader.getPriorityS() == 0 ? 0 : 1);
        // The loader's target worker is marked active. If that worker is in pending mode, the
        // loader's statistics take this config's module and position names. If it is in neither
        // bit-4 nor pending mode, the stgType is picked by whether this config is a local cache
        // config.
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
        // Unlike loadAd, this does not destroy the previous group before replacing adFilter with a
        // group built around this loader.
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

        // Flags are OR-combined, so adding 512 and then 2 leaves flags at 514.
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
        // Replays a config supplied through setHighEcpmConfig as if the dispatcher had returned
        // it: onConfigLoaded on success, or onError with code -1 and the config's message. Without
        // a config, the listener gets a failure.
        if (highEcpmConfig != null) {
            String sessionId = AdStatisticsUploader.createSessionId();
            // The session's sequence number becomes lastLoadTime, so onError and the strategy
            // upload measure from when that config was loaded, not from now.
            getOrCreateStatistics(sessionId).setSequenceNumber(lastLoadTime);
            if (highEcpmConfig.isSuccess()) {
                new ConfigLoadListener(this, sessionId).onConfigLoaded(highEcpmConfig);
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
        // Same replay for the WorkerConfig result given to setWorkerConfig, except that the
        // session's sequence number is the current uptime rather than a stored load time.
        if (workerConfig != null && workerConfig.getResult() != null) {
            String sessionId = AdStatisticsUploader.createSessionId();
            AdStatisticsRecord statisticsRecord = getOrCreateStatistics(sessionId);
            statisticsRecord.setSequenceNumber(SystemClock.uptimeMillis());
            if (workerConfig.getResult().isSuccess()) {
                new ConfigLoadListener(this, sessionId).onConfigLoaded(workerConfig.getResult());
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
        // requestAd calls this on a CommonCachedExecutors thread, and this hop runs notifyResult
        // on the UI thread.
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
        // Copies the tracker statistics' user id as the session id, then picks the preload type
        // from the first matching mode: bit 4 gives 3, pending gives 4, neither bit 2 nor bit 32
        // gives 0, bit 256 gives 1, bit 512 gives 2, and anything else gives 0. For example,
        // resetFlagsAndRefresh (256 and 32) gives 1, restart (512 and 2) gives 2, and load with no
        // bits gives 0.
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
        // A null loader is ignored; otherwise the loader's own destroy releases it.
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

    private void loadAd(String positionKey, PositionConfigBean config) {

        long s2 = System.currentTimeMillis();
        // Returns without touching adFilter when the config has neither an ad config nor a bid
        // strategy. The caller's null check on adFilter then sees whatever group was there before,
        // or null on a first load.
        if (!(config.getAdConfig() != null || config.isBidStrategy())) {

            long s3 = System.currentTimeMillis() - s2;
            if (s3 > 1703816604421L) {
                System.out.println(s3 + StringDecoder.decode(""));
            }
            return;
        }

        // Any existing group is destroyed before a new one is built. In debug builds a toast first
        // appears when that group's current loader was never shown and the cancelled field is
        // false.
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
        // The request counts as bidding when any of bits 2, 4, 32, 64 or 1024 is set. So load (no
        // bits), reload (bit 1) and setAdLoader (bit 8) are not bidding, while restart (512 and 2)
        // and loadPushCacheSafe (2 and 128) are.
        boolean isBiddingRequest = isLevelTwoReady()
                || isLoadStarted()
                || hasFlag32()
                || isPending()
                || hasFlag1024();
        // This local shadows the field of the same name, which is why the worker's own context is
        // copied in through this.context. requestTime is uptime since requestAd stamped startTime;
        // for example, stamped at 10000 and reached at 10350 gives 350.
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
        // Checks up to three pools and keeps the highest eCPM. The high-eCPM pool is checked only
        // when AdCacheCleaner enables caching for this position, the ad-code share pool always,
        // and the normal pool only when the config enables cache.
        AdLoader highEcpm = null;
        AdLoader adIdLoader = null;
        AdLoader adCodeLoader = null;
        // aPos is the virtual position id, or positionId when that is empty. cPos and tPos are
        // both the adType number as text; for example, adType 3 gives "3" for both.
        String aPos = getPositionKey();
        String cPos = getAdTypeLabel();
        String tPos = getSceneTypeText();

        // 查询高价池缓存
        if (AdCacheCleaner.getInstance().isCacheEnabled(positionId, config)) {
            StringDecoder.decode("");
            highEcpm = AdCachePool.getHighEcpmAdPool().peek(cPos, false);
            if (highEcpm != null) {
                String idLog = StringDecoder.decode("")
                        + highEcpm.getPositionId();
                String ecpmLog = StringDecoder.decode("")
                        + highEcpm.getEcpm();
            } else {
                // 获取不到缓存时，清除该缓存
                StringDecoder.decode("");
                // An empty high-eCPM slot has its key cleared through AdCacheCleaner before the
                // other pools are checked.
                AdCacheCleaner.getInstance().clearCache(cPos);
            }
        } else {
            StringDecoder.decode("");
        }

        // 查询广告位池缓存
        adCodeLoader = AdCachePool.getAdCodeSharePool().peek(tPos, false);
        // 查询并判断是否能够共享广告位池的price缓存加载器
        boolean hasCacheLoader = AdCachePool.getAdCodeSharePool().contains(tPos);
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
            adIdLoader = AdCachePool.getNormalAdPool().peek(aPos, false);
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
        // A share-pool loader survives only if the share pool also reported containing tPos, or if
        // one of the other two pools produced a loader.
        if (highEcpm == null && adIdLoader == null && !hasCacheLoader) {
            StringDecoder.decode("");
            cacheLoader = null;
        }
        if (cacheLoader != null) {
            // When a high-eCPM loader existed but lost, its statistics record both its own eCPM
            // and the winning eCPM.
            if (highEcpm != null && cacheLoader != highEcpm) {
                highEcpm.getStatisticsAdBean().setAdPoolCachePlacementEcpm(highEcpm.getEcpm());
                double ecpm = cacheLoader.getEcpm();
                highEcpm.getStatisticsAdBean().setWinAdPoolCachePlacementEcpm(ecpm);
            }
            String idLog = StringDecoder.decode("")
                    + cacheLoader.getPositionId();
            // The hit is counted on the loader, and cachePoolKey is pointed at the key of the pool
            // the loader came from. The share-pool test runs last, so it decides when a loader
            // reports both pool types.
            cacheLoader.addCacheQuoteCount();
            cachePoolKey = aPos;
            if (cacheLoader.isHighEcpmPoolCache()) {
                cachePoolKey = cPos;
            }
            if (cacheLoader.isAdCodeSharePoolCache()) {
                cachePoolKey = tPos;
            }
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
        // reportError runs after the hop to the UI thread, so it pairs the error with whatever
        // loader getLoader returns at that point.
        ThreadUtils.runInUIThread(() -> reportError(errorInfo));
        long s3 = System.currentTimeMillis() - s2;
        if (s3 > 1703816604421L) {
            System.out.println(s3 + StringDecoder.decode(""));
        }
    }

    private void setupLoadTask(PositionConfigBean config, AdLoader adLoader) {

        long s2 = System.currentTimeMillis();
        // Starts the loader given through setAdLoader. Unlike prepareLoad, the unit id is the
        // loader's own session id, no target-worker labelling is done, active is not set, and the
        // config goes to recordConfig rather than trackConfig.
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

    /**
     * 广告请求入口
     */
  private void requestAd() {
        // Checks run in a fixed order. First come initialization, destroy, preload and closed
        // position. Then pending and flag-1024 modes replay stored configs, reload mode may queue
        // or reuse, and setAdLoader and scene modes short-circuit. Only after all of these is an
        // AdPlan dispatched.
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
        // isLoading is true only after destroy, so a destroyed worker ignores the request without
        // telling the listener.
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
        boolean cacheAvailable = !AdCacheConfig.isGlobalConfigExpired();
        // Preload is triggered when bidding is off or the global config is still current. It is
        // skipped while AdLoaderConfig already reports preloading.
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
        // A position listed in the global config's close list fails at once. With no global
        // config, or a null or empty list, nothing is closed.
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
        // The tracker begins a request even on the pending and flag-1024 paths, which return right
        // after.
        requestTracker.begin();
         if (isPending()) {
            String label = StringDecoder.decryptLabel("") + positionId;
            // Pending mode skips dispatch: a cached-executor thread posts notifyHighEcpmResult to
            // the UI thread, which replays the stored high-eCPM config.
            CommonCachedExecutors.getInstance().execute(this::runResetOnUiThread);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1703816604421L) {
                System.out.println(l + StringDecoder.decryptLabel(""));
            }
            return;
        }
        if (hasFlag1024()) {
            String label = StringDecoder.decryptLabel("") + positionId;
            // Flag-1024 mode replays the WorkerConfig result the same way, through
            // postNotifyResult.
            CommonCachedExecutors.getInstance().execute(this::postNotifyResult);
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
        // A missing position config gives pricing mode 0. The branches below that need a config
        // then fall through toward dispatch.
        int pricingMode = positionConfig != null ? positionConfig.getBidStrategyType() : 0;
        String logInfo = StringDecoder.decryptLabel("")
                + getPositionId2() + StringDecoder.decryptLabel("") + AdPlan.describeState(pricingMode);
        // One session id per pass. It keys statisticsMap and is handed to the ConfigLoadListener
        // and the AdPlan, so later callbacks find the same record.
        String sessionId = AdStatisticsUploader.createSessionId();
         boolean levelOneReady = isLevelOneReady();
         // Reload mode (bit 1) first reports a bare statistics bean for the session. With a config
         // and a virtual position id, it offers the request to AdCacheManager.loadOrQueue; a true
         // result ends the pass here.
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
                // Reaching here means the compare-and-set found loadingState already true. A
                // second reload-mode pass is dropped until a load or failure callback, or the
                // timeout, clears it.
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1703816604421L) {
                    System.out.println(l + StringDecoder.decryptLabel(""));
                }
                 return;
            }

            // If some group in the chain has not wholly failed and its current loader is unshown,
            // that ad is reused and onAdLoaded fires without a new request.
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
                // A cached loader ends the pass: prepareLoad starts it. Unless AdPlan.isActiveCode
                // accepts the pricing mode, an AdPlan with no listener is still dispatched, so no
                // config callback follows.
                AdLoader cachedLoader = findCachedLoader(positionConfig);
                if (cachedLoader != null) {
                    prepareLoad(positionConfig, cachedLoader, sessionId);
                    boolean abroad = AdPlan.isActiveCode(pricingMode);
                    if (!abroad) {
                        AdPlan token = AdPlan.builder()
                                .setSource(adCode)
                                .setLabel(positionId)
                                .setTag(sessionId)
                                .setRatio(getPrice())
                                .setState(getState())
                                .setType(pricingMode).build();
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
        // setAdLoader mode (bit 8) with a config starts the supplied loader directly. With no
        // loader set, it returns without any callback.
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
            // Scene mode (bit 128) answers from the normal pool keyed by the position key, without
            // loading. Only adPositionId is refreshed on this path.
            adPositionId = positionConfig.getVAdPosId();
            String cacheKey = getPositionKey();
            Object cachedAd = AdCachePool.getNormalAdPool().peek(cacheKey, false);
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
        // The sequence number marks when the config was requested; onError and the strategy upload
        // measure from it.
        getOrCreateStatistics(sessionId).setSequenceNumber(SystemClock.uptimeMillis());
         // 构建广告计划并分发请求
        AdPlan plan = AdPlan.builder()
                .setSource(adCode)
                .setLabel(positionId) // 广告位ID
                .setTag(sessionId)
                .setRatio(getPrice())
                .setState(getState())
                .setType(pricingMode)
                .setListener(new ConfigLoadListener(this, sessionId))
                .build();
         // The config arrives later through ConfigLoadListener.onConfigLoaded or onError for this
         // session id.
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
         // The current loader passed to the tracker may be null when no group exists.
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
        // Walks from adFilter up through parent groups, noting whether any group has fewer than
        // two loaders and whether any has two or more; the walk stops once both are seen. For
        // example, groups with 1 and then 3 loaders stop at the second group.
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
        // Only hasMulti and whether adFilter is an AdChain choose among the four labels. The
        // chosen message is read back in handleLoadResult as the unit request type.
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
        getOrCreateStatistics(sessionId).setMessage(statusText);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1703816604421L) {
            System.out.println(l + StringDecoder.decryptLabel(""));
        }
    }

    public static AdWorker copy(AdWorker source) {
        // Builds a new worker for the same request and params, but not the listeners: the copy's
        // listener wraps null. A source with no context falls back to the application context, and
        // the shared params have their event data reset first.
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
        // requestAd calls this from an executor thread in pending mode, and it posts
        // notifyHighEcpmResult to the UI thread.
        ThreadUtils.runInUIThread(this::notifyHighEcpmResult);
    }

    private void resetFlags2() {
        // Every entry method calls this first, so bits from an earlier mode never carry into a new
        // request.
        flags = 0;
    }

    private boolean hasFlag(int flag) {
        // All bits of the mask must be set: with flags 6, hasFlag(2) is true and hasFlag(3) is
        // false.
        return (flags & flag) == flag;
    }

    private void clearFlag(int flag) {
        flags = flags & (~flag);
    }

    private void cancelAndMarkDestroyed() {
        // Called from the wrapper's load and failure callbacks. Removing every callback on
        // mainHandler cancels the pending timeout, loadingState releases the reload slot, and
        // enabled keeps onLoadTimeout from calling failWaiting afterwards.
        mainHandler.removeCallbacksAndMessages(null);
        loadingState.compareAndSet(true, false);
        enabled = true;
    }

    private void onLoadTimeout() {
        // Runs from the delayed task posted in onConfigLoaded. It calls AdCacheManager.failWaiting
        // with this worker only while no load or failure callback has arrived.
        loadTimedOut = true;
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
        // A null side yields the other argument, and two nulls yield null.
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
        // Counts per session into slotIndex, which handleLoadResult reports as fillCount; for
        // example, three calls for one session report 3.
        AdStatisticsRecord bean = getOrCreateStatistics(tag);
        bean.setSlotIndex(bean.getSlotIndex() + 1);
    }


    public void setAdListener(IAdListener adListener) {
        // Each call replaces adListener with a new wrapper around the given listener and the
        // shared adListeners list. Loaders receive this wrapper through the load state.
        this.adListener = new AdEventListener(adListener, adListeners) {
            @Override
            public void onAdLoaded() {
                String tag = AdWorker.this + StringDecoder.decode("");
                // The timeout and the reload slot are released before the wrapped listeners hear
                // of the load.
                cancelAndMarkDestroyed();
                super.onAdLoaded();
                // Pooling happens only on this branch, which needs isLoading (set by destroy), and
                // only for an unshown, non-cached loader with nonzero priority. Pending mode
                // stores it in the high-eCPM pool and other modes in the normal pool, both under
                // cachePoolKey.
                if (AdWorker.this.isLoading()) {
                    AdLoader loader = AdWorker.this.getLoader();
                    if (loader != null
                            && !loader.isHasTransferShow()
                            && !loader.isCache()
                            && loader.getPriorityS() != 0) {
                        boolean isMemoryCacheTag = AdWorker.this.isPending();
                        if (isMemoryCacheTag) {
                            AdCachePool.getHighEcpmAdPool().put(AdWorker.this.cachePoolKey, loader);
                        } else {
                            AdCachePool.getNormalAdPool().put(AdWorker.this.cachePoolKey, loader);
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
                // The show is recorded on the UI thread against whatever loader is current then.
                ThreadUtils.runInUIThread(this::recordShow);
                super.onAdShowed();
            }

            private void recordShow() {
                requestTracker.recordShow(AdWorker.this, AdWorker.this.getLoader());
            }

            @Override
            public void onAdFailed(String msg) {
                String tag = AdWorker.this + StringDecoder.decode("");
                cancelAndMarkDestroyed();
                // adFailed is set only when the message equals one fixed label; other failures
                // leave it false.
                if (StringDecoder.decode("").equals(msg)) {
                    adFailed = true;
                }

                super.onAdFailed(msg);
            }

            @Override
            public void onAdShowFailed(ErrorInfo error) {
                // Show failures also go to reportError on the UI thread.
                notifyErrorOnUiThread(error);
                super.onAdShowFailed(error);
            }
        };
    }


    public boolean isLoadStarted() {
        // Tests bit 4, the same bit as hasFlag4 and isPriceLimitEnabled. setPriceBean is the entry
        // method that sets it.
        return hasFlag(4);
    }


    public void restart() {
        // Bits 512 and 2: a bidding request that reports preload type 2 and state 5.
        resetFlags2();
        addFlags(512);
        addFlags(2);
        startLoad();
    }

    @Keep
    public boolean isReady() {
        // False before any group exists, for example before the first config callback.
        if (adFilter != null) {
            return adFilter.isReady();
        }
        return false;
    }

    @Keep
    public void loadPushCacheSafe() {
        // Bits 2 and 128. Scene mode lets requestAd answer from the normal pool, and bit 2 marks
        // the request as bidding if a load is needed.
        resetFlags2();
        addFlags(2);
        addFlags(128);
        startLoad();
    }


    public void applyBidInfo(String adPositionName, AutoStrategyManager.SelectedStrategy selected) {
        // A null selection leaves the statistics untouched. Note that minPrice is written as the
        // max bid price.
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
            // Uses the configured auto strategy type when it is 0 or more, and 2 otherwise; for
            // example, a configured -1 reports 2.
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

    public boolean isCached(String sessionId) {{
            long alertStartTime = System.currentTimeMillis();
            // The first call for a session creates its record, so the answer comes from
            // AdLoaderConfig.isCacheEnabled at that moment.
            boolean cached = getOrCreateStatistics(sessionId).isCached();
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
            // No group counts as all failed.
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
            // Returns false at the first group in the parent chain that is not wholly failed; true
            // only when every group reports all failed.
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
            // Bit 2, set by restart, loadPushCacheSafe, resetWithFlag2 and resetState.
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
            // Bit 1, set only by reload; it selects reload mode in requestAd and onConfigLoaded.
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

    public void resetWithFlag32() {
        {
            long alertStartTime = System.currentTimeMillis();
            // Bit 32 alone marks the request as bidding; with no other bit, preload type is 0 and
            // state is -1.
            resetFlags2();
            addFlags(32);
            startLoad();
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
        // Reports one session's outcome at most once: the record's ready flag blocks later
        // reports, but saveToCache still runs on every call. Being synchronized serializes the
        // config-failure path and loader callbacks on this worker.
        AdStatisticsRecord statistics = getOrCreateStatistics(sessionId);
        boolean ready = statistics.isReady();
        // Counters gathered by incrementCount, setLoadCount and increaseLoadSuccess, plus the
        // updateStatus message, are read up front and copied into whichever bean gets reported.
        int fillCount = statistics.getSlotIndex();
        int autoConfigWtfCount = statistics.getLoadCount();
        int unitRequestNum = statistics.getRetryCount();
        String unitRequestType = statistics.getMessage();
        StatisticsAdBean returnStatisticsAdBean = statistics.getAdBean();
        boolean useLocalStg = returnStatisticsAdBean.isUseLocalStg();
        String fetchLocalStgReason = returnStatisticsAdBean.getFetchLocalStgReason();

        // The tracker's session id goes onto the session's own bean even when a loader's bean is
        // the one reported.
        returnStatisticsAdBean.setMSessionId(requestTracker.getSessionId());
        if (!ready) {
            AdLoader loader = getLoader();
            long adStartTime =  returnStatisticsAdBean != null?  returnStatisticsAdBean.getStartRequestTime(): statistics.getEventTime();
            long adFinishTime = SystemClock.uptimeMillis();

            if (loader != null) {
                StatisticsAdBean statisticsAdBean;
                // A share-pool loader from another session keeps its own statistics, so this
                // session's bean is reported instead. In bit-4 mode its current-placement fields
                // mirror its own placement fields, and cacheTake uses the elapsedRealtime clock
                // against the price bean's timestamp.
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
                    // Otherwise the loader's own bean is reported and filled from the loader. In
                    // bit-4 mode cacheTake is the loader's cache time minus the price bean's
                    // timestamp.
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

                // stgType follows the first matching mode: bit 4, pending, 1024, 256, then 512.
                // With none of these set it is left as set earlier. onError and onConfigLoaded use
                // the same order.
                setPreloadInfo(statisticsAdBean, getSourceStatistics());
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
                // Request time is measured from the eventTime stamped in onConfigLoaded. A value
                // of zero or less is recomputed against the current uptime; for example, eventTime
                // 5000 and finish 4990 gives now minus 5000.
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
                // A group with a strategy manager handles the upload, otherwise
                // AdStatisticsUploader does; the manager is released after either branch.
                if (adFilter != null && adFilter.getStrategyManager() != null) {
                    adFilter.getStrategyManager().onReported(statisticsAdBean, eventTime, adFinishTime, adRequestTake);
                } else {
                    AdStatisticsUploader.uploadLoadResult(statisticsAdBean, eventTime, adFinishTime, adRequestTake);
                }

                // Marking ready before notifying means a repeat call skips the report. The success
                // flag is consumed, so notifyReady fires at most once per session.
                statistics.setReady(true);
                // 需要发布就绪通知
                if (statistics.isSuccess()) {
                    statistics.setSuccess(false);
                    requestTracker.notifyReady(adFilter);
                }

                AdLoader loaderCopy = loader;
                statisticsAdBean = loaderCopy.getStatisticsAdBean();
                // The bid record takes the loader's own bean, so in the share-pool case it carries
                // the original session's ids rather than the reported bean's.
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
                setPreloadInfo(returnStatisticsAdBean, getSourceStatistics());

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

                // With no loader, this session's bean is reported under this worker's hash, with
                // its own request time and the current uptime as finish time.
                returnStatisticsAdBean.setTargetAdWorkerHashCode(hashCode());
                returnStatisticsAdBean.setFillCount(fillCount);
                returnStatisticsAdBean.setAutoConfigWtfCount(autoConfigWtfCount);
                returnStatisticsAdBean.setUnitRequestNum(unitRequestNum);
                returnStatisticsAdBean.setUnitRequestType(unitRequestType);
                returnStatisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
                if (adFilter != null && adFilter.getStrategyManager() != null) {
                    adFilter.getStrategyManager().onReported(returnStatisticsAdBean, adStartTime, adFinishTime,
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
                if (statistics.isSuccess()) {
                    statistics.setSuccess(false);
                    requestTracker.notifyReady(adFilter);
                }
            }
            // Runs after either report branch, but not for a session already reported.
            if (adFilter != null && adFilter.getStrategyManager() != null) {
                adFilter.getStrategyManager().release();
            }
        } else {
            String readyMessage = StringDecoder.decode("") + positionId;
            StringDecoder.decode("");
        }
        // Stores the pool operate under cachePoolKey on every call, including for sessions already
        // reported.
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
            resetFlags2();
            // Bit 1 selects reload mode: queueing through AdCacheManager, the single-flight guard
            // on loadingState, and reuse of an unshown loader.
            addFlags(1);
            startLoad();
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
            // Chosen once and then kept. Later mode changes do not move it to another pool, and
            // its key is the cachePoolKey at the first call.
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
            // Pending mode uses the pending pool and flag-1024 mode the alternate pool; every
            // other mode uses the default pool.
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
            // Returns adSourceId, not a per-request session id; the per-request ids key
            // statisticsMap instead.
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
            // Returns cachePoolKey. getPositionId2 and getCacheAdPosId return positionId.
            return cachePoolKey;
        }

    }

    public void loadAd(Activity activity, int adType, AdWorkerParams params) {
        long currentTimeMillis = System.currentTimeMillis();
        // Non-null params replace the stored ones before the show, and null keeps them. The show
        // itself is posted to the UI thread.
        if (params != null) {
            this.params = params;
        }
        ThreadUtils.runInUIThread(() -> showAd(activity, adType));
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    public boolean isLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the destroy flag, not loadingState; WorkerCallbacks.isLoading reads the latter.
        boolean loadingState = this.loading.get();
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return loadingState;
    }

    public void setAdPath(SceneAdPath adPath) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null path is ignored. Otherwise it is set on the SceneAdRequest, which copy hands to
        // new workers.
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
        getOrCreateStatistics(key).getAdBean().setHasAutoConfig(hasAutoConfig);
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
        // Returns the text collected by appendLog, which is empty until something is appended with
        // logging enabled.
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
        // Set by prepareLoad, both on this worker and on the loader's target worker; no code in
        // this class clears it.
        boolean result = this.active;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public String getFlagsBinary() {
        long currentTimeMillis = System.currentTimeMillis();
        // Binary text of the mode bits, uploaded as load mode; for example, restart's 512 and 2
        // give 1000000010.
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
        // Null until setHighEcpmConfig supplies a config.
        if (this.highEcpmConfig == null) {
            long useTime = System.currentTimeMillis() - currentTimeMillis;
            if (useTime > 1703816604421L) {
                System.out.println(useTime + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        Double result = this.highEcpmConfig.bidLimitEcpm;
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
        // Reads the counter bumped by increaseLoadSuccess, creating the session record when it is
        // absent.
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
        // adType stays 0 until a position config is applied in requestAd or onConfigLoaded.
        int result = this.adType;
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604421L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void closeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The wrapper's onAdClosed sets adClosed before delegating, and then the current loader is
        // destroyed.
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
        AdLoader currentLoader = getLoader();
        if (currentLoader != null) {
            destroyLoader(currentLoader);
        }
        long useTime = System.currentTimeMillis() - currentTimeMillis;
        if (useTime > 1703816604422L) {
            System.out.println(useTime + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 缓存加载器对应的广告位 id
     */
    public String getCacheAdPosId() {
        return positionId;
    }

    /**
     * 高价池的缓存 key
     */
    public String getCacheKey() {
        // The adType number as text, the same key findCachedLoader uses for the high-eCPM pool.
        return getAdTypeLabel();
    }

    public String getPoolPositionId() {
        return cachePoolKey;
    }

    /**
     * 本次请求的统计 key
     */
    public String getRequestKey() {
        return requestTracker.getRequestKey();
    }

    /**
     * 比价模式下低于比价价格的广告源不加载
     */
    public boolean isPriceLimitEnabled() {
        return hasFlag4();
    }

    public String getPositionKey() {
        long currentTimeMillis = System.currentTimeMillis();
        // The virtual position id when present, otherwise positionId; the normal pool is keyed by
        // this.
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
        // Appends to the list shared with the listener wrapper built by setAdListener.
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
        // The loader is whatever the group offers as its next available one; without a group, the
        // result is null.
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
        // Searches the pool operate fixed at the first getCacheOperate call.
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
        // Bits 512 and 32: a bidding request that reports preload type 2 and state 5.
        resetFlags2();
        addFlags(512);
        addFlags(FLAG_32);
        startLoad();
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
        // The pool map is chosen by the current flags, while the operate itself was fixed at its
        // first getCacheOperate call; for example, pending mode stores it in the pending pool
        // under key s.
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
        // Bit 2 alone: a bidding request with preload type 0 and state -1.
        resetFlags2();
        addFlags(2);
        startLoad();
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
        // Without a price bean, the AdPlan ratio and the reported cache price are null too.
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
        // Bits 256 and 32: a bidding request that reports preload type 1 and state 4.
        resetFlags2();
        addFlags(256);
        addFlags(FLAG_32);
        startLoad();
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
        // Bit 4 plus a price bean. In this mode getState returns 2, setPreloadInfo gives 3, and
        // handleLoadResult copies the bean into the report.
        resetFlags2();
        addFlags(4);
        this.cacheBean = indicator;
        startLoad();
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
        // An AdChain is counted from its head, and each node up the parent chain adds one; for
        // example, head, parent and grandparent give 3. onConfigLoaded multiplies the group
        // timeout by this count.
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
        // Records are created on first use per key and kept for the worker's lifetime. A new
        // record's cached flag comes from AdLoaderConfig for this positionId. Keys are mostly
        // session ids, but applyBidInfo passes a position name.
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


    public AdSourceInfo getAdInfo() {
        long startTime = System.currentTimeMillis();
        AdSourceInfo result;
        AdLoader loader = getLoader();
        if (loader != null) {
            AdSourceInfo info = loader.getAdInfo();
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
        // The first match wins: bit 4 gives 2, then 256 gives 4, 512 gives 5 and 1024 gives 6;
        // otherwise the result is -1. isLoadStarted also tests bit 4, so a set bit 4 has already
        // returned 2 at the first test.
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
        // Bit 16, read by isReady2 and cleared when any entry method resets the flags.
        addFlags(STATE_READY);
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
        // Collects one peek per pool. The high-eCPM pool is included only when the first argument
        // is true, the share and normal pools always, and the bottom pool when AdCacheStrategy
        // enables the extra-type cache for this position.
        final String poskey = getPositionKey();
        final String adTypeStr = getAdTypeLabel();
        final String sceneTypeStr = getSceneTypeText();
        final String adPositionId = getAdTypeText();

        List<AdLoader> temp = new ArrayList<>();
        if (ignoreAnimatorPower) {
            temp.add(AdCachePool.getHighEcpmAdPool().peek(adTypeStr, ignoreExpiredTime));
        }
        temp.add(AdCachePool.getAdCodeSharePool().peek(sceneTypeStr, ignoreExpiredTime));
        temp.add(AdCachePool.getNormalAdPool().peek(poskey, ignoreExpiredTime));

        PositionConfigBean cfg = AdCacheConfig.getPositionConfig(positionId);
        if (AdCacheStrategy.getInstance().useExtraTypeCache(positionId, cfg)) {
            temp.add(AdCachePool.getBottomAdPool().peek(adPositionId, ignoreExpiredTime));
        }
        // the loader that sorts first is the one used
        Collections.sort(temp, new AdLoaderComparator());

        // Entries may be null, and AdLoaderComparator decides the order. The list holds at least
        // two entries, so element 0 exists.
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
        // Copies the loader's request ids, placement, eCPM, true eCPM and share flag onto the
        // session's bean; nothing is copied when that session has no bean.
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
        // Bit 1024: requestAd replays the config's result via notifyResult instead of dispatching,
        // and caches go to the alternate or bidding pools.
        resetFlags2();
        this.workerConfig = workerConfig;
        addFlags(1024);
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();
        // Bit 8, set only by setAdLoader; this is not the cancelled field.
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
        // Bit 8 plus a loader to start. With a position config, requestAd starts the loader
        // through setupLoadTask instead of dispatching.
        resetFlags2();
        addFlags(8);
        this.adLoader = adLoader;
        startLoad();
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
        // Pending mode: requestAd replays this config with lastLoadTime as the session's start.
        // onError and the config uploads report createdTime as the finish time.
        resetFlags2();
        addFlags(STATE_PENDING);
        this.highEcpmConfig = highEcpmConfig;
        this.lastLoadTime = lastLoadTime;
        this.createdTime = createdTime;
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void runRefresh() {
        long startTime = System.currentTimeMillis();
        // Unlike the entry methods, this keeps the current flags and re-runs requestAd in the same
        // mode on the UI thread.
        ThreadUtils.runInUIThread(this::requestAd, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public void resetState() {
        long startTime = System.currentTimeMillis();
        // Bits 256 and 2: a bidding request that reports preload type 1 and state 4.
        resetFlags2();
        addFlags(256);
        addFlags(2);
        startLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }


    public boolean isLoaderAllowed(AdLoader adLoader2) {
        long startTime = System.currentTimeMillis();
        // False without a group; otherwise the group decides whether the loader is its head.
        AdLoaderStratifyGroup filter = adFilter;
        if (filter != null) {
            boolean result = filter.isHead(adLoader2);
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
        // With logging off, nothing is stored and a fixed label is returned. Otherwise the message
        // and a newline are appended and the whole log so far is returned.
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
        // Adds to the pool operate fixed by getCacheOperate, under the given id.
        getCacheOperate().addCache(positionId, adLoader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public boolean isAdReadyForSource(String sourceId) {
        long startTime = System.currentTimeMillis();

        // Becomes true once handleLoadResult has reported that session.
        boolean isReady = getOrCreateStatistics(sourceId).isReady();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422l) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return isReady;
    }

    public boolean isSceneEnabled() {
        long startTime = System.currentTimeMillis();
        // Bit 128, set only by loadPushCacheSafe.
        boolean enabled = hasFlag(128);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604421l) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return enabled;
    }

    @Keep
    public void trackMGet() {
        long startTime = System.currentTimeMillis();
        // Records the get with the tracker, then reports error 500 on the UI thread if a
        // reload-mode load still holds loadingState.
        requestTracker.onTrackGet(this);

        if (loadingState.get()) {
            notifyErrorOnUiThread(new ErrorInfo(500, StringDecoder.decode("")));
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422l) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Keep
    @Deprecated
    public void trackMPrepare() {
        long startTime = System.currentTimeMillis();

        // Debug builds show a toast. The tracker gets the scene from params, which is null after
        // destroy.
        if (AdApplicationHolder.isDebug()) {
            Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT).show();
        }

        requestTracker.onTrackPrepare(params != null ? params.getAdScene() : null);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604422l) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    /**
     * 把拨测选中的策略记入请求统计
     */
    public static final class StrategyReporter {

        /**
         * Holds the worker to reach its private tracker; with a null worker, report does nothing.
         */
        private final AdWorker worker;

        public StrategyReporter(AdWorker worker) {
            this.worker = worker;
        }

        public void report(AutoStrategyManager.SelectedStrategy selected) {
            if (worker != null) {
                worker.requestTracker.onStrategySelected(selected);
            }
        }
    }

    public static final class WorkerCallbacks {

        /**
         * Lets code outside this class drive the tracker and the session statistics. Unlike
         * StrategyReporter, it does not check the worker for null.
         */
        private final AdWorker worker;

        public WorkerCallbacks(AdWorker worker) {
            this.worker = worker;
        }

        public void onLoadStart() {
            long startTime = System.currentTimeMillis();
            worker.requestTracker.onLoadStart();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        public void setBidPrice(double price, String bidSourceId, String sessionId) {
            long startTime = System.currentTimeMillis();
            // Writes the same price and source into both the current and the max bid fields;
            // nothing is written when the session has no bean.
            StatisticsAdBean bean = worker.getOrCreateStatistics(sessionId).getAdBean();
            if (bean != null) {
                bean.setBidPriceMax(price);
                bean.setBidPrice(price);
                bean.setBidSourceIdMax(bidSourceId);
                bean.setBidSourceId(bidSourceId);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        public void setLoadedAd(AutoStrategyManager.SelectedStrategy selected) {
            long startTime = System.currentTimeMillis();
            worker.requestTracker.onStrategySelected(selected);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        public boolean isLoading() {
            long startTime = System.currentTimeMillis();
            // Reads loadingState, the reload-mode flag, not the destroy flag behind
            // AdWorker.isLoading.
            boolean ret = worker.loadingState.get();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            return ret;
        }

        public void onLoadFinish() {
            long startTime = System.currentTimeMillis();
            worker.requestTracker.onLoadFinish();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604419l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }
    }

    private static class ConfigLoadListener implements AdConfigCallback {

        /**
         * Each instance is bound to one session id, so everything its callbacks record lands in
         * that session's record.
         */
        private final String sessionId;
        private final AdWorker worker;

        public ConfigLoadListener(AdWorker worker, String sessionId) {
            this.sessionId = sessionId;
            this.worker = worker;
        }

        private void notifyPositionFailed(PositionConfigBean detailInfo) {
            long startTime = System.currentTimeMillis();
            // Logs the position name and fails the listener with that name plus a fixed suffix.
            worker.appendLog(detailInfo.getAdPosName());
            if (worker.adListener != null) {
                worker.adListener.onAdFailed(detailInfo.getAdPosName() + StringDecoder.decode(""));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604420l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        private void notifyFailed(String message) {
            long startTime = System.currentTimeMillis();
            worker.appendLog(message);

            if (worker.adListener != null) {
                worker.adListener.onAdFailed(message);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604420l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        private void notifyWorkerFailed() {
            long startTime = System.currentTimeMillis();
            // In bit-4 mode the session is first reported through handleLoadResult; then the
            // listener fails with a message naming adCode and positionId.
            if (worker.isLoadStarted()) {
                worker.getSessionId();
                StringDecoder.decode("");
                worker.handleLoadResult(sessionId);
            }

            if (worker.adListener != null) {
                worker.adListener.onAdFailed(StringDecoder.decode("") + worker.adCode
                        + StringDecoder.decode("") + worker.positionId + StringDecoder.decode(""));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604420l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        @Override
        public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();
            AdWorker worker = this.worker;
            // A destroyed worker ignores the error entirely, without any upload or callback.
            if (worker == null || worker.isLoading()) {

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604420l) {
                    System.out.println(elapsed + StringDecoder.decode(""));
                }
                return;
            }

            // The start time is the sequence number stamped when the config was requested or
            // replayed.
            long respLoadedTime = worker.getOrCreateStatistics(sessionId).getSequenceNumber();

            if (code == -2) {
                StringDecoder.decode("");
                String logger0 = StringDecoder.decode("") + worker.positionId + StringDecoder.decode("")
                        + code + " " + message + StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            } else {
                String logger0 = worker.positionId + StringDecoder.decode("") + code + " " + message;
            }

            // Elapsed config time, used only in a log string; for example, stamped at 20000 and
            // failing at 20450 gives 450.
            long timer = SystemClock.uptimeMillis() - respLoadedTime;
            String configFetchLog = StringDecoder.decode("") + worker.positionId + StringDecoder.decode("") + timer;

            StatisticsAdBean statisticsAdBean = new StatisticsAdBean();

            statisticsAdBean.setTargetAdWorkerHashCode(worker.hashCode());
            statisticsAdBean.setSessionId(sessionId);
            statisticsAdBean.setAdPosId(worker.positionId);
            statisticsAdBean.setStartRequestTime(respLoadedTime);
            // Pending mode reports createdTime as the finish time instead of now.
            if (worker.isPending()) {
                statisticsAdBean.setFinishRequestTime(worker.createdTime);
            } else {
                statisticsAdBean.setFinishRequestTime(SystemClock.uptimeMillis());
            }
            if (worker.isLoadStarted()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isPending()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.hasFlag1024()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.hasFlag256()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else if (worker.isExpired()) {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            } else {
                statisticsAdBean.setStgType(StringDecoder.decode(""));
            }
            statisticsAdBean.setConfigResultCode(code);
            statisticsAdBean.setConfigResultMessage(message);
            statisticsAdBean.setLoadMode(worker.getFlagsBinary());

            if (worker.params != null) {
                statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
            }

            AdStatisticsUploader.upload(statisticsAdBean);

            StatisticsManager.getInstance(worker.context).trackAdStatus(3, worker.positionId, "", "", message);

            // The listener fails on the UI thread only after the upload and the status tracking.
            ThreadUtils.runInUIThread(() -> notifyFailed(message));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604420l) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
        }

        @Override
        public void onConfigLoaded(PositionConfigBean configBean)
        {
            long startMillis = System.currentTimeMillis();
            AdWorker current = this.worker;
            // The config is applied only while the worker is not destroyed. The position fields
            // set here feed the cache keys and the statistics.
            if (current != null && !current.isLoading()) {
                worker.adPositionId = configBean.getVAdPosId();
                worker.adType = configBean.getAdPositionType();
                worker.adPosId = configBean.getAdPositionTypeName();
                worker.requestTracker.onConfig(configBean, sessionId);

                // 为广告窗口绑定缓存池
                if (!worker.isPending() && !worker.hasFlag1024()) {
                    // Pending and flag-1024 modes key their pools by the position type number,
                    // matching getAdTypeLabel; for example, type 3 gives "3". Other modes use the
                    // position key.
                    worker.cachePoolKey = worker.getPositionKey();
                } else {
                    worker.cachePoolKey = String.valueOf(configBean.getAdPositionType());
                }

                // Auto and bid strategies make AdLoaderConfig prepare before any loading starts.
                if (configBean.isAutoStrategy() || configBean.isBidStrategy()) {
                    String tag = AdStatisticsUploader.TAG;
                    String logMessage = worker.getPositionId()
                            + StringDecoder.decryptLabel("");
                    AdLoaderConfig.getInstance().prepare();
                }

                // These reload-mode shortcuts mirror requestAd: queue under the virtual id, else
                // start a cached loader. Unlike requestAd, loadingState is not checked here.
                if (worker.isLevelOneReady()) {
                    if (!TextUtils.isEmpty(worker.adPositionId)) {
                        if (AdCacheManager.getInstance().loadOrQueue(worker.adPositionId, worker)) {
                            String logMessage = StringDecoder.decryptLabel("")
                                    + worker.positionId
                                    + StringDecoder.decryptLabel("")
                                    + worker.adPositionId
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
                                + worker.adPositionId
                                + StringDecoder.decryptLabel("");
                    }

                    // A cached loader ends the callback here, without dispatching any AdPlan.
                    AdLoader headLoader = worker.findCachedLoader(configBean);
                    if (headLoader != null) {
                        worker.prepareLoad(configBean, headLoader, sessionId);
                        long elapsed = System.currentTimeMillis() - startMillis;
                        if (elapsed > 1703816604420L) {
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        }
                        return;
                    }
                }

                // setAdLoader mode ends here as in requestAd, but only when a loader was supplied.
                if (worker.isCancelled() && worker.adLoader != null) {
                    worker.setupLoadTask(configBean, worker.adLoader);
                    String logMessage = worker.positionId + " " + worker.adPositionId
                            + StringDecoder.decryptLabel("");
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703816604420L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                // Scene mode peeks the normal pool under the cachePoolKey just set above.
                if (worker.isSceneEnabled() && AdCachePool.getNormalAdPool().peek(worker.cachePoolKey, false) != null) {
                    String logMessage = worker.positionId + " " + worker.adPositionId
                            + StringDecoder.decryptLabel("");
                    worker.requestTracker.onCacheHit(configBean);

                    if (worker.adListener != null) {
                        worker.adListener.onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703816604420L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                worker.requestTracker.onStartLoad(configBean);

                int adPositionType = configBean.getAdPositionType();
                int bestWaitDuration = AdLoaderConfig.getInstance().getPositionTypeConfig(adPositionType)
                        .stratifyBestWaiting;
                AdStatisticsRecord currentRecord = worker.getOrCreateStatistics(sessionId);
                long eventTime = currentRecord.getSequenceNumber();
                final int configResultCode = 0;
                // An empty config that still names a strategy id uploads a strategy request with
                // result code 0 and fails the listener with the position name; nothing loads.
                if (configBean.isEmpty() && !TextUtils.isEmpty(configBean.getStgId())) {
                    StatisticsAdBean resultBean = StatisticsAdBean
                            .makeCommonStatisticsAdBean(configBean);

                    resultBean.setTargetAdWorkerHashCode(worker.hashCode());

                    AdStatisticsUploader.fillPositionConfig(resultBean, configBean);
                    resultBean.setSessionId(sessionId);
                    resultBean.setAdPosId(worker.positionId);
                    resultBean.setStartRequestTime(SystemClock.uptimeMillis());
                    if (worker.isLoadStarted()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else if (worker.isPending()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else if (worker.hasFlag1024()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else if (worker.hasFlag256()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else if (worker.isExpired()) {
                        resultBean.setStgType(StringDecoder.decryptLabel(""));
                    } else {
                        resultBean.setStgType(configBean.isConfigFromCache() ? StringDecoder
                                .decryptLabel("") : StringDecoder.decryptLabel(""));
                    }

                    resultBean.setUseLocalStg(configBean.isConfigFromCache());
                    if (worker.isPending()) {
                        resultBean.setFinishRequestTime(worker.createdTime);
                    } else {
                        resultBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    }

                    resultBean.setFinishRequestTime(SystemClock.uptimeMillis());
                    resultBean.setConfigResultCode(configResultCode);
                    resultBean.setStratifyBestWaiting(bestWaitDuration);
                    resultBean.setLoadMode(worker.getFlagsBinary());

                    if (worker.params != null) {
                        resultBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                    }

                    AdStatisticsUploader.uploadStgRequest(resultBean);
                    String logMessage = worker.positionId + " " + worker.adPositionId
                            + StringDecoder.decryptLabel("");

                    ThreadUtils.runInUIThread(() -> notifyPositionFailed(configBean));
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703816604420L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                // eventTime marks the start of the real load, and handleLoadResult measures
                // request time from it.
                long eventTime1 = SystemClock.uptimeMillis();
                currentRecord.setEventTime(eventTime1);

                StatisticsAdBean statisticsAdBean = StatisticsAdBean
                        .makeCommonStatisticsAdBean(configBean);
                statisticsAdBean.setSessionId(sessionId);
                statisticsAdBean.setAdPosId(worker.positionId);
                statisticsAdBean.setStartRequestTime(eventTime1);
                if (worker.isLoadStarted()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isPending()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.hasFlag1024()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.hasFlag256()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isExpired()) {
                    statisticsAdBean.setStgType(StringDecoder.decryptLabel(""));
                } else {
                    statisticsAdBean.setStgType(configBean.isConfigFromCache() ? StringDecoder
                            .decryptLabel("") : StringDecoder.decryptLabel(""));
                }
                // The position type's best-waiting value goes into both beans.
                long bestWaiting = bestWaitDuration;
                statisticsAdBean.setStratifyBestWaiting(bestWaiting);
                statisticsAdBean.setUseLocalStg(configBean.isConfigFromCache());
                statisticsAdBean.setFetchLocalStgReason(configBean.getUseLocalStgReason());
                statisticsAdBean.setLoadMode(worker.getFlagsBinary());
                if (worker.params != null) {
                    statisticsAdBean.setEventDataJsonObject(worker.params.getEventDataJsonObject());
                }
                statisticsAdBean.setCachePrice(worker.getPrice());
                AdStatisticsUploader.fillPositionConfig(statisticsAdBean, configBean);
                // This bean becomes the session's record bean. handleLoadResult reports it when no
                // loader is available, and applyBidInfo and WorkerCallbacks update it.
                currentRecord.setAdBean(statisticsAdBean);

                // A separate bean from the same config is uploaded as the strategy request,
                // starting at the earlier sequence number rather than at eventTime.
                StatisticsAdBean resultBean = StatisticsAdBean
                        .makeCommonStatisticsAdBean(configBean);
                AdStatisticsUploader.fillPositionConfig(resultBean, configBean);
                resultBean.setSessionId(sessionId);
                resultBean.setTargetAdWorkerHashCode(worker.hashCode());
                resultBean.setAdPosId(worker.positionId);
                resultBean.setStartRequestTime(eventTime);

                if (worker.isLoadStarted()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isPending()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.hasFlag1024()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.hasFlag256()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else if (worker.isExpired()) {
                    resultBean.setStgType(StringDecoder.decryptLabel(""));
                } else {
                    resultBean.setStgType(configBean.isConfigFromCache() ? StringDecoder
                            .decryptLabel("") : StringDecoder.decryptLabel(""));
                }
                resultBean.setUseLocalStg(configBean.isConfigFromCache());
                resultBean.setFetchLocalStgReason(configBean.getUseLocalStgReason());

                if (worker.isPending()) {
                    resultBean.setFinishRequestTime(worker.createdTime);
                } else {
                    resultBean.setFinishRequestTime(SystemClock.uptimeMillis());
                }

                resultBean.setConfigResultCode(configResultCode);
                resultBean.setStratifyBestWaiting(bestWaiting);
                resultBean.setLoadMode(worker.getFlagsBinary());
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
                // Builds and stores the new group. adFilter is left unchanged when loadAd returns
                // early for a config with no ad config and no bid strategy.
                worker.loadAd(sessionId, configBean);

                // Without a group, the listener fails on the UI thread and no timeout is armed.
                if (worker.adFilter == null) {
                    String noLoaderMessage = StringDecoder.decryptLabel("")
                            + worker.adCode
                            + StringDecoder.decryptLabel("")
                            + worker.positionId
                            + StringDecoder.decryptLabel("");

                    ThreadUtils.runInUIThread(() -> notifyWorkerFailed());
                    long elapsed = System.currentTimeMillis() - startMillis;
                    if (elapsed > 1703816604420L) {
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    }
                    return;
                }

                worker.updateStatus(sessionId);
                String startMessage = StringDecoder.decryptLabel("") + worker.positionId;
                // loadTimedOut is cleared before the group starts, so a timeout from an earlier
                // load does not carry over.
                worker.loadTimedOut = false;
                worker.adFilter.doLoad();
                // countLoaders counts groups along the parent chain, not loaders; a chain of 3
                // groups with a 3000 ms group timeout arms a 9000 ms timeout.
                int loadersCount = worker.countLoaders();
                // Removing all handler callbacks drops any earlier timeout before the new one is
                // posted.
                worker.mainHandler.removeCallbacksAndMessages(null);
                Handler handler = worker.mainHandler;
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
                }, worker.adFilter.getTimeoutMillis() * loadersCount);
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
