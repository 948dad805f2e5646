/*
 * Holds ad statistics reports back until a per-source strategy map is available, then adds bid
 * details to them and uploads them. The three callback methods either upload at once or, when
 * shouldQueue says so, add the report to one of three pending lists. The first call to init stores
 * the strategy map, taken from the caller or built from a default eCPM map. It then calls
 * flushPending, which drains the lists in order: load failures, bid records, errors.
 * onLoaderBidding writes bid details straight into a loader's statistics bean once the map exists.
 * The synchronized callbacks and flushPending share the lists under the instance monitor.
 */
package com.xm.ark.adcore.ad.loader.manager;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AdStatisticsCallback;
import unnamed.AdStatisticsUploader;

/**
 * 暂存统计上报，策略初始化后补全竞价信息再上报
 **/
public class BidStrategyManager implements AdStatisticsCallback {
    private static final boolean DEBUG = false;
    private static final String LOG_TAG = StringDecoder.decryptLabel("");

    /**
     * Null until init runs. Once init sets it, shouldQueue stops queuing and onLoaderBidding
     * starts applying bid info. It is keyed by source type, and resolveSourceId supplies a
     * fallback key for unknown types.
     */
    private Map<String, AutoStrategyManager.SelectedStrategy> sourceStrategies;
    /**
     * Reports from onFailure that are held back. They are flushed first, and bid info is applied
     * to each one before upload.
     */
    private final List<PendingCallback> pendingLoadRequests = new ArrayList<>();
    /**
     * Bid records from onReported that are held back. They are flushed second and reuse the
     * strategy and interval left over from the failure loop.
     */
    private final List<PendingCallback> pendingBidRecords = new ArrayList<>();
    /**
     * Reports from onError that are held back. They are flushed last and uploaded without any
     * added bid info.
     */
    private final List<PendingCallback> pendingFailures = new ArrayList<>();
    /**
     * Set by the first init call. Later init calls do nothing, so the strategy map can be set only
     * once.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Flipped by the first release call. Every later call returns early.
     */
    private final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * Returns sourceType when the map contains it, otherwise a fallback key. It reads
     * sourceStrategies directly, so it must only run after init has set the map. An unknown type
     * maps to the fallback key, and a later get on that key can still return null.
     */
    private String resolveSourceId(String sourceType) {
        long startTime = System.currentTimeMillis();
        String key = sourceStrategies.containsKey(sourceType) ? sourceType : StringDecoder.decryptLabel("");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return key;
    }

