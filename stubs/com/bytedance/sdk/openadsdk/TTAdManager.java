// Stand-in for the Pangle (CSJ) ad SDK's ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /**
     * The token a server-side bid request carries for the slot: here, the slot's code id
     * (empty when the slot has none, as the SDK gives no token then).
     */
    public String getBiddingToken(AdSlot adSlot, boolean isExpress, int adType) {
        return adSlot.getCodeId() == null ? "" : adSlot.getCodeId();
    }
}
