/*
 * A SimpleChain tier that differs from its parent only by setting the inherited bidding flag to
 * true.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 竞价请求（缓存预加载）中的一层广告加载器
 */
public class BidChain extends SimpleChain {

    public BidChain(AdLoadState adLoadState) {
        super(adLoadState);
        bidding = true;
    }
}
