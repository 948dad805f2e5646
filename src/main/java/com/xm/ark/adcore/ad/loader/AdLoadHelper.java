/*
 * Builds the loading structure for one ad position from its PositionConfigBean and returns it as
 * an AdLoaderStratifyGroup. A first pass turns each bid config item into an AdLoader and puts the
 * ones that qualify into one chain: a StratifiedChain when ctx.bidding is set, otherwise a
 * WaterfallChain. A second pass walks the regular config items, runs each through evaluateBidItem,
 * and groups the loaders that pass by priority into groups linked head to tail through
 * setParentGroup. The chain, when one was built, observes each group, receives the head group and
 * is returned; otherwise the head group is returned. Every AdLoadState made in one dispatch shares
 * a single AdLoadSession and BidStrategyManager, and all loaders are created through
 * createAndCheckLoader.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.loader.manager.BidStrategyManager;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.ad.source.StringAdSource;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdManager;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.ArrayList;

import unnamed.AdLoaderFactory;
import unnamed.AdStatisticsUploader;

/**
 * 广告链处理类
 */
public class AdLoadHelper {

    /**
     * Three per-item checks that both dispatchLoad and evaluateBidItem consult in a fixed order.
     * The first one that answers true uploads filter type 1, 2 or 3 for that loader and keeps it
     * out of every chain and group.
     */
    private static final class AdItemChecker {
        /**
         * 是否为被屏蔽的平台
         */
        public boolean isBlockedPlatform(PositionConfigBean.PositionConfigItem configItem) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            if (configItem.getAdPlatform().equals(StringDecoder.decryptLabel(""))) {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604332L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604332L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return false;
        }

        /**
         * 是否为被屏蔽的广告位类型与平台
         */
        public boolean isBlockedPositionPlatform(PositionConfigBean.PositionConfigItem configItem) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            String id = configItem.getAdPlatform();
            int adPositionType = configItem.getAdPositionType();
            if (id.equals(StringDecoder.decryptLabel(""))) {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604332L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return false;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604332L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return false;
        }

        /**
         * 是否被默认拦截
         */
        public boolean isBlockedByDefault(PositionConfigBean.PositionConfigItem configItem) {
            long startTime = System.currentTimeMillis();
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604332L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return false;
        }

    }

    /**
     * Outcome of evaluateBidItem for one config item. loader is set only when the item passed
     * every check. filtered is set only when the ConfigFilter matched, and dispatchLoad ORs it
     * into its toast flag. message holds the reason for any other rejection.
     */
    protected static final class BidResult {
        protected AdLoader loader;

        protected boolean filtered;

        protected String message;
    }

    /**
     * Inputs for one dispatch, copied into locals by dispatchLoad and evaluateBidItem. adWorker
     * and positionConfig are dereferenced unconditionally, so both must be non-null. positionKey
     * doubles as each loader's session id and unit id.
     */
    public static final class AdLoadContext {
        public String positionKey;
        public boolean bidding;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdWorker adWorker;
        public String scene;
        public SceneAdRequest sceneRequest;
        public long requestTime;
    }


