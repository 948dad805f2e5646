/*
 * Maps an ad source and its position config to a concrete loader, and a platform name to an ad
 * source object. createLoader sends a BaiduSource only to AdLoaderFactory2. For every other source
 * it asks AdLoaderFactory3, then GdtAdLoaderFactory, then KsAdLoaderFactory, and keeps the first
 * non-null loader. A null result therefore means no factory produced a loader for the source.
 */
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.baiducore.BaiduSource;
import com.xm.ark.kuaishoucore.KuaiShouSource;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import unnamed.AdLoaderFactory2;
import unnamed.AdLoaderFactory3;
import unnamed.GdtAdLoaderFactory;
import unnamed.KsAdLoaderFactory;

/**
 * 广告网络组件（广告源与其加载器）的查找表：依次问各广告网络的加载器工厂，由其按广告类型创建加载器。
 * 百度的类型编号与穿山甲的重叠，百度广告源的加载器只问百度的工厂。
 * 查不到时返回 null，由调用方走失败流程。
 */
public class AdComponentLoaderFactory {

    public static AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem configItem,
                                        IAdListener adListener, AdWorkerParams params, String positionId) {
        // The early return keeps Baidu sources away from the other factories, even when
        // AdLoaderFactory2 yields null.
        if (adSource instanceof BaiduSource) {
            return AdLoaderFactory2.createAdLoader(context, adSource, configItem, adListener, params, positionId);
        }
        // Each fallback runs only while the loader is still null, so the order of the three calls
        // sets which factory wins when more than one could build a loader.
        AdLoader loader = AdLoaderFactory3.createLoader(context, adSource, configItem, adListener, params, positionId);
        if (loader == null) {
            loader = GdtAdLoaderFactory.createLoader(context, adSource, configItem, adListener, params, positionId);
        }
        if (loader == null) {
            loader = KsAdLoaderFactory.createLoader(context, adSource, configItem, adListener, params, positionId);
        }
        return loader;
    }

    /**
     * 平台名对应的广告网络的广告源，没有时为 null
     */
    public static AdSource tryCreateAdSource(String platform) {
        // Fresh source objects are built on every call and matched by getSourceType(). A platform
        // matching neither, including a null platform, gives null.
        for (AdSource source : new AdSource[]{new BaiduSource(), new KuaiShouSource()}) {
            if (source.getSourceType().equals(platform)) {
                return source;
            }
        }
        return null;
    }
}
