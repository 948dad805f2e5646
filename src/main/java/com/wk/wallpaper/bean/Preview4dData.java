package com.wk.wallpaper.bean;

import java.util.List;

/**
 * A 4D wallpaper's preview as the wallpaper server sends it: its source id and the addresses of its layers
 * (fastjson bean).
 */
public class Preview4dData {
    private String sourceId;
    private List<String> layerUrl;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public List<String> getLayerUrl() {
        return layerUrl;
    }

    public void setLayerUrl(List<String> layerUrl) {
        this.layerUrl = layerUrl;
    }
}
