package com.wk.wallpaper.bean;

/**
 * A page of hand-picked wallpapers as the wallpaper server sends it (fastjson bean).
 */
public class HandpickBean {
}
