package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.ad.data.PositionConfigBean;

/**
 * 广告配置结果回调
 */
public interface AdConfigCallback {

    /**
     * 广告配置请求成功
     * @param response 广告位配置
     */
    void onConfigLoaded(PositionConfigBean response);

    /**
     * 广告配置请求失败
     * @param errorCode 错误code
     * @param msg 错误描述
     */
    void onError(int errorCode, String msg);
}
