/*
 * Ad source that reports itself ready at once: init does no setup of its own, ignores the context
 * and parameters, and calls initSucceed() straight away.
 */
package com.xm.ark.baiducore;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 百度广告源：其加载器由 {@link unnamed.AdLoaderFactory2} 按广告类型创建
 */
public class BaiduSource extends AdSource {

    @Override
    public String getSourceType() {
        return StringDecoder.decryptLabel("");
    }

    @Override
    public void init(Context context, SceneAdParams sceneParam) {
        initSucceed();
    }
}
