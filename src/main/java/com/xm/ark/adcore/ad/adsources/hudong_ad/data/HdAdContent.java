/*
 * Contract for an ad that exposes its display data and jump target and attaches its own click
 * handling to a host view.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

public interface HdAdContent {
    String getImage();

    String getLabel();

    String getJumpProtocol2();

    void bindView(View view);
}
