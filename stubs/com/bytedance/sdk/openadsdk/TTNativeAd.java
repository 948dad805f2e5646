// Stand-in for the Pangle (CSJ) ad SDK's self-render (native) ad: a plain ad with no creative.
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TTNativeAd {

    TTNativeAd() {
    }

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public List<String> getImageList() {
        return Collections.emptyList();
    }

    public void destroy() {
    }
}
