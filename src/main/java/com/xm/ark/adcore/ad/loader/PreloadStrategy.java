/*
 * A controller whose start task runs startChainLoad().
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 配置竞价策略：先加载竞价链
 */
class PreloadStrategy extends LoadTaskController {

    PreloadStrategy(AdChain chain) {
        super(chain);
    }

    @Override
    public Runnable getStartTask() {
        return this::startChainLoad;
    }
}
