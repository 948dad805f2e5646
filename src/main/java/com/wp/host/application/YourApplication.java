/*
 * Sets up the app on start. It keeps a static instance, then initialises the tool bucket,
 * registers the launch lifecycle callbacks, starts notification refresh if allowed and loads the
 * launch chain handlers, in that order.
 */
package com.wp.host.application;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.telravik.tool.bucket.BucketBootstrap;
import com.telravik.tool.bucket.BucketConfig;
import com.telravik.tool.web.LaunchChainLoader;
import com.tools.base.utils.ChannelUtils;
import com.wp.host.R;
import com.wp.host.module.launch.LaunchLifecycleCallbacks;

import cn.prisanex.notification.NotificationPermissionHelper;
import cn.prisanex.notification.WallpaperNotification;

import unnamed.ActivityLifecycleMonitor;

/**
 * The app: sets up the tool bucket (storage, router, network), the hot-start check and the
 * launch chain.
 */
public class YourApplication extends Application {
    private static final String PRODUCT_ID = "18503";
    private static YourApplication instance;

    public static YourApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the setup below, so getInstance already returns this app while that setup
        // runs; before onCreate it returns null.
        instance = this;
        // Strict mode is on only when the app is marked debuggable.
        boolean debug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        BucketBootstrap.init(this, BucketConfig.Builder.create()
                .setProductId(PRODUCT_ID)
                .setAppName(getString(R.string.app_name))
                .setChannel(ChannelUtils.getChannel(this))
                .setStrictMode(debug)
                .build());
        ActivityLifecycleMonitor.register(this, LaunchLifecycleCallbacks.getInstance());
        // Checked once at start, so enabling notifications later does not start the refresh from
        // here.
        if (NotificationPermissionHelper.isNotificationEnabled(this)) {
            WallpaperNotification.getInstance().startAutoRefresh();
        }
        LaunchChainLoader.loadHandlers(this);
    }
}
