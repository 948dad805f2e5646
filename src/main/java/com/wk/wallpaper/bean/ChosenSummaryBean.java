package com.wk.wallpaper.bean;

/**
 * A page of the chosen-wallpaper summary as the wallpaper server sends it (fastjson bean).
 */
public class ChosenSummaryBean {
}
