package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 广告网络组件（广告源与其加载器）的查找表。
 * 这个应用里还没有接入任何广告网络组件：查不到时返回 null，由调用方走失败流程。
 */
public class AdComponentLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
                                        IAdListener adListener, AdWorkerParams params, String positionId) {
        return null;
    }

    public static AdSource tryCreateAdSource(String platform) {
        return null;
    }
}
