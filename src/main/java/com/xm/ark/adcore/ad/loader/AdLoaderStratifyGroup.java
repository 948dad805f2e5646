/*
 * Manages one layer of ad loading as a doubly linked chain of AdLoader objects, whose head and
 * tail are kept here and whose links live on each loader; groups can also be chained upward
 * through parentGroup. Subclasses drive loading through the abstract hooks, while this base class
 * supplies chain editing (add, move to head, unlink, reset), lookups over the chain, and
 * comparison of loaders by ecpm, priority and weight. Load failures are posted to the UI thread,
 * marked as processed on the loader and passed to onLoadFailed or onLoaderRemoved; checkFinished
 * then calls onNoLoaderLeft once a root group has no unprocessed loader. applyAuctionResult turns
 * a source-to-ecpm map into strategy selections shared with every ancestor group, and
 * tryCacheLoader can replace the chain with a loader taken from a shared cache pool. Every chain
 * edit is appended to logBuffer, which is uploaded when isLinkValid finds a loop.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;
import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

import unnamed.AdStatisticsUploader;

/**
 * 分层加载策略组基类，以双向链表管理本层的 AdLoader。
 */
public abstract class AdLoaderStratifyGroup {

    /**
     * Source of cache lookups, loader selection, bid info and statistics calls; taken from the
     * load state and never reassigned.
     */
    protected final AdWorker worker;
    /**
     * The placement id read from the load state; passed to AutoStrategyManager.findSelection and
     * SelectedStrategy.create as the strategy key.
     */
    @Nullable
    protected final String strategyId;
    /**
     * Read from the load state's pool key.
     */
    protected final String unitId;
    /**
     * Read from the load state's request id; passed to AdCacheLoader selection and, through
     * getAdType, to onStrategyNotFound.
     */
    protected final String adType;
    /**
     * Read from the load state's load count; a value of 0 makes applyAuctionResult attach strategy
     * statistics to every loader in the chain.
     */
    protected final int strategyType;
    /**
     * Cleared by destroy, so every use must tolerate null, as notifyShowFailed does.
     */
    @Nullable
    protected IAdListener2 listener;
    protected final AdWorkerParams workerParams;
    protected final Context context;
    /**
     * The worker's position id, used as the key when tryCacheLoader hands a replaced primary
     * loader back through notifyWorker.
     */
    protected final String stratifyKey;

    /**
     * Session from the load state; getStrategyManager reads the BidStrategyManager from it and
     * returns null when it is absent.
     */
    protected AdLoadState.AdLoadSession strategyConfig;

    /**
     * Always false after construction; the field is not final, so subclasses can change it, and
     * isCacheFirst reports it.
     */
    protected boolean cacheFirst;
    public String groupId;
    public String tag;
    /**
     * Read from the load state's unit id; it is the key for the worker calls getCacheLoader,
     * applyBidInfo, incrementCount and isAdReadyForSource, and it is what getStrategyId returns.
     */
    protected String sessionId;
    protected long timeoutMillis;

    /** 是否已销毁 */
    protected boolean destroyed;
    /**
     * Exposed through isFinished.
     */
    protected boolean finished;
    protected boolean stopped;
    /**
     * Read from the load state's preloaded flag.
     */
    protected boolean bidMode;

    /**
     * Starts empty; the linked chain through headLoader is kept separately from this list.
     */
    protected List<AdLoader> loaderList;
    /**
     * Read from the load state's priority; applyStrategy passes it to applyAuctionResult as the
     * round used for strategy lookup.
     */
    protected final int strategyRound;
    /**
     * First loader of the chain; null means the chain is empty, which isEmpty and most walks rely
     * on.
     */
    protected AdLoader headLoader;
    /**
     * Last loader of the chain, the point where addLoader appends.
     */
    protected AdLoader tailLoader;

    /** 父级分层组 */
    protected AdLoaderStratifyGroup parentGroup;
    /**
     * Set true when tryCacheLoader fills an empty slot (no primary loader) from a cache pool.
     */
    protected boolean fromCache;
    /**
     * When true, handleBidLoadFailed also reports the failed load to BidRecordManager.
     */
    protected boolean bidding;
    /**
     * Snapshot of AdLoaderConfig's enabled flag taken at construction.
     */
    protected boolean configEnabled;
    /** 加载链变更记录（用于日志） */
    protected StringBuffer logBuffer;
    /**
     * Read from the load state's cached flag.
     */
    protected boolean autoStrategy;
    /**
     * Per-source selections written by applyAuctionResult onto this group and every ancestor; the
     * same map object is shared by all of them and is null when no statistics were given.
     */
    protected Map<String, AutoStrategyManager.SelectedStrategy> autoStrategyStatistics;
    /**
     * Read from the load state's position; passed to findSelection and returned by
     * getPositionIndex.
     */
    private final int positionIndex;
    protected boolean cancelled;

    /**
     * Copies all per-load values out of the AdLoadState, so the state's accessors must already be
     * populated when a group is built; the chain itself starts empty.
     */
    public AdLoaderStratifyGroup(AdLoadState adLoadState) {
        worker = adLoadState.getWorker();
        sessionId = adLoadState.getUnitId();
        strategyType = adLoadState.getLoadCount();
        adType = adLoadState.getRequestId();
        unitId = adLoadState.getPoolKey();
        stratifyKey = worker.getPositionId();
        listener = adLoadState.getListener();
        workerParams = adLoadState.getParams();
        context = adLoadState.getContext();
        positionIndex = adLoadState.getPosition();
        strategyConfig = adLoadState.getSession();
        cacheFirst = false;
        // The group id is derived from the worker's session id with a fixed suffix.
        groupId = worker.getSessionId() + StringDecoder.decryptLabel("");
        loaderList = new ArrayList<>();
        // Read once here, so later changes to the config do not affect this group.
        configEnabled = AdLoaderConfig.getInstance().isConfigEnabled();
        logBuffer = new StringBuffer();
        autoStrategy = adLoadState.isCached();
        bidMode = adLoadState.isPreloaded();
        strategyId = adLoadState.getPlacementId();
        strategyRound = adLoadState.getPriority();
        cancelled = false;
    }

