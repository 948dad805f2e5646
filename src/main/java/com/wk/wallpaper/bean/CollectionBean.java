package com.wk.wallpaper.bean;

/**
 * A wallpaper collection as the wallpaper server sends it (fastjson bean).
 */
public class CollectionBean {
}
