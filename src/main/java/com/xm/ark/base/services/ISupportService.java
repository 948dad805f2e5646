package com.xm.ark.base.services;

import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdPath;

/**
 * The support module: withdraw screen and general dialogs.
 */
public interface ISupportService {
    void launchWithdrawActivity(Context context);

    void LaunchGeneralDialog(Context context, int scene, String ext, SceneAdPath adPath);

    /** The support module is not in this app: nothing opens. */
    class EmptyService implements ISupportService {
        @Override
        public void launchWithdrawActivity(Context context) {
        }

        @Override
        public void LaunchGeneralDialog(Context context, int scene, String ext, SceneAdPath adPath) {
        }
    }
}
