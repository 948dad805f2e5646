/*
 * Collects one ad placement's statistics in a single AdStatisticsBean and times request stages.
 * begin stamps the start and counts the request. onConfig records the session and stamps its start
 * under the session id, and getValue turns that stamp into elapsed milliseconds. The other methods
 * copy load, show, cache and error results into the bean, several by delegating to a sibling
 * method.
 */
package com.xm.ark.adcore.core;

import android.os.SystemClock;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;
import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 一个广告对象的请求统计：会话、配置、加载、展示与错误
 */
class AdRequestTracker {

    /**
     * One bean serves the tracker's whole life, so counts accumulate across requests and each
     * setter overwrites the previous value.
     */
    private final AdStatisticsBean statistics = new AdStatisticsBean();

    /**
     * 各阶段的时间点（uptime 毫秒）
     */
    private final Map<String, Long> values = new ConcurrentHashMap<>();

    private String sessionId;

    AdRequestTracker(String positionId) {
        statistics.setPlacementId(positionId);
    }

    /**
     * 开始一次请求
     */
    void begin() {
        statistics.setStartTime(SystemClock.uptimeMillis());
        // Each call adds one, so after three begin calls the count is 3.
        statistics.setRequestCount(statistics.getRequestCount() + 1);
    }

    void bindBean(PositionConfigBean config, String sessionId) {
        onConfig(config, sessionId);
    }

    /**
     * config must be non-null, and so must sessionId, because ConcurrentHashMap rejects null keys.
     */
    void onConfig(PositionConfigBean config, String sessionId) {
        this.sessionId = sessionId;
        statistics.setSessionId(sessionId);
        statistics.setPosition(config.getAdPositionType());
        values.put(sessionId, SystemClock.uptimeMillis());
    }

    String getSessionId() {
        return sessionId;
    }

    String getRequestKey() {
        return sessionId;
    }

    AdStatisticsBean getStatistics() {
        return statistics;
    }

    /**
     * 距该阶段开始的时长（毫秒）；没有记录时为 0
     */
    long getValue(String key) {
        // A null or unknown key gives 0. For a stamp taken at uptime 1000 and a call at 1250 the
        // result is 250. Uptime does not count deep sleep.
        Long start = key == null ? null : values.get(key);
        return start == null ? 0 : SystemClock.uptimeMillis() - start;
    }

    void setScene(String scene) {
        statistics.setScene(scene);
    }

    void markShown(PositionConfigBean config) {
        onCacheHit(config);
    }

    void onCacheHit(PositionConfigBean config) {
        statistics.setCached(true);
    }

    void onStartLoad(PositionConfigBean config) {
        statistics.setCached(false);
    }

    void recordConfig(PositionConfigBean config) {
        trackConfig(config);
    }

    void trackConfig(PositionConfigBean config) {
        // Counts plain and bid configs together and treats a null list as empty, so 3 ad configs
        // and 2 bid configs give 5.
        statistics.setTotalAds((config.getAdConfig() != null ? config.getAdConfig().size() : 0)
                + (config.getBidConfigs() != null ? config.getBidConfigs().size() : 0));
    }

    void notifyReady(AdLoaderStratifyGroup group) {
        // A null group counts as not filled.
        statistics.setFilled(group != null && group.isReady());
    }

    void onTrackGet(AdWorker worker) {
        statistics.setLoadStatus(worker.isReady() ? 1 : 0);
    }

    void onTrackPrepare(String scene) {
        setScene(scene);
    }

    void recordRequestTake(long take) {
        statistics.setRequestTime(take);
        statistics.setEndTime(SystemClock.uptimeMillis());
    }

    void reportError(AdWorker worker, AdLoader loader, ErrorInfo error) {
        // Success is cleared even without error details, and a null error keeps any earlier code
        // and message.
        statistics.setSuccess(false);
        if (error != null) {
            statistics.setResultCode(error.getCode());
            statistics.setErrorMessage(error.getMessage());
        }
    }

    void trackStrategy(AdWorker worker, String positionId, String strategyId) {
        statistics.setTraceId(strategyId);
    }

    void recordShow(AdWorker worker, AdLoader loader) {
        statistics.setShowCount(statistics.getShowCount() + 1);
        // Without a loader the show still counts, but the previous eCPM stays.
        if (loader != null) {
            statistics.setEcpm(loader.getEcpm());
        }
    }

    void onLoadStart() {
        // Overwrites the start time that begin set.
        statistics.setStartTime(SystemClock.uptimeMillis());
    }

    void onLoadFinish() {
        statistics.setEndTime(SystemClock.uptimeMillis());
    }

    void onStrategySelected(AutoStrategyManager.SelectedStrategy selected) {
        if (selected != null) {
            statistics.setBidPrice(selected.bidPrice);
        }
    }
}
