/*
 * Builds a modal loading dialog whose only content is a spinning progress bar.
 */
package com.xm.ark.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;

/**
 * 通用对话框
 */
public class DialogUtils {

    /**
     * 加载中的对话框：只有一个转圈的进度条，不可取消
     */
    public static AlertDialog createProcessDialog(Activity activity) {
        // Built on the activity, so the bar takes that activity's theme.
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setIndeterminate(true);
        // Back presses and outside taps leave it open, so the caller must dismiss it.
        return new AlertDialog.Builder(activity)
                .setView(progressBar)
                .setCancelable(false)
                .create();
    }
}
