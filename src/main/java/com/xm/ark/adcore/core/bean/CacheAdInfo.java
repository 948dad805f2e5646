/*
 * Immutable record of one cached ad. Its position type, eCPM and ad source are fixed in the
 * constructor and only read back through getters, so an entry cannot change after it is built.
 */
package com.xm.ark.adcore.core.bean;

import com.xm.ark.adcore.ad.source.AdSource;

/**
 * 缓存中的广告：广告位类型、eCPM 与广告源
 */
public class CacheAdInfo {

    private final int positionType;

    private final double ecpm;

    private final AdSource adSource;

    public CacheAdInfo(int positionType, double ecpm, AdSource adSource) {
        this.positionType = positionType;
        this.ecpm = ecpm;
        this.adSource = adSource;
    }

    public int getPositionType() {
        return positionType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public AdSource getAdSource() {
        return adSource;
    }
}
