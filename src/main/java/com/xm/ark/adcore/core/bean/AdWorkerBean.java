package com.xm.ark.adcore.core.bean;

/**
 * 额外奖励回调携带的广告信息
 */
public class AdWorkerBean {
}
