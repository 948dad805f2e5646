/*
 * Passes each launch request straight to one LaunchChainLoader, which is created once when the
 * class loads.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;

import com.telravik.tool.web.LaunchChainLoader;

import unnamed.ActionHandler;

/**
 * 处理DoLaunch2
 */
class HandleDoLaunch2 {
    private static ActionHandler sLaunchHandle;

    static {
        sLaunchHandle = new LaunchChainLoader();
    }

    public static boolean launch(Context context, String json) {
        return sLaunchHandle.doLaunch(context, json);
    }
}
