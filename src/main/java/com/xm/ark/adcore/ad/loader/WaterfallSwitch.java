/*
 * A volatile global pause flag for waterfall loading, visible across threads.
 */
package com.xm.ark.adcore.ad.loader;

/**
 * 瀑布流加载的全局暂停开关
 */
public class WaterfallSwitch {

    public static volatile boolean paused;
}
