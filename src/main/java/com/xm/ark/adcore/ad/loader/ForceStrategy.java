/*
 * A controller whose start task calls forceLoad() directly.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 自动策略：不等待策略结果，直接加载
 */
class ForceStrategy extends LoadTaskController {

    ForceStrategy(AdChain chain) {
        super(chain);
    }

    @Override
    public Runnable getStartTask() {
        return this::forceLoad;
    }
}
