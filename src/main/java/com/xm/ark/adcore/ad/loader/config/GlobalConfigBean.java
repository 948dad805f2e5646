/*
 * Holds the server-sent global ad config as public fields filled by fastjson. Field initializers
 * act as defaults when the JSON omits a key, because the object is built first and only present
 * keys are then set. The nested classes hold per-position-type timing, frequency thresholds and
 * per-channel concurrency.
 */
package com.xm.ark.adcore.ad.loader.config;

import java.util.List;
import java.util.Map;

/**
 * 广告 SDK 的全局配置（服务端下发，fastjson 解析）
 */
public class GlobalConfigBean {

    /**
     * 各广告位类型的配置
     */
    public List<PositionTypeConfig> configs;

    /**
     * 瀑布流一次向后加载的层数
     */
    public int waterfallDropNum = 3;

    /**
     * 关闭的广告位
     */
    public List<String> closePositionList;

    /**
     * 广告代码位 -> 广告位 id
     */
    public Map<String, String> adCodePositionMap;

    /**
     * 全局配置缓存有效期（分钟）
     */
    public int cacheMinutes = 60;

    /**
     * This is the only top-level flag that defaults to true; the other booleans default to false.
     */
    public boolean bidEnable = true;

    public boolean c2sOpen;

    public boolean openShare;

    public boolean lossFailStatDisabled;

    /**
     * The three doubles default to 0 and are read through AdLoaderConfig as BigDecimal or Number.
     */
    public double ecpmDownFloat;

    public double addEcpmWeight;

    public double ecpmOffset;

    public boolean admPriceReplaceDisabled;

    public boolean csjPrimeRitEnabled;

    public boolean customBiddingEnabled;

    public boolean jsonBidding;

    /**
     * Defaults to null when absent.
     */
    public String sdkVersion;

    public AdFrequencyConfig adFrequencyConfig;

    public ChannelConcurrentConfig channelConcurrentConfig;

    public static String listToString(List list) {
        // Null stays null. Otherwise List.toString is used, giving for example "[a, b]".
        return list == null ? null : list.toString();
    }

    public static class PositionTypeConfig {
        public int adPositionType;
        /**
         * 缓存过期时间（分钟）
         */
        public int cacheExpireTime = 30;
        /**
         * 每层最佳等待时间（毫秒）
         */
        public int bestWaitingTime = 5000;
        public int stratifyBestWaiting = 5000;
    }

    public static class AdFrequencyConfig {
        public int mode;
        public int status;
        /**
         * The default cache expiry is 10 minutes.
         */
        public int cacheExpireMinutes = 10;
        public List<EcpmThreshold> ecpmThresholds;
    }

    public static class EcpmThreshold {
        public int positionType;
        public double ecpm;
    }

    /**
     * 各渠道同时加载的广告源数量
     */
    public static class ChannelConcurrentConfig {
        /**
         * Each level defaults to 1, meaning one source at a time when the server sends nothing.
         */
        public int firstSourceConcurrency = 1;
        public int secondSourceConcurrency = 1;
        public int thirdSourceConcurrency = 1;
        public int fourthSourceConcurrency = 1;
        public int defaultConcurrency = 1;
    }
}
