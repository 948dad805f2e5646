/*
 * Ad request keyed by a fixed product id. The path is optional: it starts null and can be replaced
 * any number of times through setAdPath.
 */
package com.xm.ark.base.common.ad;

/**
 * 广告请求：产品广告位 id 与广告路径
 */
public class SceneAdRequest {

    private final String adProductId;

    private SceneAdPath adPath;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public void setAdPath(SceneAdPath adPath) {
        this.adPath = adPath;
    }
}
