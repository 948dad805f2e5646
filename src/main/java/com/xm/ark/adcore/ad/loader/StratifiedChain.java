/*
 * An AdChain that sets the inherited bidding flag to true on construction.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 竞价请求（缓存预加载）的加载链
 */
public class StratifiedChain extends AdChain {

    public StratifiedChain(AdLoadState adLoadState) {
        super(adLoadState);
        bidding = true;
    }
}
