package com.telravik.tool.web;

import android.content.Context;

/**
 * One link of the launch chain: handles a protocol itself, or hands it to the next link.
 */
public abstract class BaseModuleProtocolHandle implements LaunchHandle {
    private LaunchHandle nextLaunchHandle;

    @Override
    public boolean doLaunch(Context context, String uri) {
        if (doLaunchSelf(context, uri)) {
            return true;
        }
        return nextLaunchHandle != null && nextLaunchHandle.doLaunch(context, uri);
    }

    @Override
    public LaunchHandle getNextLaunchHandle() {
        return nextLaunchHandle;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandle nextLaunchHandle) {
        this.nextLaunchHandle = nextLaunchHandle;
    }

    public abstract boolean doLaunchSelf(Context context, String uri);
}
