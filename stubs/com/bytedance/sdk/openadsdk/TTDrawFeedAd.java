// Stand-in for the Pangle (CSJ) ad SDK's draw (full-screen video feed) ad: a plain native ad with no creative.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTDrawFeedAd extends TTNativeAd {

    TTDrawFeedAd() {
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setActivityForDownloadApp(Activity activity) {
    }
}
