/*
 * Loading follows a fixed path. doLoad hands control to the strategy's start task. startLoading
 * calls load on every loader linked from headLoader and, when there is none, goes straight to the
 * stratified group. The group is loaded at most once, after all chain loaders have failed, and the
 * first chain loader that succeeds ends the load with onAdLoaded. pickLoader and show weigh the
 * chain's succeeded loaders against the group's pick.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 支持计算 eCPM 的广告源组成的加载链，按加载策略（{@link AdStrategy}）先于或代替分层加载组加载；
 * 链上的广告源都失败后交给分层加载组（{@link #getHead()}）。
 */
public abstract class AdChain extends AdLoaderStratifyGroup implements Observer {

    AdLoaderStratifyGroup activeGroup;
    boolean loadStarted;
    boolean hasLoader;
    boolean strategyEnabled;
    boolean loadByChain;
    boolean autoStrategyExecuted;
    boolean autoStrategyChecked;
    boolean chainLoadStarted;
    String positionLimitKey;
    String adPositionId;
    String subPositionId;

    private AdStrategy strategy;

    private AdLoaderStratifyGroup loaderGroup;

    private boolean groupsLoaded;

    private boolean strategyEnded;

    public AdChain(AdLoadState adLoadState) {
        super(adLoadState);
        positionLimitKey = adLoadState.getUnitId();
        adPositionId = adLoadState.getRequestId();
        subPositionId = adLoadState.getPlacementId();
        // Strategy-based loading is on only when the load state reports isCached, and
        // needDirectLoad is true whenever it is off.
        strategyEnabled = adLoadState.isCached();
    }

    void setStrategy(AdStrategy strategy) {
        this.strategy = strategy;
    }

    long getBestWaitingTime() {
        return timeoutMillis;
    }

    void setLoaderGroup(AdLoaderStratifyGroup loaderGroup) {
        this.loaderGroup = loaderGroup;
        this.activeGroup = loaderGroup;
    }

    /**
     * 分层加载组的第一层
     */
    public AdLoaderStratifyGroup getHead() {
        return loaderGroup;
    }

    void applyEcpmStrategy(Map<String, Double> ecpmMap, int round, AdLoaderStratifyGroup group) {
        applyAuctionResult(ecpmMap, round, group);
    }

    /**
     * 本次加载会话的竞价统计管理，收到策略后发送暂存的统计
     */
    BidStrategyManager getStrategyStatRecorder() {
        return getStrategyManager();
    }

    int getStatRecordId() {
        return getPositionIndex();
    }

    AdLoader findFirstLoader() {
        return headLoader;
    }

    void loadChain() {
        startLoading();
    }

    boolean hasGroupLoader() {
        return loaderGroup != null && !loaderGroup.isEmpty();
    }

    /**
     * groupsLoaded keeps the group from loading twice, because both startLoading and
     * onLoaderRemoved can reach this method. With no group, failure is reported only once all
     * chain loaders have failed.
     */
    void loadGroups() {
        if (groupsLoaded) {
            return;
        }
        groupsLoaded = true;
        if (loaderGroup != null) {
            loaderGroup.doLoad();
        } else if (isAllFailed()) {
            onNoLoaderLeft();
        }
    }

    void setStrategyEnded(boolean strategyEnded) {
        this.strategyEnded = strategyEnded;
    }

    /**
     * Example: with the strategy disabled this is true at once; with it enabled it stays false
     * until setStrategyEnded(true).
     */
    boolean needDirectLoad() {
        return strategyEnded || !strategyEnabled;
    }

    boolean isLoadCompleted() {
        return finished;
    }

    /**
     * 服务端竞价拿到价格
     */
    void onS2sPriceSuccess(AdLoader loader) {
        logBuffer.append(loader.getPositionId()).append(':').append(loader.getEcpmByProperty());
    }

    @Override
    public void update(Observable observable, Object arg) {
    }

    @Override
    public void doLoad() {
        // setStrategy must have been called first, because the start task comes from the strategy.
        // loadByChain records whether the chain has any loader of its own.
        if (destroyed || loadStarted) {
            return;
        }
        loadByChain = headLoader != null;
        strategy.getStartTask().run();
    }

    @Override
    protected void startLoading() {
        // All chain loaders are started together, not one after another.
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
            loader.load();
        }
        if (headLoader == null) {
            loadGroups();
        }
    }

    @Override
    protected void onLoadFailed(AdLoader loader) {
        // Acts only for a loader that has loadSucceed set, and only once: the first such call
        // marks the load finished, reports that loader and tells the listener onAdLoaded.
        if (destroyed || finished || !loader.loadSucceed) {
            return;
        }
        finished = true;
        reportWorkerResult(loader);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    protected void onLoaderRemoved(AdLoader loader) {
        if (destroyed || finished) {
            return;
        }
        // Falls back to the group only when every chain loader has failed.
        if (isAllFailed()) {
            loadGroups();
        }
    }

    @Override
    protected void onNoLoaderLeft() {
        finished = true;
        if (listener != null) {
            // The failure code is passed as its decimal string.
            listener.onAdFailed(String.valueOf(AdLoader.FAIL_ALL_AD_LOAD_FAIL));
        }
    }

    @Override
    public AdLoader pickLoader(boolean removeAfterSelect) {
        AdLoader best = null;
        // A compareLoaders result above 0 means its first argument wins, and chain loaders that
        // did not succeed are skipped.
        for (AdLoader p = headLoader; p != null; p = p.getNextLoader()) {
            if (p.loadSucceed && (best == null || compareLoaders(p, best) > 0)) {
                best = p;
            }
        }
        AdLoader groupBest = loaderGroup != null ? loaderGroup.pickLoader(removeAfterSelect) : null;
        // The group's pick replaces the chain's only when it is strictly better, so a tie keeps
        // the chain loader. removeAfterSelect reaches only the group, so a chain loader is never
        // removed here.
        return compareLoaders(groupBest, best) > 0 ? groupBest : best;
    }

    @Override
    public boolean isReady() {
        AdLoader loader = pickLoader(false);
        // A loader already handed over for showing does not count as ready.
        return loader != null && !loader.isHasTransferShow();
    }

    @Override
    public void show(Activity activity, int index) {
        // Picks without removing, so the same loader stays available after show.
        AdLoader loader = pickLoader(false);
        if (loader != null) {
            loader.show(activity, index);
        } else {
            notifyShowFailed(new ErrorInfo(AdLoader.FAILED_DEFAULT, String.valueOf(AdLoader.FAIL_ALL_AD_LOAD_FAIL)));
        }
    }

    @Override
    public void destroy() {
        // The base class is destroyed first, then the strategy is released and the group
        // destroyed.
        super.destroy();
        if (strategy != null) {
            strategy.release();
        }
        if (loaderGroup != null) {
            loaderGroup.destroy();
        }
    }
}
