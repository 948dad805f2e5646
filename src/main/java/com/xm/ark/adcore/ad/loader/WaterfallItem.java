/*
 * Pairs a loader with its tier, counted from 1. executed starts false and is an AtomicBoolean, so
 * it can be flipped once across threads with compareAndSet.
 */
package com.xm.ark.adcore.ad.loader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 瀑布流中的一个广告源：所在层级与是否已发起加载
 */
public class WaterfallItem {

    public final AdLoader loader;

    /**
     * 层级，从 1 开始
     */
    public final int index;

    public final AtomicBoolean executed = new AtomicBoolean(false);

    public WaterfallItem(AdLoader loader, int index) {
        this.loader = loader;
        this.index = index;
    }
}
