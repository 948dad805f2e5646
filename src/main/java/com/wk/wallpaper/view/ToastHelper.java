/*
 * Static helpers that show a short toast; all five methods show the message the same way, whatever
 * their names.
 */
package com.wk.wallpaper.view;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Short toasts of the wallpaper screens.
 */
public final class ToastHelper {
    /**
     * Private, so the helper is used only through its static methods.
     */
    private ToastHelper() {
    }

    public static void showToast(String message) {
        ToastUtils.showShort(message);
    }

    public static void show(String message) {
        ToastUtils.showShort(message);
    }

    public static void showInfo(String message) {
        ToastUtils.showShort(message);
    }

    public static void showSuccess(String message) {
        ToastUtils.showShort(message);
    }

    public static void showError(String message) {
        ToastUtils.showShort(message);
    }
}
