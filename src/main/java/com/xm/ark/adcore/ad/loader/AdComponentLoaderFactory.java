package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.AdLoaderFactory3;
import unnamed.GdtAdLoaderFactory;

/**
 * 广告网络组件（广告源与其加载器）的查找表：依次问各广告网络的加载器工厂，由其按广告类型创建加载器。
 * 查不到时返回 null，由调用方走失败流程。
 */
public class AdComponentLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
                                        IAdListener adListener, AdWorkerParams params, String positionId) {
        AdLoader loader = AdLoaderFactory3.createLoader(context, adSource, configItem, adListener, params, positionId);
        if (loader == null) {
            loader = GdtAdLoaderFactory.createLoader(context, adSource, configItem, adListener, params, positionId);
        }
        return loader;
    }

    public static AdSource tryCreateAdSource(String platform) {
        return null;
    }
}
