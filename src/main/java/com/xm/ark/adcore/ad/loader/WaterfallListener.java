/*
 * Declares the contract for running a waterfall ad load: configuring the tag, log tags and items,
 * starting, cancelling, resetting and destroying the load, receiving each loader's status, result
 * and finish, and comparing loaders to choose the best one.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.List;

/**
 * 瀑布流加载管理
 */
public interface WaterfallListener {

    void setAdTag(String adTag);

    void destroy();

    void setWaterfallItems(List<WaterfallItem> waterfallItems);

    boolean isCanceled();

    void onLoaderStatus(AdLoader loader, int status);

    void cancel();

    String buildStatusText(AdLoader loader);

    void startLoad();

    boolean isHigherPriority(AdLoader loaderA, AdLoader loaderB);

    boolean chooseBest(AdLoader loader);

    void reset();

    void setLogTags(String commonLogTag, String tipPrefix, String tipSuffix);

    void onLoaderFinished(AdLoader loader, boolean checkAll);

    void submitLoader(AdLoader loader, boolean isSuccess);
}
