package com.wk.wallpaper.bean;

/**
 * The VIP banner of the wallpaper pages as the wallpaper server sends it (fastjson bean).
 */
public class WallPaperVipBannerBean {
}
