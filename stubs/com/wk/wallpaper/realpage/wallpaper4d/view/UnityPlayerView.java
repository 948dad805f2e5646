// Stand-in for the Unity player view (the Unity engine runtime cannot be had here): a plain view that takes the
// scene the editors hand it and keeps the last one it was told to load.
package com.wk.wallpaper.realpage.wallpaper4d.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnityPlayerView extends FrameLayout {
    private String sceneConfig;
    private String sceneName;

    public UnityPlayerView(Context context) {
        super(context);
    }

    public UnityPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadScene(String config, String scene) {
        sceneConfig = config;
        sceneName = scene;
    }

    public String getSceneConfig() {
        return sceneConfig;
    }

    public String getSceneName() {
        return sceneName;
    }
}