    //----------------------------------------------------------
    // 抽象接口
    //----------------------------------------------------------

    /** 开始加载 */
    protected abstract void startLoading();

    /** 是否有广告可展示 */
    public abstract boolean isReady();

    /** 加载链已全部处理时的回调 */
    protected abstract void onNoLoaderLeft();

    /** 开始拨测 */
    public abstract void doLoad();

    /** 竞价加载失败后的回调 */
    protected abstract void onLoaderRemoved(AdLoader loader);

    /**
     * 展示广告。
     *
     * @param activity  当前 Activity
     * @param index     展示参数
     */
    public abstract void show(Activity activity, int index);

    /** 单个 AdLoader 加载失败的回调 */
    protected abstract void onLoadFailed(AdLoader loader);

    /**
     * 选择 AdLoader。
     *
     * @param removeAfterSelect 选择后是否从链表移除
     */
    public abstract AdLoader pickLoader(boolean removeAfterSelect);

    //----------------------------------------------------------
    // 内部方法
    //----------------------------------------------------------

    /**
     * 没有父级且加载链中的 AdLoader 都已处理时，回调 onNoLoaderLeft。
     */
    protected void checkFinished() {
        // Each method times itself with System.currentTimeMillis and prints the elapsed time only
        // when it exceeds a fixed threshold; this has no effect on results.
        long _ts = System.currentTimeMillis();
        // Only a root group (no parent) finishes; isLinkValid is true when every loader has been
        // processed by its parent, and also for an empty chain, so an empty root group calls
        // onNoLoaderLeft right away.
        if (parentGroup == null && isLinkValid()) {
            String log = tag + StringDecoder.decryptLabel("");
            onNoLoaderLeft();
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * Handles a failed bidding loader once, on the UI thread through postBidLoadFailed.
     */
    private void handleBidLoadFailed(AdLoader adLoader) {
        long _ts = System.currentTimeMillis();
        // The flag on the loader makes repeated failure reports for the same loader a no-op, so
        // onLoaderRemoved and the bid report happen at most once per loader.
        if (adLoader.hasCallBackADLoadORADFailed) {
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604317L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }

        // Marking comes before the hook, so a finish check run from onLoaderRemoved already sees
        // this loader as processed.
        adLoader.markParentHasProcess();

        adLoader.hasCallBackADLoadORADFailed = true;

        onLoaderRemoved(adLoader);

        // The bid record is told the load failed (first argument false), with the loader's
        // session, position, type, ecpm and source ids and the current time.
        if (bidding) {
            BidRecordManager.getInstance().notifyLoaded(false, adLoader.getStatisticsAdBean().getSessionId(),
                    adLoader.getSourceSessionId(),
                    adLoader.getStatisticsAdBean().getAdPosId(),
                    adLoader.getPositionId(),
                    adLoader.getPositionType(),
                    adLoader.getStatisticsAdBean().getTrueEcpm(),
                    adLoader.getStatisticsAdBean().getSourceId(),
                    false,
                    System.currentTimeMillis());
        }

        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * Same once-only guard as handleBidLoadFailed, but passes the loader to onLoadFailed and sends
     * no bid record.
     */
    private void handleLoadFailed(AdLoader adLoader) {
        long _ts = System.currentTimeMillis();
        if (adLoader.hasCallBackADLoadORADFailed) {
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604317L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }
        // Marked before onLoadFailed for the same reason as in handleBidLoadFailed: the hook may
        // check whether the chain is done.
        adLoader.markParentHasProcess();
        adLoader.hasCallBackADLoadORADFailed = true;
        onLoadFailed(adLoader);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /** 在主线程处理竞价加载失败 */
    protected void postBidLoadFailed(AdLoader adLoader) {
        // Callers may report failures from any thread; the handler runs through ThreadUtils on the
        // UI thread so chain and flag changes happen there.
        long _ts = System.currentTimeMillis();
        ThreadUtils.runInUIThread(() -> handleBidLoadFailed(adLoader), false);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 展示另一个已加载、未展示的广告（缓存的加载器已展示或未加载时）
     */
    public void showCache(Activity activity, int index) {
        // Searches this group first and then each ancestor, each chain from head to tail, and
        // shows the first loader that loaded successfully and has not already passed on a show.
        for (AdLoaderStratifyGroup group = this; group != null; group = group.parentGroup) {
            for (AdLoader p = group.headLoader; p != null; p = p.getNextLoader()) {
                if (p.loadSucceed && !p.isHasTransferShow()) {
                    p.show(activity, index);
                    return;
                }
            }
        }
        // Reached only when no group in the parent chain holds a showable loader; the error
        // carries FAILED_AD_HAS_SHOW as both code and message.
        notifyShowFailed(new ErrorInfo(AdLoader.FAILED_AD_HAS_SHOW, String.valueOf(AdLoader.FAILED_AD_HAS_SHOW)));
    }

    /**
     * 按已有的拨测结果执行自动策略
     */
    protected void executeAutoStrategy() {
        // An empty map sends applyAuctionResult down its no-statistics branch: the shared map
        // becomes null and the worker gets a default selection with max and average ecpm of 0.
        applyStrategy(new HashMap<>(), parentGroup);
    }

    /** 在主线程处理加载失败 */
    protected void postLoadFailed(AdLoader adLoader) {
        long _ts = System.currentTimeMillis();
        ThreadUtils.runInUIThread(() -> handleLoadFailed(adLoader), false);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * Uses this group's strategyRound as the lookup round; the parentGroup argument decides
     * whether strategies are looked up at all.
     */
    protected void applyStrategy(Map<String, Double> priceStatistics, AdLoaderStratifyGroup parentGroup) {
        long _ts = System.currentTimeMillis();
        applyAuctionResult(priceStatistics, strategyRound, parentGroup);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }


    /**
     * 应用拨测结果，设定策略分层统计信息。
     *
     * @param statistics      广告平台 -> ecpm 映射，会写入平均值
     * @param currentStrategy 查找策略所用的轮次
     * @param parentGroup     为空时不查找策略
     */
    protected void applyAuctionResult(Map<String, Double> statistics, int currentStrategy, AdLoaderStratifyGroup parentGroup) {
        // The caller's map is changed: an average entry is added to it under a fixed key.
        long _ts = System.currentTimeMillis();
        String reservePosName = StringDecoder.decryptLabel("");
        AdWorker.StrategyReporter reporter = new AdWorker.StrategyReporter(worker);
        AutoStrategyManager.SelectedStrategy loadedAd;
        Map<String, AutoStrategyManager.SelectedStrategy> autoStrategyParams;
        double avgEcpm;
        double maxEcpm;
        // First pass over the map: negative ecpm values are skipped, and the rest give the count,
        // the sum and the maximum with its source. Example: {A=2.0, B=4.0, C=-1.0} gives count 2,
        // sum 6.0, max 4.0 from B.
        if (statistics.size() > 0) {
            autoStrategyParams = new HashMap<>();
            maxEcpm = 0;
            double sum = 0;
            int count = 0;
            for (Map.Entry<String, Double> entry : statistics.entrySet()) {
                double ecpm = entry.getValue().doubleValue();
                String source = entry.getKey();

                if (ecpm < 0) {
                    continue;
                }
                count++;
                // The comparison is strict and maxEcpm starts at 0, so a source at 0 never becomes
                // the top source, and ties keep the first source met.
                if (maxEcpm < ecpm) {
                    reservePosName = source;
                    maxEcpm = ecpm;
                }
                sum += ecpm;
            }
            // Guards the division: if every value is negative, count is 0 and the average is set
            // to 0 instead of 0/0. In the example the average is 6.0 / 2 = 3.0.
            if (sum > 0) {
                avgEcpm = sum / count;
            } else {
                avgEcpm = 0;
            }
            // The average gets its own entry, so the second pass also looks up and reports a
            // strategy for it.
            statistics.put(StringDecoder.decryptLabel(""), avgEcpm);
            loadedAd = null;
            for (Map.Entry<String, Double> entry : statistics.entrySet()) {
                String source = entry.getKey();
                String positionName = StringDecoder.decryptLabel("").equals(source) ? StringDecoder.decryptLabel("") : source;
                AutoStrategyManager.SelectedStrategy as;
                // Without a parent group, no lookup is done and every source maps to null.
                if (parentGroup != null) {
                    double ecpm = entry.getValue().doubleValue();
                    boolean neverReserve;
                    // A source with negative ecpm is looked up at the round's maximum instead and
                    // is later labelled with the top source; in the example C is looked up at 4.0.
                    if (ecpm < 0) {
                        neverReserve = true;
                        ecpm = maxEcpm;
                    } else {
                        neverReserve = false;
                    }
                    String log = tag
                            + StringDecoder.decryptLabel("")
                            + strategyId + StringDecoder.decryptLabel("")
                            + positionName
                            + StringDecoder.decryptLabel("") + ecpm
                            + StringDecoder.decryptLabel("") + positionIndex
                            + StringDecoder.decryptLabel("");
                    as = AutoStrategyManager.findSelection(currentStrategy, strategyId, positionIndex, ecpm, source);
                    // The top source's selection wins; until it is reached, the first entry's
                    // selection is kept, and a null result lets the next entry take the slot.
                    if (loadedAd == null || source.equals(reservePosName)) {
                        loadedAd = as;
                    }
                    // A missing strategy is reported to AdLoaderConfig under the parent group's ad
                    // type, and the source keeps a null entry.
                    if (as == null) {
                        String failLog = tag + StringDecoder.decryptLabel("") + strategyId
                                + StringDecoder.decryptLabel("") + positionName
                                + StringDecoder.decryptLabel("") + ecpm
                                + StringDecoder.decryptLabel("");
                        AdLoaderConfig.getInstance().onStrategyNotFound(parentGroup.getAdType());
                    } else {
                        // A found selection is stamped with this round's maximum and average ecpm
                        // and the top source name, then reported through the worker's
                        // StrategyReporter.
                        as.minPrice = maxEcpm;
                        as.maxPrice = avgEcpm;
                        as.positionName = reservePosName;
                        if (neverReserve) {
                            as.label = reservePosName;
                        }
                        String resultLog = tag + StringDecoder.decryptLabel("") + strategyId
                                + StringDecoder.decryptLabel("") + positionName
                                + StringDecoder.decryptLabel("") + ecpm
                                + StringDecoder.decryptLabel("")
                                + as.describe();
                        reporter.report(as);
                    }
                } else {
                    as = null;
                }
                // Null selections are stored too, so the map has one key per input source plus the
                // average key.
                autoStrategyParams.put(source, as);
            }
            // With strategyType 0 every loader gets the selection for its source type, or a new
            // default built from the round's maximum, average and top source when none was found.
            if (strategyType == 0) {
                for (AdLoader p = headLoader; p != null; p = p.getNextLoader()) {
                    AutoStrategyManager.SelectedStrategy as = autoStrategyParams.get(p.getSource().getSourceType());
                    if (as == null) {
                        as = AutoStrategyManager.SelectedStrategy.create(strategyId, maxEcpm, avgEcpm, reservePosName);
                    }
                    p.appendAutoStrategyStatistics(as, null);
                }
            }
        } else {
            // An empty map leaves nothing to select: the shared map is null and the default
            // selection below is built from zeros.
            autoStrategyParams = null;
            loadedAd = null;
            maxEcpm = 0;
            avgEcpm = 0;
        }

        // Stored on this group before the ancestors, so this group and all of them share the same
        // map object.
        this.autoStrategyStatistics = autoStrategyParams;
        // The worker always receives a selection: when no lookup succeeded, a default one is built
        // here.
        if (loadedAd == null) {
            loadedAd = AutoStrategyManager.SelectedStrategy.create(strategyId, maxEcpm, avgEcpm, reservePosName);
        }
        if (getWorker() != null) {
            getWorker().applyBidInfo(sessionId, loadedAd);
        }
        // Walks the parent chain given as the argument, which may differ from this group's own
        // parentGroup field.
        AdLoaderStratifyGroup group = parentGroup;
        while (group != null) {
            group.autoStrategyStatistics = autoStrategyParams;
            group = group.parentGroup;
            // The type check runs after stepping up, so the group passed in gets the shared map
            // but never selectedStrategy; only its ancestors that are AutoStrategyGroup do.
            if (group instanceof AutoStrategyGroup) {
                ((AutoStrategyGroup) group).selectedStrategy =
                        loadedAd;
            }
        }

        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 从 worker 获取 AdLoader。
     *
     * @param sceneAdId       位置 ID
     * @param sceneStrategyId 附加参数
     * @return 获取到的 AdLoader
     */
    protected AdLoader createLoader(String sceneAdId, int sceneStrategyId) {
        // Asks the worker for a loader for the given id under this group's sessionId.
        long _ts = System.currentTimeMillis();
        AdLoader adLoader = worker.getCacheLoader(sceneAdId, sessionId, sceneStrategyId);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return adLoader;
    }

    /**
     * Tries to serve this slot from a cache pool and returns true only when the chain was reset to
     * a pooled loader; the primary loader may be null when there is no probe result.
     */
    protected boolean tryCacheLoader(AdLoader primaryLoader) {
        long _ts = System.currentTimeMillis();
        AdWorker worker = this.worker;
        // A null worker or a worker whose first level is not ready means no cache is used.
        if (worker != null) {
            if (!worker.isLevelOneReady()) {
                String log = tag + StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604317L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return false;
            }
            // Peeks the shared pool for the worker's scene type without removing anything; the
            // later poll removes the entry.
            AdLoader cachedLoader = AdCachePool.getAdCodeSharePool().peek(this.worker.getSceneTypeText(), false);
            if (cachedLoader != null) {
                //有缓存
                if (cachedLoader.getTargetWorker() != this.worker) {
                    String log = tag + StringDecoder.decryptLabel("");
                    // With no primary loader the pooled loader fills the slot and fromCache is
                    // set; poll can still return null, in which case the method ends with false.
                    if (primaryLoader == null) {
                        //没拨测结果,直接用缓存补上
                        AdLoader levelTwoLoader = AdCachePool.getAdCodeSharePool().poll(this.worker.getSceneTypeText());
                        if (levelTwoLoader != null) {
                            String takeLog = tag + StringDecoder.decryptLabel("");
                            logBuffer.append(StringDecoder.decryptLabel(""));
                            resetWith(levelTwoLoader);
                            fromCache = true;
                            long elapsed = System.currentTimeMillis() - _ts;
                            if (elapsed > 1703816604317L)
                                System.out.println(elapsed + StringDecoder.decryptLabel(""));
                            return true;
                        }
                    } else if (primaryLoader.getEcpm() < cachedLoader.getEcpm()) {
                        //主加载器ecpm小于缓存
                        String replaceLog = tag + StringDecoder.decryptLabel("");
                        AdLoader levelTwoLoader = AdCachePool.getAdCodeSharePool().poll(this.worker.getSceneTypeText());
                        if (levelTwoLoader != null) {
                            logBuffer.append(StringDecoder.decryptLabel(""));
                            // The displaced primary is removed and disconnected, handed back to
                            // the worker under stratifyKey, and its statistics are recorded on its
                            // own target worker before the chain is reset; fromCache is left
                            // unchanged on this path.
                            removeAndDisconnect(primaryLoader);
                            notifyWorker(stratifyKey, primaryLoader);
                            if (primaryLoader.getTargetWorker() != null) {
                                primaryLoader.getTargetWorker().recordStatistics(primaryLoader.getSessionId(), primaryLoader);
                            }
                            logBuffer.append(StringDecoder.decryptLabel(""));
                            resetWith(levelTwoLoader);
                            long elapsed = System.currentTimeMillis() - _ts;
                            if (elapsed > 1703816604317L)
                                System.out.println(elapsed + StringDecoder.decryptLabel(""));
                            return true;
                        }
                    }
                } else {
                    //缓存的是当前worker
                    String log = tag + StringDecoder.decryptLabel("");
                }
            } else {
                //无缓存
                String log = tag + StringDecoder.decryptLabel("");
                // When the shared pool is empty, the high-ecpm pool is used only if CacheBlacklist
                // allows this position with its configured cache settings.
                boolean isNotInBlackList = CacheBlacklist.getInstance()
                        .isAllowed(this.worker.getPositionId2(), AdCacheConfig.getPositionConfig(this.worker.getPositionId2()));

                // The high-ecpm pool is keyed by the worker's cache key and is used only when
                // there is no primary loader; a primary loader is never replaced from this pool.
                if (primaryLoader == null && isNotInBlackList) {
                    String takeLog = tag + StringDecoder.decryptLabel("");
                    AdLoader levelTwoLoader = AdCachePool.getHighEcpmAdPool().poll(this.worker.getCacheKey());
                    if (levelTwoLoader != null) {
                        String resultLog = tag + StringDecoder.decryptLabel("") + levelTwoLoader.getPositionId()
                                + StringDecoder.decryptLabel("") + levelTwoLoader.getEcpmByProperty();
                        logBuffer.append(StringDecoder.decryptLabel(""));
                        resetWith(levelTwoLoader);
                        fromCache = true;
                        long elapsed = System.currentTimeMillis() - _ts;
                        if (elapsed > 1703816604317L)
                            System.out.println(elapsed + StringDecoder.decryptLabel(""));
                        return true;
                    }
                } else if (!isNotInBlackList) {
                    String blockedLog = StringDecoder.decryptLabel("")
                            + this.worker.getPositionId2() + StringDecoder.decryptLabel("");
                }
            }
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return false;
    }

    /**
     * Delegates to the worker, which decides whether the chosen loader is removed and whether a
     * next worker's loader may be returned.
     */
    protected AdLoader getWorkerLoader(boolean remove, boolean returnNextWorker) {
        long _ts = System.currentTimeMillis();
        AdLoader adLoader = worker.chooseLoader(remove, returnNextWorker);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return adLoader;
    }

    /**
     * Never falls through to another worker's loader.
     */
    protected AdLoader chooseWorkerLoader(boolean remove) {
        long _ts = System.currentTimeMillis();
        AdLoader adLoader = getWorkerLoader(remove, false);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return adLoader;
    }

    /**
     * Hands the loader back to the worker's cache under the given key.
     */
    public void notifyWorker(String sid, AdLoader adLoader) {
        long _ts = System.currentTimeMillis();
        worker.cacheLoader(sid, adLoader);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    protected AdLoadHelper.BidResult getBidResult() {
        long _ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return null;
    }

    /**
     * Increments the worker's count under this group's sessionId.
     */
    protected void reportWorkerResult(AdLoader adLoader) {
        long _ts = System.currentTimeMillis();
        getWorker().incrementCount(sessionId);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }


    protected void addObserver(Observer loaderStratifyGroup) {
        long _ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /** 通知监听者展示失败 */
    protected void notifyShowFailed(ErrorInfo info) {
        // Reading the field once means the null check and the call use the same reference even if
        // destroy clears the field in between.
        long _ts = System.currentTimeMillis();
        IAdListener2 listener = this.listener;
        if (listener == null) {
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604317L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }
        listener.onAdShowFailed(info);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    //----------------------------------------------------------
    // Loader 选择相关
    //----------------------------------------------------------

    /**
     * 以给定加载器为参考选择 AdLoader。
     *
     * @param adLoader       参考加载器
     * @param sortByPriority 排序方式
     * @return 选中的 AdLoader
     */
    protected AdLoader selectLoader(AdLoader adLoader, boolean sortByPriority) {
        // Selection is done by AdCacheLoader using this group's ad type and worker.
        long _ts = System.currentTimeMillis();
        AdLoader adLoader1 = AdCacheLoader.selectLoader(adType, worker, adLoader, sortByPriority);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return adLoader1;
    }

    /**
     * 以给定加载器为参考选择多个 AdLoader。
     *
     * @param adLoader       参考加载器
     * @param sortByPriority 排序方式
     * @return 选中的 AdLoader 数组
     */
    protected AdLoader[] selectLoaders(AdLoader adLoader, boolean sortByPriority) {
        long _ts = System.currentTimeMillis();
        // The last argument passed to AdCacheLoader is fixed at false here.
        AdLoader[] adLoaderArr = AdCacheLoader.selectLoaders(adType, worker, adLoader, sortByPriority, false);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return adLoaderArr;
    }

    //----------------------------------------------------------
    // 基础方法
    //----------------------------------------------------------

    public boolean isAllFailed() {
        // True only when every loader has a result and none succeeded; a pending or successful
        // loader returns false at once, and an empty chain returns true.
        long _ts = System.currentTimeMillis();

        AdLoader adLoader = headLoader;
        while (adLoader != null) {
            if (adLoader.mHasLoadResult) {
                if (adLoader.loadSucceed) {
                    long elapsed = System.currentTimeMillis() - _ts;
                    if (elapsed > 1703816604317L)
                        System.out.println(elapsed + StringDecoder.decryptLabel(""));
                    return false;
                } else {
                    adLoader = adLoader.getNextLoader();
                }
            } else {
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604317L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return true;
    }

    /**
     * 将 AdLoader 移到链表头部，已在头部时不做处理。
     *
     * @param adLoader 待插入的加载器
     */
    public void insertLoaderAtHead(AdLoader adLoader) {
        // Moves the loader to the head: it is first unlinked from whatever group owns it, without
        // disconnecting, then linked before the current head.
        long _ts = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decryptLabel(""))
                .append(adLoader.getPositionId())
                .append(StringDecoder.decryptLabel(""))
                .append(adLoader.getWeightL())
                .append(StringDecoder.decryptLabel(""));
        // Only the log entry is written when the loader is already the head, so the chain is not
        // rebuilt.
        if (adLoader == headLoader) {
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604316L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }
        logBuffer.append(StringDecoder.decryptLabel(""));
        // unlinkLoader passes the work to the owning group, so this also works for a loader taken
        // from another group's chain.
        removeLoader(adLoader, false);
        if (headLoader != null) {
            headLoader.setPreLoader(adLoader);
            adLoader.setNextLoader(headLoader);
            // If the old head had no next loader, it was the only element and now becomes the tail
            // behind the new head.
            if (headLoader.getNextLoader() == null) {
                tailLoader = headLoader;
            }
        } else {
            adLoader.setPreLoader(null);
            adLoader.setNextLoader(null);
            tailLoader = adLoader;
        }
        headLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        // After the move the index is 0, because indexOfLoader finds the loader at the head.
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /** 将 AdLoader 添加到链表尾部 */
    public void addLoader(AdLoader adLoader) {
        // Appends the loader at the tail and takes ownership; unlike insertLoaderAtHead it does
        // not unlink the loader from another chain first.
        long _ts = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decryptLabel(""))
                .append(adLoader.getPositionId())
                .append(StringDecoder.decryptLabel(""))
                .append(adLoader.getWeightL())
                .append(StringDecoder.decryptLabel(""));
        if (headLoader == null) {
            headLoader = adLoader;
        } else {
            tailLoader.setNextLoader(adLoader);
            adLoader.setPreLoader(tailLoader);
        }
        tailLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        // The index is the number of loaders before it; appending to a chain of 3 sets index 3.
        adLoader.setCurrentIndex(indexOfLoader(adLoader));
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 从链表中移除 AdLoader 并可选地断开连接。
     *
     * @param adLoader    待移除的加载器
     * @param disconnect  是否同时调用 adLoader.disconnect()
     */
    public void removeLoader(AdLoader adLoader, boolean disconnect) {
        // Logs the removal, then unlinks through the owning group.
        long _ts = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decryptLabel(""))
                .append(adLoader.getPositionId())
                .append(StringDecoder.decryptLabel(""))
                .append(adLoader.getWeightL())
                .append(StringDecoder.decryptLabel(""));
        unlinkLoader(adLoader, disconnect);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /** 从所属分层组的链表中摘除 AdLoader；所属组不是本组时交给所属组处理。 */
    private void unlinkLoader(AdLoader adLoader, boolean disconnect) {
        // Only the group recorded as the loader's owner edits its links; any other group passes
        // the call on to that owner.
        long _ts = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604316L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }
        AdLoaderStratifyGroup owner = adLoader.getParentAdLoaderStratifyGroup();
        if (owner == this) {
            AdLoader p = this.headLoader;
            // When the loader is not the head, the scan ends on the loader itself or on null if it
            // is not in this chain, and a null result leaves the links untouched.
            if (adLoader != p) {
                for (; p != null && p != adLoader; p = p.getNextLoader()) {}
                if (p == this.headLoader) {
                    p = null;
                }
            }
            if (p != null) {
                // Removing the head moves the head to the next loader.
                if (p == this.headLoader) {
                    this.headLoader = p.getNextLoader();
                } else if (p == tailLoader) {
                    tailLoader = p.getPreLoader();
                    if (p.getPreLoader() != null) {
                        p.getPreLoader().setNextLoader(null);
                    }
                } else {
                    if (p.getPreLoader() != null) {
                        p.getPreLoader().setNextLoader(p.getNextLoader());
                    }
                    if (p.getNextLoader() != null) {
                        p.getNextLoader().setPreLoader(p.getPreLoader());
                    }
                }
                // The removed loader's own links are cleared so it can be linked into another
                // chain.
                p.setPreLoader(null);
                p.setNextLoader(null);
            }
            // Disconnect runs whenever this group is the owner, even if the loader was not found
            // in the chain.
            if (disconnect) {
                adLoader.disconnect();
            }
        } else if (owner != null) {
            owner.unlinkLoader(adLoader, disconnect);
        } else if (adLoader.getPreLoader() != null || adLoader.getNextLoader() != null) {
            logBuffer.append(StringDecoder.decryptLabel(""));
            logBuffer.append(StringDecoder.decryptLabel(""));
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 移除 AdLoader 并断开连接。
     *
     * @param adLoader 待移除的加载器
     */
    public void removeAndDisconnect(AdLoader adLoader) {
        // Unlinks the loader and, if this group or the group it was passed on to owns it,
        // disconnects it.
        long _ts = System.currentTimeMillis();
        removeLoader(adLoader, true);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /** 清空 headLoader，可选地先销毁它。 */
    public void clearLoaders(boolean disconnect) {
        // Only the head is destroyed and dropped; tailLoader and the links between the other
        // loaders are left as they are.
        long _ts = System.currentTimeMillis();
        AdLoader headLoader = this.headLoader;
        if (headLoader == null) {
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604316L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return;
        }
        if (disconnect) {
            headLoader.destroy();
        }
        this.headLoader = null;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /** 使用 AdLoader 重置加载链表。 */
    public void resetWith(AdLoader adLoader) {
        // Makes the given loader the whole chain by setting it as both head and tail; links of any
        // loaders that were in the chain before are not cleared.
        long _ts = System.currentTimeMillis();
        logBuffer.append(StringDecoder.decryptLabel(""));
        headLoader = adLoader;
        tailLoader = adLoader;
        // A loader with no owner is taken over by this group; with a null owner,
        // removeAndDisconnect only logs and does not reach disconnect, and head, tail and owner
        // are then set to the loader. A loader that already has an owner keeps that owner.
        if (adLoader.getParentAdLoaderStratifyGroup() == null) {
            logBuffer.append(StringDecoder.decryptLabel(""));
            removeAndDisconnect(adLoader);
            headLoader = adLoader;
            tailLoader = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(this);
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /**
     * 获取第一个未加载完成的 AdLoader。
     *
     * @return 第一个 mHasLoadResult=false 的 AdLoader，无则返回 null
     */
    public AdLoader getFirstUnloadedLoader() {
        // Returns the first loader still waiting for a result, or null when all have results or
        // the chain is empty.
        long _ts = System.currentTimeMillis();
        AdLoader p = headLoader;
        while (p != null) {
            if (!p.mHasLoadResult) {
                break;
            }
            p = p.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return p;
    }

    /** 设置超时时间。 */
    public void setTimeoutMillis(long millis) {
        // Stored only here; getTimeoutMillis returns it, and it is 0 until set.
        long _ts = System.currentTimeMillis();
        this.timeoutMillis = millis;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    public long getTimeoutMillis() {
        long _ts = System.currentTimeMillis();
        long ms = timeoutMillis;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return ms;
    }

    public boolean isCacheFirst() {
        long _ts = System.currentTimeMillis();
        boolean ok = cacheFirst;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return ok;
    }

    public int getPositionIndex() {
        long _ts = System.currentTimeMillis();
        int i = positionIndex;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return i;
    }

    public boolean isBidding() {
        long _ts = System.currentTimeMillis();
        boolean ok = bidding;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return ok;
    }

    public boolean isFinished() {
        long _ts = System.currentTimeMillis();
        boolean ok = finished;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return ok;
    }

    public boolean isCancelled() {
        long _ts = System.currentTimeMillis();
        boolean ok = cancelled;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return ok;
    }

    public String getAdType() {
        long _ts = System.currentTimeMillis();
        String s = adType;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return s;
    }

    /**
     * Returns sessionId, which the constructor read from the load state's unit id, not the
     * strategyId field.
     */
    public String getStrategyId() {
        long _ts = System.currentTimeMillis();
        String s = sessionId;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return s;
    }

    @Nullable
    public BidStrategyManager getStrategyManager() {
        long _ts = System.currentTimeMillis();
        AdLoadState.AdLoadSession session = this.strategyConfig;
        // Null when the group has no session.
        BidStrategyManager manager = session != null ? session.getManager() : null;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return manager;
    }

    /** 标记销毁并移除监听，同时销毁父级。 */
    public void destroy() {
        // Destroys upward: each ancestor is destroyed in turn, and every group along the way drops
        // its listener; loaders in the chains are not touched.
        long _ts = System.currentTimeMillis();
        destroyed = true;
        listener = null;
        AdLoaderStratifyGroup parentGroup = this.parentGroup;
        if (parentGroup != null) {
            parentGroup.destroy();
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    public AdLoaderStratifyGroup getParentGroup() {
        long _ts = System.currentTimeMillis();
        AdLoaderStratifyGroup g = parentGroup;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return g;
    }

    /**
     * 设置父层级。
     *
     * @param group 父级策略组
     * @throws IllegalArgumentException 父级与当前组不是同一个类
     */
    public void setParentGroup(AdLoaderStratifyGroup group) {
        long _ts = System.currentTimeMillis();
        // The parent must have exactly the same runtime class as this group, so a different
        // subclass is rejected; a null group fails at getClass.
        if (group.getClass() != getClass()) {
            IllegalArgumentException ex = new IllegalArgumentException(StringDecoder.decryptLabel(""));
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604316L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            throw ex;
        }
        parentGroup = group;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /** 是否为当前会被选中的 AdLoader。 */
    public boolean isHead(AdLoader targetLoader) {
        long _ts = System.currentTimeMillis();
        // Uses the non-removing pick, so asking does not change the chain.
        AdLoader p = pickLoader(false);
        boolean result = (p != null) && (p == targetLoader);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return result;
    }

    /** 父级是否已处理过该 AdLoader。 */
    protected boolean isLoaderProcessed(AdLoader adLoader) {
        long _ts = System.currentTimeMillis();
        // Reads the flag set by markParentHasProcess in the failure handlers; isLinkValid uses
        // this to decide whether the chain is done.
        boolean parentHasProcess = adLoader.isParentHasProcess();
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return parentHasProcess;
    }

    /** 选择 AdLoader 并从链表移除 */
    public AdLoader getNextAvailableLoader() {
        long _ts = System.currentTimeMillis();
        // Same selection as isHead, but the picked loader is taken out of the chain.
        AdLoader p = pickLoader(true);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return p;
    }

    public boolean isFromCache() {
        long _ts = System.currentTimeMillis();
        boolean used = fromCache;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return used;
    }

    /** 日志记录链路头尾之间的 loader。 */
    protected void appendChainLog(AdLoader head, AdLoader tail) {
        // Logs the position ids from head up to and including tail, or to the end of the chain if
        // tail is never reached.
        long _ts = System.currentTimeMillis();
        AdLoader p = head;
        while (p != null) {
            logBuffer.append(p.getPositionId());
            logBuffer.append(StringDecoder.decryptLabel(""));
            if (p == tail) {
                break;
            }
            p = p.getNextLoader();
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
    }

    /** 从头到 adLoader 之前（权重不高于它）的 loader 是否都已加载且无有效成功结果。 */
    protected boolean isPreviousDone(AdLoader adLoader) {
        // True when every loader before the target, up to the first loader whose weight is higher
        // than the target's, has a result and none succeeded without timing out; if the target is
        // the head, nothing is checked.
        long _ts = System.currentTimeMillis();
        AdLoader p = headLoader;
        while (p != adLoader) {
            if (!p.mHasLoadResult) {
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604317L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return false;
            }
            // A success that timed out counts as done, so it does not block the target. Example: a
            // head that succeeded with isTimeOut true, followed by the target, gives true.
            if (p.loadSucceed && !p.isTimeOut) {
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604317L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return false;
            }
            p = p.getNextLoader();
            // The walk stops early at the chain end or at a loader weighted above the target, so
            // loaders after that point are not checked.
            if (p == null || p.getWeightL() > adLoader.getWeightL()) {
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return true;
    }

    public boolean isEmpty() {
        long _ts = System.currentTimeMillis();
        boolean empty = headLoader == null;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return empty;
    }

    /**
     * Counts by walking the links from head to the end of the chain.
     */
    public int getLoaderCount() {
        long _ts = System.currentTimeMillis();
        AdLoader p = headLoader;
        int count = 0;
        while (p != null) {
            p = p.getNextLoader();
            count++;
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return count;
    }

    public int getStrategyType() {
        long _ts = System.currentTimeMillis();
        int t = strategyType;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return t;
    }


    /** 链表中的 loader 是否都已被处理；发现环时记录日志并断开。 */
    public boolean isLinkValid() {
        // The processed check comes first, so the walk returns false at the first unprocessed
        // loader before any loop check on later loaders.
        long _ts = System.currentTimeMillis();
        AdLoader p = headLoader;
        Set<AdLoader> trace = new HashSet<>();
        while (p != null) {
            if (!isLoaderProcessed(p)) {
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604317L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return false;
            }
            // A loader seen twice means the links loop: the chain up to it is logged, the link
            // from its previous loader is cut, and the whole log is uploaded with code 1; the walk
            // then ends and returns true.
            if (trace.contains(p)) {
                logBuffer.append(StringDecoder.decryptLabel(""));
                appendChainLog(headLoader, p);
                logBuffer.append(StringDecoder.decryptLabel(""));
                AdLoader pre = p.getPreLoader();
                if (pre != null) {
                    pre.setNextLoader(null);
                }
                AdStatisticsUploader.upload(1, logBuffer.toString());
                p = null;
            } else {
                trace.add(p);
                p = p.getNextLoader();
            }
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return true;
    }

    protected boolean isSourceAvailable() {
        long _ts = System.currentTimeMillis();
        // Needs a worker; readiness is asked for under this group's sessionId.
        boolean ok = getWorker() != null && getWorker().isAdReadyForSource(sessionId);
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return ok;
    }

    /** 获取 AdLoader 在链表中的索引，链表为空返回 -1。 */
    protected int indexOfLoader(AdLoader adLoader) {
        // Counts steps from the head; an empty chain gives -1, and a loader not in a non-empty
        // chain gives the chain length, for example 3 for a chain of three.
        long _ts = System.currentTimeMillis();
        AdLoader p = headLoader;
        if (p == null) {
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604316L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return -1;
        }
        int idx = 0;
        while (p != null && p != adLoader) {
            p = p.getNextLoader();
            idx++;
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return idx;
    }

    public AdWorker getWorker() {
        long _ts = System.currentTimeMillis();
        AdWorker w = worker;
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604316L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return w;
    }

    /**
     * Orders by ecpm, then priority, then weight, with null below non-null. Two non-null loaders
     * never compare equal: a full tie returns -1, so the result depends on argument order.
     * Example: equal ecpm with priorities 2 and 1 gives 1.
     */
    protected int compareLoaders(AdLoader lhs, AdLoader rhs) {
        long _ts = System.currentTimeMillis();

        if (lhs == null || rhs == null) {
            if (lhs != null && rhs == null) {
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604316L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return 1;
            }
            if (lhs == null && rhs != null) {
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604316L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return -1;
            }
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604316L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return 0;
        }
        if (lhs.getEcpm() == rhs.getEcpm()) {
            if (lhs.getPriorityS() == rhs.getPriorityS()) {
                int result = -1;
                if (lhs.getWeightL() > rhs.getWeightL()) {
                    result = 1;
                }
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604316L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return result;
            } else {
                int result = -1;
                if (lhs.getPriorityS() > rhs.getPriorityS()) {
                    result = 1;
                }
                long elapsed = System.currentTimeMillis() - _ts;
                if (elapsed > 1703816604316L)
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                return result;
            }
        } else {
            int result = -1;
            if (lhs.getEcpm() > rhs.getEcpm()) {
                result = 1;
            }
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604316L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return result;
        }
    }

    /**
     * Picks the loader that loaded successfully, has not passed on a show, and ranks highest by
     * ecpm, then priority, then weight; a null or empty list, or a list with no such loader, gives
     * null.
     */
    protected AdLoader selectBestLoader(List<AdLoader> adLoaders) {
        long _ts = System.currentTimeMillis();
        AdLoader bestLoader = null;
        if (adLoaders == null || adLoaders.size() == 0) {
            long elapsed = System.currentTimeMillis() - _ts;
            if (elapsed > 1703816604317L)
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            return null;
        }
        for (AdLoader loader : adLoaders) {
            if (loader.isHasTransferShow()) {
                continue;
            }
            if (!loader.loadSucceed) {
                continue;
            }
            // The comparisons are strict, so on a full tie the loader earlier in the list is kept.
            if (bestLoader == null
                    || (bestLoader.getEcpm() < loader.getEcpm())
                    || (bestLoader.getEcpm() == loader.getEcpm()
                    && (bestLoader.getPriorityS() < loader.getPriorityS()
                    || (bestLoader.getPriorityS() == loader.getPriorityS() && bestLoader.getWeightL() < loader.getWeightL())))) {
                bestLoader = loader;
            }
        }
        long elapsed = System.currentTimeMillis() - _ts;
        if (elapsed > 1703816604317L)
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        return bestLoader;
    }

} //end of AdLoaderStratifyGroup
