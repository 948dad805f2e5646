package com.xm.ark.base.services;

import com.xm.ark.SdkBuildInfo;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;

/**
 * 广告 SDK 模块的信息
 */
public interface IModuleSceneAdService {

    String getSDKVersionName();

    int getSDKVersionCode();

    /**
     * 服务端环境（初始化参数的 netMode）
     */
    int getNetMode();

    /**
     * 没有模块登记这个服务时的默认实现：版本取自 SDK 的构建信息
     */
    class EmptyService implements IModuleSceneAdService {
        @Override
        public String getSDKVersionName() {
            return SdkBuildInfo.VERSION_NAME;
        }

        @Override
        public int getSDKVersionCode() {
            return SdkBuildInfo.VERSION_CODE;
        }

        @Override
        public int getNetMode() {
            SceneAdParams params = AdApplicationHolder.getParams();
            return params != null ? params.getNetMode() : 0;
        }
    }
}
