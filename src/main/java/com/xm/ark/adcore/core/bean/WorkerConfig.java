/*
 * Wraps one BottomAdPoolConfigItem given to the constructor. The reference is final, has no setter
 * and is returned unchanged by getResult.
 */
package com.xm.ark.adcore.core.bean;

import com.xm.ark.adcore.ad.data.BottomAdPoolConfig;

/**
 * 兜底池模式的广告对象配置：服务端给出的兜底池配置
 */
public class WorkerConfig {

    private final BottomAdPoolConfig.BottomAdPoolConfigItem result;

    public WorkerConfig(BottomAdPoolConfig.BottomAdPoolConfigItem result) {
        this.result = result;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getResult() {
        return result;
    }
}
