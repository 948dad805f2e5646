package com.wk.wallpaper.bean;

/**
 * A poster of the home page's banner as the wallpaper server sends it (fastjson bean).
 */
public class HomePosterBean {
}
