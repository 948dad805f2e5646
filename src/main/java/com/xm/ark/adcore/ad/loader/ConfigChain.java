/*
 * A SimpleChain tier that also holds the position config it was built from, kept in a protected
 * final field.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 配置竞价策略的广告位的一层；广告源由竞价链（{@link AdChain}）加载
 */
public class ConfigChain extends SimpleChain {

    protected final PositionConfigBean positionConfig;

    public ConfigChain(AdLoadState adLoadState, PositionConfigBean positionConfig) {
        super(adLoadState);
        this.positionConfig = positionConfig;
    }
}
