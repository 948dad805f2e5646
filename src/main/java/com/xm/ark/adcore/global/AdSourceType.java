/*
 * Maps each ad source kind to a fixed int from 0 to 7, read through getType(). OTHER carries 0,
 * which lies outside the AdPositionType range of 1 to 7.
 */
package com.xm.ark.adcore.global;

/**
 * 广告源类型，数值与广告位配置的 adPositionType 一致
 */
public enum AdSourceType {

    OTHER(0),
    BANNER(1),
    INTERACTION(2),
    SPLASH(3),
    FEED(4),
    REWARD_VIDEO(5),
    FULL_VIDEO(6),
    STREAM(7);

    private final int type;

    AdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
