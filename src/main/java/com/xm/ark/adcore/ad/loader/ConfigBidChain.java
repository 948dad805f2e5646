/*
 * A ConfigChain tier that sets the inherited bidding flag to true after the parent constructor has
 * run.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 竞价请求中配置竞价策略的广告位的一层
 */
public class ConfigBidChain extends ConfigChain {

    public ConfigBidChain(AdLoadState adLoadState, PositionConfigBean positionConfig) {
        super(adLoadState, positionConfig);
        bidding = true;
    }
}
