/*
 * Ad source whose type is whatever string the caller passes in. It does nothing on init, never
 * marks itself ready, and refuses both caching and video for every ad type. isReady therefore
 * stays false unless some caller invokes initSucceed.
 */
package com.xm.ark.adcore.ad.source;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.SceneAdParams;

public class StringAdSource extends AdSource {

    /**
     * Stored as given; null is accepted and is then returned by both getSourceType and
     * getRealSourceType.
     */
    private String sourceType;

    public StringAdSource(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public String getSourceType() {

        long startTimestamp = System.currentTimeMillis();
        String __result = sourceType;

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return __result;
    }

    @Override
    public void init(Context context, SceneAdParams sceneParam) {

        // Because this body is empty, the callback form of init still reports success while
        // isReady stays false.
        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public boolean canCache(int adType) {

        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        // Overrides the base default of true, so this source never allows caching for any adType.
        return false;
    }

    @Override
    public boolean isVideoAd(int adType) {

        long startTimestamp = System.currentTimeMillis();

        long elapsed = System.currentTimeMillis() - startTimestamp;
        if (elapsed > 1703816604373L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return false;
    }
}
