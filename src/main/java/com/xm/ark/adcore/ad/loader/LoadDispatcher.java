/*
 * Builds the waterfall items for a position. On a work thread it copies the config items and sorts
 * them by priority, lowest first. Back on the UI thread it evaluates each item, skips items that
 * produce no loader, and sets each loader's tier. It then adds the loader to the host and passes
 * the list of items to the callback.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.config.AdLoaderConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.base.utils.thread.ThreadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 按广告位配置创建瀑布流的广告源：每个优先级一层，层级从 1 开始
 */
class LoadDispatcher {

    private final WaterfallCacheHost host;

    private final PositionConfigBean positionConfig;

    private String tag;

    LoadDispatcher(WaterfallCacheHost host, PositionConfigBean positionConfig) {
        this.host = host;
        this.positionConfig = positionConfig;
    }

    void startLoad(String tag, String logTag) {
        // Only records the combined tag; no loading starts here.
        this.tag = tag + logTag;
    }

    void dispatch(ResultCallback<List<WaterfallItem>> callback) {
        ThreadUtils.runInGlobalWorkThread(() -> {
            // Sorting a copy leaves the config's own list in its order; a null list gives an empty
            // result.
            List<PositionConfigBean.PositionConfigItem> configs = positionConfig.getAdConfig() != null
                    ? new ArrayList<>(positionConfig.getAdConfig()) : new ArrayList<>();
            // Collections.sort is stable, so items with equal priority keep their config order.
            Collections.sort(configs, (a, b) -> Integer.compare(a.getPriorityS(), b.getPriorityS()));
            ThreadUtils.runInUIThread(() -> callback.onResult(createItems(configs)));
        });
    }

    private List<WaterfallItem> createItems(List<PositionConfigBean.PositionConfigItem> configs) {
        AdLoadHelper.AdLoadContext ctx = new AdLoadHelper.AdLoadContext();
        ctx.positionKey = host.sessionId;
        ctx.bidding = host.isBidding();
        ctx.context = host.context;
        ctx.positionConfig = positionConfig;
        ctx.adWorker = host.getWorker();
        // The request and creation time are copied only when the host has a strategy session.
        AdLoadState.AdLoadSession session = host.strategyConfig;
        if (session != null) {
            ctx.sceneRequest = session.getRequest();
            ctx.requestTime = session.getCreatedAt();
        }
        GlobalConfigBean.PositionTypeConfig typeConfig =
                AdLoaderConfig.getInstance().getPositionTypeConfig(positionConfig.getAdPositionType());
        List<WaterfallItem> items = new ArrayList<>();
        int tier = 0;
        int lastPriority = Integer.MIN_VALUE;
        for (PositionConfigBean.PositionConfigItem item : configs) {
            AdLoadHelper.BidResult result = AdLoadHelper.evaluateBidItem(ctx, item, typeConfig, null);
            if (result.loader == null) {
                continue;
            }
            // A new tier starts whenever the priority changes, counting only items that got a
            // loader. Priorities 2, 2, 5, 7, where the 5 item yields no loader, give tiers 1, 1,
            // 2.
            if (item.getPriorityS() != lastPriority) {
                lastPriority = item.getPriorityS();
                tier++;
            }
            // The tier becomes the loader's ecpmIndex before the loader is handed to the host.
            result.loader.ecpmIndex = tier;
            host.addLoader(result.loader);
            items.add(new WaterfallItem(result.loader, tier));
        }
        return items;
    }
}
