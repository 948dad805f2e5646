/*
 * A waterfall cache host for auto-strategy positions that turns off refresh, preloading and retry
 * and ignores activity results.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.manager.AutoStrategyManager;

/**
 * 自动策略广告位（普通请求）的瀑布流加载组
 */
public class AutoStrategyGroup extends WaterfallCacheHost {

    /**
     * 拨测选中的策略
     */
    AutoStrategyManager.SelectedStrategy selectedStrategy;

    public AutoStrategyGroup(AdLoadState adLoadState, PositionConfigBean positionConfigBean) {
        super(adLoadState, positionConfigBean);
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    /**
     * Returning false here means finishLoad in WaterfallCacheHost never moves the losing loaded
     * sources into the cache pool.
     */
    @Override
    protected boolean supportsPreload() {
        return false;
    }

    @Override
    protected boolean shouldRetry(AdLoader adLoader) {
        return false;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode) {
    }
}
