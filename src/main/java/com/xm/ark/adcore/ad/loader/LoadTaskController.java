/*
 * Drives loading for an AdChain. The start task, direct and forced loads, and chain load all pass
 * through tryBeginLoad, then call loadChain or loadGroups depending on loadByChain. tryBeginLoad
 * uses an atomic flag so the ecpm statistics step runs at most once per controller, on a worker
 * thread, and only while the chain's stat recorder is uninitialized. That step takes the highest
 * ecpm per source type among bidding or multilevel loaders. It passes the result, with the active
 * group, to the chain's strategy and stat recorder.
 */
package com.xm.ark.adcore.ad.loader;

import com.wp.host.StringDecoder;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载任务控制器(统计各广告源ecpm并启动加载)
 */
class LoadTaskController implements AdStrategy {
    /**
     * Set once by tryBeginLoad and never reset here, so the statistics dispatch can't repeat.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    private final AdChain adController;

    public LoadTaskController(AdChain adController) {
        this.adController = adController;
    }

    private void dispatchEcpmMap() {
        long startTime = System.currentTimeMillis();
        final Map<String, Double> ecpmMap = collectEcpmByType();
        AdLoaderStratifyGroup adStrategyGroup = adController.activeGroup;
        // Without an active group, the chain itself is the group whose strategy and statistics are
        // used.
        adStrategyGroup = adStrategyGroup != null ? adStrategyGroup : adController;

        adController.applyEcpmStrategy(ecpmMap, 5, adStrategyGroup);
        adController.getStrategyStatRecorder().init(adStrategyGroup.autoStrategyStatistics, adController.getStatRecordId());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    private void startLoad() {
        long startTime = System.currentTimeMillis();
        tryBeginLoad();
        adController.loadStarted = true;
        String positionLimitKey = adController.positionLimitKey;
        String statisticsPositionId = adController.adPositionId + StringDecoder.decode("") + adController.subPositionId;
        boolean strategyMode = adController.strategyEnabled;
        if (adController.loadByChain) {
            final AdLoader sourceLoader = adController.findFirstLoader();
            // In chain mode, a loader is present only when findFirstLoader returns one.
            adController.hasLoader = sourceLoader != null;
            adController.loadChain();
        } else {
            adController.hasLoader = adController.hasGroupLoader();
            adController.loadGroups();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    private void tryBeginLoad() {
        long startTime = System.currentTimeMillis();
        if (running.compareAndSet(false, true)) {
            if (!adController.getStrategyStatRecorder().isInitialized()) {
                // Dispatched to a worker thread, so loading continues without waiting for the
                // statistics.
                ThreadUtils.runInGlobalWorkThread(() -> {
                    dispatchEcpmMap();
                });
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    private Map<String, Double> collectEcpmByType() {
        long startTime = System.currentTimeMillis();
        final Map<String, Double> ecpmMap = new HashMap<>();
        AdLoader streamLoader = adController.headLoader;
        while (streamLoader != null) {
            if (!streamLoader.isBiddingMode() && !streamLoader.isMultilevelMode()) {
                streamLoader = streamLoader.getNextLoader();
                continue;
            }

            final String sourceType = streamLoader.getSource().getSourceType();
            // Loaders without a fetched server price or a successful load count as -1. For
            // example, two loaders of one type with 3.0 and -1 leave 3.0 in the map.
            final double ecpm = (streamLoader.isBiddingStatusS2sGetPriceSuccess() || streamLoader.loadSucceed) ? streamLoader.getEcpmByProperty() : -1;
            if (!ecpmMap.containsKey(sourceType)) {
                ecpmMap.put(sourceType, ecpm);
            } else {
                // A null stored value is treated as -1, so any real price replaces it.
                double currentEcpm = (ecpmMap.get(sourceType) == null ? -1 : ecpmMap.get(sourceType));
                if (ecpm > currentEcpm) {
                    ecpmMap.put(sourceType, ecpm);
                }
            }

            streamLoader = streamLoader.getNextLoader();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return ecpmMap;
    }

    @Override
    public Runnable getStartTask() {
        long startTime = System.currentTimeMillis();
        // Loading runs only when the caller executes the returned task, not when it is created.
        Runnable r = () -> {
            startLoad();
        };

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return r;
    }

    @Override
    public void forceLoad() {
        long startTime = System.currentTimeMillis();
        // Marks the strategy as ended before loading, bypassing automatic strategy.
        adController.setStrategyEnded(true);
        directLoad();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void directLoad() {
        long startTime = System.currentTimeMillis();
        // Cleared before loading. Unlike startLoad, this path never sets it to true.
        adController.hasLoader = false;
        tryBeginLoad();
        if (adController.loadByChain) {
            adController.loadChain();
        } else {
            adController.loadGroups();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public boolean executeStrategy() {
        long startTime = System.currentTimeMillis();
        final AdLoaderStratifyGroup adStrategyGroup = adController.activeGroup;
        if (adStrategyGroup != null) {
            adStrategyGroup.executeAutoStrategy();
        } else {
            // With no active group, the automatic strategy is marked executed and checked so that
            // needDirectLoad can decide.
            adController.autoStrategyExecuted = true;
            adController.autoStrategyChecked = true;
        }

        // 判断自动策略执行结果，需要直接加载时返回false
        if (adController.needDirectLoad()) {
            directLoad();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604341L) {
                System.out.println(elapsed + StringDecoder.decode(""));
            }
            // False tells the caller that a direct load has already started.
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
        return true;
    }

    @Override
    public void startChainLoad() {
        long startTime = System.currentTimeMillis();
        tryBeginLoad();
        // Guards against starting the chain twice or after loading has completed.
        if (!adController.chainLoadStarted && !adController.isLoadCompleted()) {
            adController.chainLoadStarted = true;
            String positionLimitKey = adController.positionLimitKey;
            String statisticsPositionId = adController.adPositionId + StringDecoder.decode("");
            adController.loadChain();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604341L) {
            System.out.println(elapsed + StringDecoder.decode(""));
        }
    }
}
