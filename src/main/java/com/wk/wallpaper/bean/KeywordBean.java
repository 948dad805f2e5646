package com.wk.wallpaper.bean;

/**
 * The wallpaper search keywords as the wallpaper server sends them (fastjson bean).
 */
public class KeywordBean {
}
