package com.xm.ark.adcore.ad.loader;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 配置筛选器接口
 */
interface ConfigFilter {
    /**
     * 判断配置是否符合条件
     *
     * @param config 广告位配置项
     * @return 如果符合条件返回true
     */
    boolean matchesConfig(PositionConfigBean.PositionConfigItem config);
}
