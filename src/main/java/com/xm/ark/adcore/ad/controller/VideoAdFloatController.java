/*
 * Shared holder for at most one long toast tip, shown with the application context. showTip
 * cancels any current tip before showing a new one, and hideTip cancels the tip and forgets it.
 */
package com.xm.ark.adcore.ad.controller;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 视频广告播放时的悬浮提示（如声音提示），播放结束时收起
 */
public class VideoAdFloatController {

    /**
     * volatile for the double-checked lock in getIns; only the first Application passed in is
     * kept.
     */
    private static volatile VideoAdFloatController instance;

    private final Application application;
    private Toast tip;

    private VideoAdFloatController(Application application) {
        this.application = application;
    }

    public static VideoAdFloatController getIns(Application application) {
        if (instance == null) {
            synchronized (VideoAdFloatController.class) {
                if (instance == null) {
                    instance = new VideoAdFloatController(application);
                }
            }
        }
        return instance;
    }

    public void showTip(String text) {
        // Hiding first means an empty text just clears the current tip.
        hideTip();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Toast.makeText needs a thread with a Looper, so this is called from the main thread.
        tip = Toast.makeText(application, text, Toast.LENGTH_LONG);
        tip.show();
    }

    public void hideTip() {
        if (tip != null) {
            tip.cancel();
            tip = null;
        }
    }
}
