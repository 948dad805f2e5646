/*
 * Immutable pair of strings, entrance and source, set once in the constructor. SceneAdRequest
 * holds one of these through setAdPath.
 */
package com.xm.ark.base.common.ad;

/**
 * 广告路径：入口与来源
 */
public class SceneAdPath {

    private final String activityEntrance;

    private final String activitySource;

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }
}
