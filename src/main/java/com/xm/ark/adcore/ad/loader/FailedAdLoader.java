/*
 * A loader whose load step gives up at once and whose show step does nothing.
 */
package com.xm.ark.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 没有对应广告网络组件的广告源：加载即失败
 */
public class FailedAdLoader extends AdLoader {

    public FailedAdLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                          IAdListener adListener, AdWorkerParams params, String sceneId) {
        super(context, adSource, positionConfigItem, adListener, params, sceneId);
    }

    @Override
    protected void loadAfterInit() {
        // loadNext() runs before the failure stat is recorded. The stat uses FAILED_NOT_SOURCE_SDK
        // together with the source type.
        loadNext();
        loadFailStat(FAILED_NOT_SOURCE_SDK, getSource().getSourceType());
    }

    /**
     * The empty body means showing through this loader puts nothing on screen.
     */
    @Override
    protected void doShow(Activity activity) {
    }
}
