/*
 * Initializes the ad SDK synchronously, then, if a callback is given, reports
 * AdApplicationHolder's initialized state with code 0 and a null message.
 */
package com.xm.ark.ext;

import android.app.Application;

import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 对外的 SDK 初始化入口：初始化广告 SDK 并回调结果
 */
public class ExtInitializer {

    public static void init(Application application, SceneAdParams params, ResultCallback callback) {
        AdApplicationHolder.init(application, params);
        if (callback != null) {
            callback.onResult(AdApplicationHolder.isInitialized(), 0, null);
        }
    }
}
