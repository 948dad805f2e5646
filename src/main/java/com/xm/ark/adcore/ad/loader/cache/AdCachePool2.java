/*
 * A singleton map from a scene key to the statistics bean of the ad shown in that scene. A later
 * put for the same scene replaces the earlier bean.
 */
package com.xm.ark.adcore.ad.loader.cache;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 已展示广告的统计数据，按展示场景保存
 */
public class AdCachePool2 {

    private static final AdCachePool2 INSTANCE = new AdCachePool2();

    private final Map<String, StatisticsAdBean> shown = new ConcurrentHashMap<>();

    public static AdCachePool2 getInstance() {
        return INSTANCE;
    }

    public void put(String sceneKey, StatisticsAdBean bean) {
        // Nulls are skipped because ConcurrentHashMap rejects null keys and values.
        if (sceneKey != null && bean != null) {
            shown.put(sceneKey, bean);
        }
    }
}
