/*
 * Holds the call screen's speaker and mute buttons in a single static instance, so code elsewhere
 * can call getInstance().refresh() to match their selected state to CallManager.
 */
package com.wk.callmodule.ui.view;

import android.view.View;

import com.wk.callmodule.call.CallManager;

/**
 * 通话界面的按钮状态（扬声器、静音），由通知栏操作等外部改变后刷新
 */
public class InCallViewManager {

    private static InCallViewManager instance;

    private final View speakerButton;
    private final View muteButton;

    private InCallViewManager(View speakerButton, View muteButton) {
        this.speakerButton = speakerButton;
        this.muteButton = muteButton;
    }

    /**
     * 没有通话界面时为 null
     */
    public static InCallViewManager getInstance() {
        return instance;
    }

    public static InCallViewManager attach(View speakerButton, View muteButton) {
        // Replaces any earlier instance.
        instance = new InCallViewManager(speakerButton, muteButton);
        instance.refresh();
        return instance;
    }

    public static void detach(InCallViewManager manager) {
        // Only the current manager clears the instance, so an older screen that detaches late
        // leaves a newer one attached.
        if (instance == manager) {
            instance = null;
        }
    }

    public void refresh() {
        speakerButton.setSelected(CallManager.getInstance().isSpeakerOn());
        muteButton.setSelected(CallManager.getInstance().isMuted());
    }
}
