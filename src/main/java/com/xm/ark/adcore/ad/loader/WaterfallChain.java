/*
 * An AdChain that adds nothing of its own and leaves bidding as the parent sets it.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 普通请求的加载链
 */
public class WaterfallChain extends AdChain {

    public WaterfallChain(AdLoadState adLoadState) {
        super(adLoadState);
    }
}
