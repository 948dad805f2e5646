package com.wk.wallpaper.bean;

/**
 * The user's wallpaper counts as the wallpaper server sends them (fastjson bean).
 */
public class WallPaperCountBean {
}
