/*
 * Contract for a chain's loading strategy: a start task, forced, direct and chain-wide load entry
 * points, and a release hook.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 加载链的加载策略
 */
interface AdStrategy {

    Runnable getStartTask();

    void forceLoad();

    void directLoad();

    boolean executeStrategy();

    void startChainLoad();

    void release();
}