    /**
     * Runs once, from init, after sourceStrategies is set. Because the map is then non-null,
     * shouldQueue never queues again, so these lists are not refilled after this flush.
     */
    private synchronized void flushPending() {
        long startTime = System.currentTimeMillis();
        // 最后一次取到的策略和区间会沿用到后续的竞价记录
        AutoStrategyManager.SelectedStrategy strategy = null;
        AutoStrategyConfig.EcpmInterval interval = null;
        for (PendingCallback item : pendingLoadRequests) {
            String key = resolveSourceId(item.adBean.getSourceId());
            strategy = sourceStrategies.get(key);
            // The interval is recomputed only when a strategy was found and the priority differs
            // from the label. Otherwise the interval from an earlier item stays in place.
            if (strategy != null && !item.adBean.getPriority().equals(StringDecoder.decryptLabel(""))) {
                interval = AutoStrategyManager.findEcpmInterval(item.adBean.getAdEcpm(), strategy);
            }
            // A null strategy makes applyBidInfo return without changes, so such a failure uploads
            // without bid fields.
            applyBidInfo(item.adBean, strategy, interval);
            traceStep(StringDecoder.decryptLabel("") + item.adBean.getPlacementId() + StringDecoder.decryptLabel(""));
            AdStatisticsUploader.reportFailure(item.adBean, item.errorCode, item.errorMessage);
        }
        // If no failures were queued, strategy and interval are still null here. applyBidInfo then
        // leaves each record untouched, and the record uploads exactly as queued.
        for (PendingCallback item : pendingBidRecords) {
            // Records that already carry a bid range keep their own values and are not
            // overwritten.
            if (TextUtils.isEmpty(item.adBean.getBidRange())) {
                applyBidInfo(item.adBean, strategy, interval);
            }
            AdStatisticsUploader.reportBidInfo(item.adBean, item.bidPrice, item.bidPriceLow, item.bidPriceHigh);
        }
        for (PendingCallback item : pendingFailures) {
            AdStatisticsUploader.reportError(item.adBean, item.errorBean, item.errorCode, item.errorMessage);
        }
        // The lists are cleared only after all three loops have uploaded.
        pendingLoadRequests.clear();
        pendingBidRecords.clear();
        pendingFailures.clear();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Does nothing when the strategy or the bean is null. The bid source id uses the strategy
     * label, or the platform when the label is empty. The range fields are set only when item or
     * interval is present. A bean whose strategy has no item therefore keeps an empty bid range
     * and can be enriched again by onLoaderBidding.
     */
    private void applyBidInfo(StatisticsAdBean adBean, AutoStrategyManager.SelectedStrategy strategy, AutoStrategyConfig.EcpmInterval interval) {
        long startTime = System.currentTimeMillis();
        if (strategy == null || adBean == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703816604367L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
            return;
        }
        adBean.setBidSourceId(!TextUtils.isEmpty(strategy.label) ? strategy.label : strategy.platform);
        adBean.setBidSourceIdMax(strategy.positionName);
        adBean.setBidPrice(strategy.bidPrice);
        adBean.setBidPriceMax(strategy.minPrice);
        AutoStrategyConfig.AutoStrategyConfigItem strategyItem = strategy.item;
        if (strategyItem != null) {
            adBean.setBidLevel(strategyItem.getAbscissa());
            // The bid range set here is what shouldQueue, flushPending and onLoaderBidding check
            // to treat a bean as already enriched.
            adBean.setBidRange(strategy.item.getBidPriceLow(), strategy.item.getBidPriceHigh());
        }
        if (interval != null) {
            adBean.setWtfLevel(interval.getOrdinate());
            adBean.setWtfRange(interval.getEcpmGapLow(), interval.getEcpmGapHigh());
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    private void traceStep(String message) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Builds the default input for buildSourceStrategyMap when init gets no map: a single label
     * key mapped to 0.0.
     */
    private Map<String, Double> buildEcpmMap() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> result = new HashMap<>();
        result.put(StringDecoder.decryptLabel(""), 0D);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Selects one strategy per eCPM entry. A null or negative eCPM is clamped to 0 for selection,
     * but bidPrice keeps the raw value, and null becomes -1. For example, -3.0 selects with 0 and
     * stores a bidPrice of -3.0; null selects with 0 and stores -1. The default 0.0 entry gives 0
     * for both.
     */
    private Map<String, AutoStrategyManager.SelectedStrategy> buildSourceStrategyMap(Map<String, Double> ecpmMap, int priceFloor) {
        long startTime = System.currentTimeMillis();
        Map<String, AutoStrategyManager.SelectedStrategy> result = new HashMap<>();
        long innerStart = System.currentTimeMillis();

        for (Map.Entry<String, Double> entry : ecpmMap.entrySet()) {
            String sourceKey = entry.getKey();
            Double ecpmValue = entry.getValue();
            double normalEcpm = 0;
            if (ecpmValue != null && ecpmValue >= 0) {
                normalEcpm = ecpmValue;
            }

            double bidPrice = ecpmValue != null ? ecpmValue : -1;
            AutoStrategyManager.SelectedStrategy strategy = AutoStrategyManager.selectStrategy(
                    5,
                    null,
                    priceFloor,
                    normalEcpm,
                    sourceKey
            );
            // Overwrites whatever bidPrice selectStrategy produced with the raw eCPM-derived value
            // computed above.
            strategy.bidPrice = bidPrice;
            result.put(sourceKey, strategy);
        }

        long innerEnd = System.currentTimeMillis();
        String innerDuration = StringDecoder.decryptLabel("") + (innerEnd - innerStart) + StringDecoder.decryptLabel("");
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }

        return result;
    }

    /**
     * Returns true, meaning hold the report back, only when the bean is not in a bidding stage,
     * has no bid range, and strategies are not yet set. For example, before init a non-bidding
     * bean with an empty range is queued. After init, every report uploads directly.
     */
    private boolean shouldQueue(StatisticsAdBean adBean, String source) {
        long startTime = System.currentTimeMillis();
        logDebug(StringDecoder.decryptLabel("") + source + StringDecoder.decryptLabel(""));
        boolean hasBidInfo = !TextUtils.isEmpty(adBean.getBidRange());
        boolean isBid = isBiddingStage(adBean);
        if (isBid || hasBidInfo || sourceStrategies != null) {
            if (isBid) {
                logDebug(StringDecoder.decryptLabel(""));
            } else {
                logDebug(StringDecoder.decryptLabel("") + adBean.getPlacementId() + StringDecoder.decryptLabel(""));
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703816604367L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
            return false;
        }
        traceStep(StringDecoder.decryptLabel("") + adBean.getPlacementId() + StringDecoder.decryptLabel(""));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return true;
    }

    /**
     * True when stgType equals either of two labels. Objects.equals lets a null stgType be
     * compared without throwing.
     */
    private boolean isBiddingStage(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        String stgType = adBean.getStgType();
        boolean result = Objects.equals(stgType, StringDecoder.decryptLabel("")) || Objects.equals(stgType, StringDecoder.decryptLabel(""));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    private void logDebug(String message) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Beans in a bidding stage are skipped. Bid info is applied only once strategies exist and the
     * bean has no bid range, so repeated calls do not overwrite earlier values. isMidAd only
     * changes the log text.
     */
    public void onLoaderBidding(AdLoader loader, boolean isMidAd, boolean isReport) {
        long startTime = System.currentTimeMillis();
        if (isBiddingStage(loader.getStatisticsAdBean())) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703816604367L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
            return;
        }
        logDebug(StringDecoder.decryptLabel("") + loader.getPositionId() + StringDecoder.decryptLabel("") + StringDecoder.decryptLabel(isMidAd ? "" : ""));

        if (sourceStrategies != null && TextUtils.isEmpty(loader.getStatisticsAdBean().getBidRange())) {
            String sourceKey = resolveSourceId(loader.getSource().getSourceType());
            AutoStrategyManager.SelectedStrategy strategy = sourceStrategies.get(sourceKey);
            // When isReport is true, the interval is not looked up, so the wtf fields stay unset
            // for this bean.
            AutoStrategyConfig.EcpmInterval interval = !isReport ? AutoStrategyManager.findEcpmInterval(loader.getEcpm(), strategy) : null;
            applyBidInfo(loader.getStatisticsAdBean(), strategy, interval);
            traceStep(StringDecoder.decryptLabel("") + loader.getPositionId() + StringDecoder.decryptLabel(""));
        } else if (sourceStrategies == null) {
            logDebug(StringDecoder.decryptLabel(""));
        } else {
            logDebug(StringDecoder.decryptLabel("") + loader.getPositionId() + StringDecoder.decryptLabel(""));
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * compareAndSet makes only the first call set the map and flush. priceFloor is used only when
     * sourceMap is null. The method itself is not synchronized; the monitor is taken inside
     * flushPending.
     */
    public void init(@Nullable Map<String, AutoStrategyManager.SelectedStrategy> sourceMap, int priceFloor) {
        long startTime = System.currentTimeMillis();
        // The map is assigned before flushPending, so callbacks blocked on the monitor during the
        // flush see a non-null map afterwards and upload directly.
        if (initialized.compareAndSet(false, true)) {
            logDebug(StringDecoder.decryptLabel(""));
            if (sourceMap == null) {
                Map<String, Double> ecpmMap = buildEcpmMap();
                this.sourceStrategies = buildSourceStrategyMap(ecpmMap, priceFloor);
            } else {
                this.sourceStrategies = sourceMap;
            }
            flushPending();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Synchronized, so adding to the queue cannot interleave with flushPending draining it. A
     * directly uploaded record is sent as it is, with no bid info added here.
     */
    @Override
    public synchronized void onReported(StatisticsAdBean adBean, long bidPrice, long bidPriceLow, long bidPriceHigh) {
        long startTime = System.currentTimeMillis();
        if (!shouldQueue(adBean, StringDecoder.decryptLabel(""))) {
            AdStatisticsUploader.reportBidInfo(adBean, bidPrice, bidPriceLow, bidPriceHigh);
        } else {
            PendingCallback pending = new PendingCallback(adBean, bidPrice, bidPriceLow, bidPriceHigh);
            pendingBidRecords.add(pending);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * A queued error is flushed last and uploaded without changes, together with its
     * AdStatisticsBean.
     */
    @Override
    public synchronized void onError(StatisticsAdBean adBean, AdStatisticsBean statisticsAdBean, int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (!shouldQueue(adBean, StringDecoder.decryptLabel(""))) {
            AdStatisticsUploader.reportError(adBean, statisticsAdBean, errorCode, errorMsg);
        } else {
            PendingCallback pending = new PendingCallback(adBean, errorCode, errorMsg, statisticsAdBean);
            pendingFailures.add(pending);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * A queued failure gets bid info applied during flushPending before upload. A direct upload
     * here sends the bean as it is.
     */
    @Override
    public synchronized void onFailure(StatisticsAdBean adBean, int errorCode, String errorMsg) {
        long startTime = System.currentTimeMillis();
        if (!shouldQueue(adBean, StringDecoder.decryptLabel(""))) {
            AdStatisticsUploader.reportFailure(adBean, errorCode, errorMsg);
        } else {
            PendingCallback pending = new PendingCallback(adBean, errorCode, errorMsg);
            pendingLoadRequests.add(pending);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * 是否已收到策略（暂存的统计已发出）
     */
    public boolean isInitialized() {
        return initialized.get();
    }

    /**
     * A null worker gives false. Otherwise the result is true if either check on the worker is
     * true.
     */
    public boolean isWorkerRunning(AdWorker worker) {
        long startTime = System.currentTimeMillis();
        boolean result = worker != null && (worker.isPending() || worker.hasFlag1024());
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Only the first call gets past the compareAndSet. This method does not clear the queues or
     * the strategy map.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        logDebug(StringDecoder.decryptLabel(""));
        if (!released.compareAndSet(false, true)) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1703816604367L) {
                System.out.println(duration + StringDecoder.decryptLabel(""));
            }
            return;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604367L) {
            System.out.println(duration + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * A single holder used for all three kinds of report. The constructor used decides which
     * fields carry data, and the rest stay 0 or null. The list an instance sits in tells
     * flushPending which upload call to make.
     */
    private static final class PendingCallback {
        private final StatisticsAdBean adBean;
        private int errorCode;
        private String errorMessage;
        private AdStatisticsBean errorBean;
        private long bidPrice;
        private long bidPriceLow;
        private long bidPriceHigh;

        /**
         * Used for onFailure entries; the bid price fields stay 0 and errorBean stays null.
         */
        private PendingCallback(StatisticsAdBean adBean, int errorCode, String errorMessage) {
            this.adBean = adBean;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        /**
         * Used for onReported entries; the error fields stay 0 and null.
         */
        public PendingCallback(StatisticsAdBean adBean, long bidPrice, long bidPriceLow, long bidPriceHigh) {
            this.adBean = adBean;
            this.bidPrice = bidPrice;
            this.bidPriceLow = bidPriceLow;
            this.bidPriceHigh = bidPriceHigh;
        }

        /**
         * Used for onError entries, whose upload also needs the AdStatisticsBean.
         */
        public PendingCallback(StatisticsAdBean adBean, int errorCode, String errorMessage, AdStatisticsBean errorBean) {
            this.adBean = adBean;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
            this.errorBean = errorBean;
        }
    }
}
