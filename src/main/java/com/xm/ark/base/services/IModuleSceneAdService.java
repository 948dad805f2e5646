package com.xm.ark.base.services;

import com.xm.ark.SdkBuildInfo;

/**
 * 广告 SDK 模块的信息
 */
public interface IModuleSceneAdService {

    String getSDKVersionName();

    int getSDKVersionCode();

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
    }
}
