/*
 * A singleton that exposes the cached global config as typed flags and values. It also starts
 * global-config preloads and prepares the strategy table. Most getters fall back to a default
 * GlobalConfigBean when no config is cached, so they return field defaults instead of failing.
 * Per-position-type settings come from the config list or from a fresh default. The preloading
 * flag makes concurrent preload calls collapse into one fetch.
 */
package com.xm.ark.adcore.ad.loader.config;

import com.xm.ark.adcore.ad.controller.AdDispatcher;
import com.xm.ark.adcore.ad.controller.AutoStrategyController;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.core.AdApplicationHolder;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告加载的全局开关与参数，取自缓存的全局配置 {@link GlobalConfigBean}
 */
public class AdLoaderConfig {

    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();

    /**
     * Set from the start of a fetch until the fetch's callback runs.
     */
    private final AtomicBoolean preloading = new AtomicBoolean(false);

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Unlike the instance getters, this returns false when no config is cached.
     */
    public static boolean isOpenShareEnabled() {
        GlobalConfigBean config = AdCacheConfig.getGlobalConfig();
        return config != null && config.openShare;
    }

    private GlobalConfigBean config() {
        GlobalConfigBean config = AdCacheConfig.getGlobalConfig();
        // The fallback is a new object on each call, so its defaults apply: bidEnable is true, the
        // other flags are false and the numbers are 0.
        return config != null ? config : new GlobalConfigBean();
    }

    public boolean isBidEnabled() {
        return config().bidEnable;
    }

    public boolean isC2sOpen() {
        return config().c2sOpen;
    }

    public boolean isLossFailStatDisabled() {
        return config().lossFailStatDisabled;
    }

    /**
     * 全局配置是否可用（已缓存且未过期）
     */
    public boolean isConfigEnabled() {
        return !AdCacheConfig.isGlobalConfigExpired();
    }

    public BigDecimal getEcpmDownFloat() {
        // BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than
        // its binary expansion.
        return BigDecimal.valueOf(config().ecpmDownFloat);
    }

    public BigDecimal getAddEcpmWeight() {
        return BigDecimal.valueOf(config().addEcpmWeight);
    }

    public Number getEcpmOffset() {
        // The value is an autoboxed double, 0.0 when no config is cached.
        return config().ecpmOffset;
    }

    /**
     * 服务端竞价胜出后，不把广告素材(adm)里的价格换成胜出价
     */
    public boolean isAdmPriceReplaceDisabled() {
        return config().admPriceReplaceDisabled;
    }

    /**
     * 穿山甲请求带上主代码位与请求序号
     */
    public boolean isCsjPrimeRitEnabled() {
        return config().csjPrimeRitEnabled;
    }

    /**
     * 穿山甲服务端竞价走自定义协议
     */
    public boolean isCustomBiddingEnabled() {
        return config().customBiddingEnabled;
    }

    /**
     * 快手服务端竞价走 JSON 协议（否则走 protobuf）
     */
    public boolean useJsonBidding() {
        return config().jsonBidding;
    }

    /**
     * JSON 竞价请求里上报的 SDK 版本
     */
    public String getSdkVersion() {
        return config().sdkVersion;
    }

    /**
     * 广告位类型的配置，没有配置时使用默认值
     */
    public GlobalConfigBean.PositionTypeConfig getPositionTypeConfig(int adPositionType) {
        GlobalConfigBean config = AdCacheConfig.getGlobalConfig();
        if (config != null && config.configs != null) {
            // Iterates over a copy of the list. The first entry whose type matches wins, and null
            // entries are skipped.
            for (GlobalConfigBean.PositionTypeConfig typeConfig : new ArrayList<>(config.configs)) {
                if (typeConfig != null && typeConfig.adPositionType == adPositionType) {
                    return typeConfig;
                }
            }
        }
        // With no match, a new config with default values is returned: 30 expire minutes and 5000
        // ms waits. It is not added to the list.
        GlobalConfigBean.PositionTypeConfig typeConfig = new GlobalConfigBean.PositionTypeConfig();
        typeConfig.adPositionType = adPositionType;
        return typeConfig;
    }

    public boolean containsAdCode(String adCode) {
        GlobalConfigBean config = AdCacheConfig.getGlobalConfig();
        // Returns false when the config or its map is missing.
        return config != null && config.adCodePositionMap != null && config.adCodePositionMap.containsKey(adCode);
    }

    public String getPositionIdByAdCode(String adCode) {
        return config().adCodePositionMap.get(adCode);
    }

    /**
     * 广告位是否开启缓存
     */
    public boolean isCacheEnabled(String positionId) {
        // Returns false when the position has no config.
        PositionConfigBean positionConfig = AdCacheConfig.getPositionConfig(positionId);
        return positionConfig != null && positionConfig.isEnableCache();
    }

    public boolean isPreloading() {
        return preloading.get();
    }

    /**
     * 预加载全局配置
     */
    public void startPreload() {
        // Only the caller that flips false to true starts a fetch. The flag clears only when
        // fetchGlobalConfig runs the callback.
        if (preloading.compareAndSet(false, true)) {
            AdDispatcher.getInstance(AdApplicationHolder.getApplication()).fetchGlobalConfig(() -> preloading.set(false));
        }
    }

    /**
     * 重新加载全局配置（归因结果变化后）
     */
    public void reload() {
        // A reload while a preload is still running does nothing.
        startPreload();
    }

    /**
     * 自动策略、竞价策略使用前准备策略表
     */
    public void prepare() {
        if (AdCacheConfig.isStrategyExpired()) {
            // The table is downloaded only when the stored one is missing or stale, and it is
            // saved through AdCacheConfig. Errors are dropped.
            AutoStrategyController.getInstance().loadStrategyFile(AdCacheConfig::saveAutoStrategyConfig, error -> {
            });
        }
    }

    /**
     * 找不到广告位类型的策略时重新准备策略表
     */
    public void onStrategyNotFound(String adType) {
        // Runs prepare again, which downloads only if the stored table is stale.
        prepare();
    }
}