    /**
     * Runs two passes, over bid configs and then over regular configs, and returns the chain
     * wrapping the head group if a chain exists, otherwise the head group itself. The result is
     * null when no chain was built and configs was empty.
     */
    public static AdLoaderStratifyGroup dispatchLoad(AdLoadContext ctx) {
        long startTime = System.currentTimeMillis();
        AdLoaderStratifyGroup adLoaderStratifyGroup = null;
        String positionKey = ctx.positionKey;
        boolean bidding = ctx.bidding;
        Context context = ctx.context;
        PositionConfigBean positionConfig = ctx.positionConfig;
        AdWorker adWorker = ctx.adWorker;
        String positionId = adWorker.getPositionId2();
        String scene = ctx.scene;
        IAdListener2 adListener = adWorker.getAdListener();
        AdWorkerParams adWorkerParams = adWorker.getParams();
        SceneAdRequest sceneAdRequest = ctx.sceneRequest;
        long requestTime = ctx.requestTime;
        // Both auto-strategy values are copied unchanged into every AdLoadState as the load count
        // and the cached flag.
        int autoStrategyType = positionConfig.getAutoStrategyType();
        boolean isAutoStrategy = positionConfig.isAutoStrategy();
        //是否竞价
        boolean isBidStrategy = positionConfig.isBidStrategy();
        // Bid strategy applies only when it is enabled, at least one bid config exists, and the
        // config did not come from cache. For example, a cached config with three bid configs
        // gives false, so its regular ad configs are grouped as a normal waterfall.
        boolean needBidStrategy = isBidStrategy && positionConfig.getBidConfigs() != null
                && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache();
        if (LogUtils.isLogEnable() && isBidStrategy && !needBidStrategy) {
            if (positionConfig.isConfigFromCache()) {
                StringDecoder.decryptLabel("");
                String cacheMsg = StringDecoder.decryptLabel("") + positionId
                        + StringDecoder.decryptLabel("");
            } else {
                StringDecoder.decryptLabel("");
                String cacheMsg = StringDecoder.decryptLabel("") + positionId
                        + StringDecoder.decryptLabel("");
            }
        }
        String stgId = positionConfig.getAutoStrategyId();
        // Created once per dispatch. Each accepted waterfall loader is bound in acceptance order,
        // and the chain is bound at the end unless auto strategy is on.
        CsjSeqBinder csjSeqBinder = new CsjSeqBinder(positionId);
        // The position type selects the global config. Its cacheExpireTime goes to every loader,
        // and its bestWaitingTime becomes the timeout of every chain and group.
        int adPositionType = positionConfig.getAdPositionType();
        //全局配置
        GlobalConfigBean.PositionTypeConfig globalConfig = AdLoaderConfig.getInstance().getPositionTypeConfig(adPositionType);
        //缓存过期时间
        int cacheExpireTime = globalConfig.cacheExpireTime;
        //最佳后续请求等待时间
        int bestWaitingTime = globalConfig.bestWaitingTime;

        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = positionConfig.getBidConfigs();
        // A null bid list is replaced with an empty one, so the first pass simply does nothing.
        if (bidConfigs == null) bidConfigs = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig();
        // Under bid strategy the regular configs are replaced with one blank item. The second pass
        // then runs exactly once and creates a single group that holds no loader.
        if (needBidStrategy) {
            configs = new ArrayList<>();
            configs.add(new PositionConfigBean.PositionConfigItem());
        }
        ConfigFilter configFilter = null;
        // Config filtering happens only when the application enables it. With a null filter, no
        // item is dropped for a config match.
        if (AdApplicationHolder.isAdFilterEnabled()) {
            configFilter = new DefaultBidFilter();
        }
        // One session and one BidStrategyManager are shared by every AdLoadState this call builds,
        // for both chain states and group states.
        AdLoadState.AdLoadSession adLoadSession = new AdLoadState.AdLoadSession();
        adLoadSession.setRequest(sceneAdRequest);
        adLoadSession.setCreatedAt(requestTime);
        BidStrategyManager bidStrategyManager = new BidStrategyManager();
        adLoadSession.setManager(bidStrategyManager);
        // Both chains are created lazily on the first qualifying loader. Each stays null if no bid
        // config item reaches it.
        WaterfallChain baseChain = null;
        StratifiedChain bidChain = null;
        boolean adControlFilter = false;
        for (PositionConfigBean.PositionConfigItem configItem : bidConfigs) {
            // A filtered item is skipped, and it only raises the flag that shows the toast once
            // after both passes.
            if (configFilter != null && configFilter.matchesConfig(configItem)) {
                adControlFilter = true;
                continue;
            }
            AdLoader itemLoader = createAndCheckLoader(positionKey, context, configItem, adListener,
                    adWorkerParams,
                    sceneAdRequest, requestTime, positionId, adWorker, cacheExpireTime);
            // A null loader means the platform is unknown or only a FailedAdLoader could be built.
            // createAndCheckLoader has already uploaded the error, so the item is just skipped.
            if (itemLoader == null) {
                String platform = configItem.getAdPlatform();
                String errorMsg = StringDecoder.decryptLabel("") + platform;
                String platformMsg = platform + StringDecoder.decryptLabel("");
                continue;
            }
            itemLoader.setLimitConfig(positionConfig);
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            String adId = configItem.getAdId();
            AdItemChecker adChecker = new AdItemChecker();
            // The checks run in order, and the first one to answer true uploads its filter type
            // and drops the item. Only an item that passes all three can join a chain.
            if (adChecker.isBlockedPlatform(configItem)) {
                // 被拦截的平台
                AdStatisticsUploader.uploadFilterType(itemLoader.getStatisticsAdBean(), 1);
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
            } else if (adChecker.isBlockedPositionPlatform(configItem)) {
                // 被拦截的广告位 配置的广告位和广告平台
                AdStatisticsUploader.uploadFilterType(itemLoader.getStatisticsAdBean(), 2);
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
            } else if (adChecker.isBlockedByDefault(configItem)) {
                // 被拦截的广告位 默认拦截
                AdStatisticsUploader.uploadFilterType(itemLoader.getStatisticsAdBean(), 3);
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
            } else {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");

                // Only loaders that can calculate eCPM join a chain; any other loader is dropped
                // without an upload.
                if (itemLoader.isSupportCalculateECPM()) {
                    // Built for every qualifying loader, but only the state made for the first
                    // loader of each mode is kept, because it configures the chain when that chain
                    // is created.
                    AdLoadState adLoadState = new AdLoadState();
                    adLoadState.setWorker(adWorker);
                    adLoadState.setPriority(0);
                    adLoadState.setRequestId(positionId);
                    adLoadState.setPoolKey(scene);
                    adLoadState.setListener(adListener);
                    adLoadState.setContext(context);
                    adLoadState.setParams(adWorkerParams);
                    adLoadState.setSourceName(positionConfig.getStgId());
                    adLoadState.setPosition(adPositionType);
                    adLoadState.setUnitId(positionKey);
                    adLoadState.setSession(adLoadSession);
                    adLoadState.setCached(isAutoStrategy);
                    adLoadState.setLoadCount(autoStrategyType);
                    adLoadState.setPlacementId(stgId);
                    adLoadState.setPreloaded(isBidStrategy);

                    // The bidding flag picks the chain. In bidding mode a loader without preload
                    // support has its statistics adjusted, uploads error 508 and is dropped.
                    if (bidding) {
                        if (!itemLoader.isSupportPreLoad()) {
                            itemLoader.fixBidAutoStatistics(false);
                            AdStatisticsUploader.uploadError(itemLoader.getStatisticsAdBean(), 508, StringDecoder.decryptLabel(""));
                            String errorMsg = StringDecoder.decryptLabel("") + configItem.getAdPlatform();
                        } else {
                            if (bidChain == null) {
                                bidChain = new StratifiedChain(adLoadState);
                                bidChain.setTimeoutMillis(bestWaitingTime);
                                // The chain's strategy depends on the auto and bid flags; see
                                // createStrategy.
                                bidChain.setStrategy(createStrategy(bidChain, isAutoStrategy, needBidStrategy));
                            }
                            bidChain.addLoader(itemLoader);
                            // Each loader's statistics record the chain's best waiting time, so
                            // every loader reports the same wait value as its chain.
                            itemLoader.getStatisticsAdBean().setStratifyBestWaiting(bidChain.getBestWaitingTime());
                        }
                    } else {
                        if (baseChain == null) {
                            baseChain = new WaterfallChain(adLoadState);
                            baseChain.setTimeoutMillis(bestWaitingTime);
                            baseChain.setStrategy(createStrategy(baseChain, isAutoStrategy, needBidStrategy));
                        }
                        baseChain.addLoader(itemLoader);
                        itemLoader.getStatisticsAdBean().setStratifyBestWaiting(baseChain.getBestWaitingTime());
                    }
                }
            }
        }

        // lastPriority starts at -1, so the first item always opens a group. Groups split only
        // where the priority changes, so the item order matters: priorities 1,1,2 give two groups,
        // while 1,2,1 give three.
        int lastPriority = -1;
        AdLoaderStratifyGroup loaderGroup = null;
        for (PositionConfigBean.PositionConfigItem configItem : configs) {
            AdLoader loader = null;
            boolean needBidConfig = false;
            // Under auto or bid strategy the items produce no per-item loaders, because the group
            // classes themselves take the position config.
            if (isAutoStrategy || needBidStrategy) {
                needBidConfig = true;
            }
            if (needBidConfig == false) {
                /**
                 * 该部分主要对单个广告进行判断，主要是对广告自身所包含的字段处理
                 */
                BidResult bidResult = evaluateBidItem(ctx, configItem, globalConfig, configFilter);
                adControlFilter |= bidResult.filtered;
                loader = bidResult.loader;
                if (loader == null) continue;
                // Sequence numbers follow the order in which loaders are accepted, not the order
                // of the config list.
                csjSeqBinder.bindLoaderSeq(loader);
            }

            int priority = configItem.getPriorityS();
            // Forcing priority 1 puts every item into one group. For example, four auto-strategy
            // items create a single group on the first item and nothing more.
            if (needBidConfig) priority = 1; // 自动策略或竞价时统一为同一组
            if (lastPriority != priority) {

                /**
                 * 将相同优先级的广告位进行分组处理
                 */
                AdLoadState adLoadState = new AdLoadState();
                adLoadState.setWorker(adWorker);
                adLoadState.setPriority(priority);
                adLoadState.setRequestId(positionId);
                adLoadState.setPoolKey(scene);
                adLoadState.setListener(adListener);
                adLoadState.setContext(context);
                adLoadState.setParams(adWorkerParams);
                adLoadState.setSourceName(positionConfig.getStgId());
                adLoadState.setUnitId(positionKey);
                adLoadState.setSession(adLoadSession);
                adLoadState.setPosition(adPositionType);
                adLoadState.setCached(isAutoStrategy);
                adLoadState.setLoadCount(autoStrategyType);
                adLoadState.setPlacementId(stgId);
                adLoadState.setPreloaded(isBidStrategy);

                // The previous group is kept so the new group can be set as its parent. The result
                // is a linked list that starts at the first priority seen.
                AdLoaderStratifyGroup previousGroup = loaderGroup;
                // Auto strategy takes precedence over bid strategy, and each of the three modes
                // has a bidding and a non-bidding group class.
                if (isAutoStrategy) {
                    if (bidding) {
                        ///是否竞价广告
                        loaderGroup = new CacheableAdLoader(adLoadState, positionConfig);
                    } else {
                        loaderGroup = new AutoStrategyGroup(adLoadState, positionConfig);
                    }
                } else if (needBidStrategy) {
                    if (bidding) {
                        loaderGroup = new ConfigBidChain(adLoadState, positionConfig);
                    } else {
                        loaderGroup = new ConfigChain(adLoadState, positionConfig);
                    }
                } else {
                    if (bidding) {
                        loaderGroup = new BidChain(adLoadState);
                    } else {
                        loaderGroup = new SimpleChain(adLoadState);
                    }
                }
                AdChain adChain = null;
                if (bidding) {
                    adChain = bidChain;
                } else {
                    adChain = baseChain;
                }
                // The chain of the current mode, when it exists, observes every group created in
                // this pass.
                if (adChain != null) {
                    loaderGroup.addObserver(adChain);
                }
                loaderGroup.setTimeoutMillis(bestWaitingTime);
                // The first group becomes the returned head, and each later group is hung off the
                // group before it.
                if (adLoaderStratifyGroup == null) {
                    adLoaderStratifyGroup = loaderGroup;
                } else {
                    previousGroup.setParentGroup(loaderGroup);
                }
                lastPriority = priority;
            }

            // 瀑布流逻辑，非竞价有效
            if (needBidConfig == false && loader != null) {
                // loaderGroup is non-null here because the first iteration always opens a group.
                // Only waterfall items add loaders.
                loaderGroup.addLoader(loader);
            }
        }
        if (adControlFilter) {
            // Shown at most once per dispatch, and only if some item in either pass matched the
            // config filter.
            Toast.makeText(AdApplicationHolder.getApplication(), StringDecoder.decryptLabel(""), Toast.LENGTH_SHORT).show();
        }

        // The same choice as in the group pass, so the returned chain is the one that observes the
        // groups.
        AdChain adChain = null;
        if (bidding) {
            adChain = bidChain;
        } else {
            adChain = baseChain;
        }
        if (isAutoStrategy == false) {
            // The binder also receives a null chain when none was built, so this runs whenever
            // auto strategy is off.
            csjSeqBinder.bindChainSeq(adChain, positionId);
        }
        if (adChain != null) {
            if (adLoaderStratifyGroup != null) {
                // The chain is handed the head of the group list so it can walk the groups through
                // their parent links.
                adChain.setLoaderGroup(adLoaderStratifyGroup);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604332L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return adChain;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604332L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        // With no chain, the head group is returned directly. It is null when configs was empty,
        // and then the caller gets null.
        return adLoaderStratifyGroup;
    }

    /**
     * Checks one regular config item in this order: config filter, price limit, loader creation,
     * preload support under bidding, the three checker rules, and the show-count limit. It stops
     * at the first failure, leaving result.loader null.
     */
    protected static BidResult evaluateBidItem(AdLoadContext ctx, PositionConfigBean.PositionConfigItem configItem,
                                               GlobalConfigBean.PositionTypeConfig globalConfig,
                                               @Nullable ConfigFilter filter) {
        long startTime = System.currentTimeMillis();
        BidResult result = new BidResult();
        String positionKey = ctx.positionKey;
        boolean bidding = ctx.bidding;
        Context context = ctx.context;
        PositionConfigBean positionConfig = ctx.positionConfig;
        AdWorker adWorker = ctx.adWorker;
        String positionId = adWorker.getPositionId2();
        IAdListener2 adListener = adWorker.getAdListener();
        AdWorkerParams adWorkerParams = adWorker.getParams();
        SceneAdRequest sceneAdRequest = ctx.sceneRequest;
        long requestTime = ctx.requestTime;
        int cacheExpireTime = globalConfig.cacheExpireTime;
        int bestWaitingTime = globalConfig.bestWaitingTime;

        // Config Filter begin
        if (filter != null && filter.matchesConfig(configItem)) {
            result.filtered = true;
            result.message = StringDecoder.decryptLabel("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604332L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        }
        // ECPM Filter begin
        Double thirdEcpm = configItem.getThirdEcpm();
        // The item is rejected when price limiting is on and the worker's price is at or above the
        // item's third-party eCPM. For example, a price of 50 rejects an eCPM of 40 and keeps one
        // of 60, and a null on either side skips the check.
        if (adWorker.isPriceLimitEnabled() && adWorker.getPrice() != null && thirdEcpm != null && adWorker.getPrice() >= thirdEcpm) {
            result.message = StringDecoder.decryptLabel("") +
                    configItem.getAdId() + StringDecoder.decryptLabel("") + thirdEcpm + StringDecoder.decryptLabel("") + adWorker.getPrice() + StringDecoder.decryptLabel("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604333L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        }
        // Creation and source checks live in createAndCheckLoader, which uploads its own errors
        // before returning null.
        AdLoader itemLoader = createAndCheckLoader(positionKey, context, configItem, adListener,
                adWorkerParams,
                sceneAdRequest, requestTime, positionId, adWorker, cacheExpireTime);
        if (itemLoader == null) {
            result.message = StringDecoder.decryptLabel("") + configItem.getAdPlatform();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604333L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        }
        itemLoader.setLimitConfig(positionConfig);
        // This follows the same rule as the chain pass: a bidding loader without preload support
        // is reported with 508 and dropped.
        if (bidding && !itemLoader.isSupportPreLoad()) {
            itemLoader.fixBidAutoStatistics(false);
            AdStatisticsUploader.uploadError(itemLoader.getStatisticsAdBean(), 508, StringDecoder.decryptLabel(""));
            result.message = StringDecoder.decryptLabel("") + configItem.getAdPlatform();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604333L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        }
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        String adId = configItem.getAdId();
        AdItemChecker adChecker = new AdItemChecker();
        // The same ordered checks as the chain pass, except that each rejection here also fills
        // result.message.
        if (adChecker.isBlockedPlatform(configItem)) {
            // 被拦截的平台
            AdStatisticsUploader.uploadFilterType(itemLoader.getStatisticsAdBean(), 1);
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            result.message = StringDecoder.decryptLabel("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604333L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        } else if (adChecker.isBlockedPositionPlatform(configItem)) {
            // 被拦截的广告位 配置的广告位和广告平台
            AdStatisticsUploader.uploadFilterType(itemLoader.getStatisticsAdBean(), 2);
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            result.message = StringDecoder.decryptLabel("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604333L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        } else if (adChecker.isBlockedByDefault(configItem)) {
            // 被拦截的广告位 默认拦截
            AdStatisticsUploader.uploadFilterType(itemLoader.getStatisticsAdBean(), 3);
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
            result.message = StringDecoder.decryptLabel("");
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604333L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return result;
        }
        // The flag is reset first and turned on only when the eCPM-limited show count applies
        // below.
        itemLoader.setNeedRecordShowCount(false);
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        String recordShowCountKey = configItem.getRecordShowCountKey();
        // A null key means the item has no show-count limit and goes straight through.
        if (recordShowCountKey == null) {
            StringDecoder.decryptLabel("");
            StringDecoder.decryptLabel("");
        } else {
            StringDecoder.decryptLabel("");
            String keyMsg = StringDecoder.decryptLabel("") + recordShowCountKey;
            int ecpmLimit = positionConfig.getEcpmLimit();
            StringDecoder.decryptLabel("");
            String limitMsg = StringDecoder.decryptLabel("") + ecpmLimit;
            // An ecpmLimit of Integer.MAX_VALUE means no limit, so shows are neither counted nor
            // capped.
            if (ecpmLimit == Integer.MAX_VALUE) {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
            } else {
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                StringDecoder.decryptLabel("");
                String ecpmMsg = StringDecoder.decryptLabel("") + thirdEcpm;
                // A null eCPM skips the cap, and so does an eCPM below the limit.
                if (thirdEcpm != null) {
                    if (thirdEcpm >= ecpmLimit) {
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");
                        int showTimes = configItem.getMaxShowCount();
                        StringDecoder.decryptLabel("");
                        String showTimesMsg = StringDecoder.decryptLabel("") + showTimes;
                        // The count is read per recordShowCountKey, so items that share a key
                        // share one cap.
                        int showCount = AdLoadCounter.getInstance().getKeyCount(recordShowCountKey);
                        StringDecoder.decryptLabel("");
                        String showCountMsg = StringDecoder.decryptLabel("") + showCount;
                        itemLoader.setNeedRecordShowCount(true);
                        // With a limit of 100, an eCPM of 120 and a maximum of 3 shows, a stored
                        // count of 3 gives filter type 4 and rejection. A count of 2 passes, with
                        // recording turned on.
                        if (showCount >= showTimes) {
                            // 当前配置拦截
                            AdStatisticsUploader.uploadFilterType(itemLoader.getStatisticsAdBean(), 4);
                            StringDecoder.decryptLabel("");
                            StringDecoder.decryptLabel("");
                            StringDecoder.decryptLabel("");
                            StringDecoder.decryptLabel("");
                            StringDecoder.decryptLabel("");
                            StringDecoder.decryptLabel("");
                            StringDecoder.decryptLabel("");
                            StringDecoder.decryptLabel("");
                            result.message = StringDecoder.decryptLabel("");
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1703816604333L) {
                                System.out.println(elapsed + StringDecoder.decryptLabel(""));
                            }
                            return result;
                        }
                    } else {
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");
                        StringDecoder.decryptLabel("");
                    }
                } else {
                    StringDecoder.decryptLabel("");
                    StringDecoder.decryptLabel("");
                }
            }
        }
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        StringDecoder.decryptLabel("");
        // A loader that passes records the global best waiting time here, while chain loaders
        // record the chain's value instead.
        itemLoader.getStatisticsAdBean().setStratifyBestWaiting(bestWaitingTime);
        result.loader = itemLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604333L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Tries AdLoaderFactory first, then AdComponentLoaderFactory, and falls back to a
     * FailedAdLoader. It therefore never returns null, and callers use the result without a null
     * check.
     */
    public static AdLoader createAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem
            configItem,
                                          IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = AdLoaderFactory.createAdLoader(context, adSource, configItem, adListener, adWorkerParams,
                positionId);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604332L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return loader;
        }
        loader = AdComponentLoaderFactory.createLoader(context, adSource, configItem, adListener, adWorkerParams,
                positionId);
        if (loader != null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604332L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return loader;
        }
        FailedAdLoader failedLoader = new FailedAdLoader(context, adSource, configItem, adListener,
                adWorkerParams, positionId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604332L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return failedLoader;
    }

    /**
     * Returns a fully configured loader, or null after uploading an error. Error 501 means the
     * platform has no registered AdSource, and 502 means only a FailedAdLoader could be built.
     */
    private static AdLoader createAndCheckLoader(String positionKey, Context context,
                                                 PositionConfigBean.PositionConfigItem configItem,
                                                 final IAdListener2 adListener, AdWorkerParams adWorkerParams,
                                                 SceneAdRequest sceneAdRequest, long requestTime,
                                                 String positionId, AdWorker adWorker, int cacheExpireTime) {
        long startTime = System.currentTimeMillis();
        String platform = configItem.getAdPlatform();
        AdSource adSource = AdManager.getInstance().getAdSource(platform);
        if (adSource == null) {
            String errorMsg = StringDecoder.decryptLabel("") + platform;
            // For an unknown platform, a StringAdSource named after the platform backs a throwaway
            // FailedAdLoader. It exists only to give the 501 upload a statistics bean.
            StringAdSource unknownSource = new StringAdSource(platform);
            AdStatisticsUploader.uploadError(new FailedAdLoader(context, unknownSource, configItem, adListener,
                    adWorkerParams, positionId).getStatisticsAdBean(), 501,
                    StringDecoder.decryptLabel(""));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604333L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return null;
        } else {
            // The loader is configured before the FailedAdLoader check, so the 502 upload already
            // carries the session id and request data.
            AdLoader loader = createAdLoader(context, adSource, configItem, adListener, adWorkerParams, positionId);
            loader.setSceneAdRequest(sceneAdRequest);
            loader.setRequestConfigTimeCost(requestTime);
            loader.setTargetWorker(adWorker, positionKey);
            loader.setSessionId(positionKey);
            loader.setCacheExpireTime(cacheExpireTime);
            // The statistics bean gets the same session id as the loader, which ties uploaded
            // events to this positionKey.
            loader.getStatisticsAdBean().setSessionId(positionKey);
            if (loader instanceof FailedAdLoader) {
                AdStatisticsUploader.uploadError(loader.getStatisticsAdBean(), 502,
                        StringDecoder.decryptLabel(""));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604333L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return null;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604333L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return loader;
        }
    }

    /**
     * Auto strategy wins and gives ForceStrategy. Otherwise the config-strategy flag, which is
     * needBidStrategy when called from dispatchLoad, gives PreloadStrategy, and anything else
     * gives LoadTaskController.
     */
    private static AdStrategy createStrategy(AdChain chain, boolean autoStrategy, boolean configStrategy) {
        long startTime = System.currentTimeMillis();
        AdStrategy adStrategy;
        if (autoStrategy) {
            adStrategy = new ForceStrategy(chain);
        } else if (configStrategy) {
            adStrategy = new PreloadStrategy(chain);
        } else {
            adStrategy = new LoadTaskController(chain);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604332L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return adStrategy;
    }
}
