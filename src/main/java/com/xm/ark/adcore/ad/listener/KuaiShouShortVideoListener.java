/*
 * Listener that also receives the loaded short-video content, typed as Object.
 */
package com.xm.ark.adcore.ad.listener;

import com.xm.ark.adcore.core.IAdListener;

/**
 * 快手短视频内容的回调
 */
interface KuaiShouShortVideoListener extends IAdListener {

    void onContentLoaded(Object content);
}
