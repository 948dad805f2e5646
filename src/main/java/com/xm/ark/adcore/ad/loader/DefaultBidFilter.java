/*
 * A config filter that matches, meaning it returns true for, any config item whose platform has no
 * ad source registered in AdManager.
 */
package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.core.AdManager;

/**
 * 调试模式下滤掉没有接入广告网络组件的广告源配置
 */
class DefaultBidFilter implements ConfigFilter {

    @Override
    public boolean matchesConfig(PositionConfigBean.PositionConfigItem config) {
        return AdManager.getInstance().getAdSource(config.getAdPlatform()) == null;
    }
}
