package com.xm.ark.adcore.ad.loader.config;

/**
 * 广告源平台 id 配置
 */
public class AdSourceIDConfig {

    public String platform;
}
