/*
 * Ad source for Kuaishou, identified by a decoded type name; init reports success at once without
 * using the context or the parameters.
 */
package com.xm.ark.kuaishoucore;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 快手广告源：其加载器由 {@link unnamed.KsAdLoaderFactory} 按广告类型创建
 */
public class KuaiShouSource extends AdSource {

    @Override
    public String getSourceType() {
        return StringDecoder.decode("");
    }

    @Override
    public void init(Context context, SceneAdParams sceneParam) {
        initSucceed();
    }
}
