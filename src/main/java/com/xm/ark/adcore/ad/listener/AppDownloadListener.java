/*
 * Receives the app-download progress callbacks of the TTAppDownloadListener interface for ads
 * whose creative offers an app download. Each callback accepts the byte counts and names it is
 * given and does nothing with them, so no download progress or state is tracked here. The AdLoader
 * passed to the constructor is not stored, so this listener holds no link back to the loader.
 */
package com.xm.ark.adcore.ad.listener;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class AppDownloadListener implements TTAppDownloadListener {

    /**
     * The loader argument is accepted but no field keeps it, so a new instance shares no state
     * with the loader.
     */
    public AppDownloadListener(final AdLoader adLoader) {
    }

    /**
     * Progress update; currBytes out of totalBytes is not turned into a percentage or forwarded
     * anywhere.
     */
    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607020L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Download failure; the partial byte count is ignored, so no retry or report follows from
     * here.
     */
    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607020L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Completion carries only totalBytes, with no current count, and nothing is done with it.
     */
    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607020L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607020L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Idle state, before any download starts; the callback takes no arguments.
     */
    @Override
    public void onIdle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607020L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Install event; fileName and appName are joined into a local string that is not passed on.
     */
    @Override
    public void onInstalled(String fileName, String appName) {
        long startTime = System.currentTimeMillis();
        StringDecoder.decryptLabel("");
        String message = fileName + StringDecoder.decryptLabel("") + appName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816607020L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
