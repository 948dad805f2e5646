/*
 * Receives the broadcasts fired by the wallpaper notification's controls and dispatches on the
 * intent action. Voice-change and voice-click events refresh the notification, but only while its
 * remote views exist. Refresh and wallpaper clicks close the system dialogs, which collapses the
 * notification shade, and then open the launch ad route with a follow-up target route. Click
 * actions also record analytics events.
 */
package cn.prisanex.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.core.bus.PreferenceStore;
import com.telravik.tool.utils.DebugLog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.AppPrefs;
import unnamed.VoiceController;

/**
 * 自定义通知的监听器
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        String action = intent.getAction();
        DebugLog.logTaggedPair("xm_notification", "onReceive action=" + action);
        // 通知栏收到声音变更事件
        if ("com.xm.wallpaper.notification.VOICE_CHANGE".equals(action)) {
            // Without remote views there is nothing to update, so the event is dropped.
            if (WallpaperNotification.getInstance().getRemoteViews() != null) {
                WallpaperNotification.getInstance().refreshIfNeeded(false);
            }

            //点击刷新按钮
        } else if ("com.xm.wallpaper.notification.KEY_CLICK_REFRESH".equals(action)) {

            com.tools.base.utils.LogUtils2.trackEvent("常驻通知栏","常驻通知栏_点击换一换");
            //关闭系统 Notification
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            // LogisticsCenter.completion resolves the route to its Activity class so that an
            // explicit Intent can be built. FLAG_ACTIVITY_NEW_TASK is required because a
            // receiver's context is not an Activity. The launch screen gets the main route as
            // targetUrl.
            Postcard homeRouteListActivity = ARouter.getInstance().build("/launch/LaunchAdActivity");
            LogisticsCenter.completion(homeRouteListActivity);
            Intent intent1 = new Intent(context, homeRouteListActivity.getDestination());
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent1.putExtra("targetUrl", "/launch/mainActivity");
            context.startActivity(intent1);
            // 点击声音切换
        } else if ("com.xm.wallpaper.notification.KEY_CLICK_VOICE".equals(action)) {
            if (WallpaperNotification.getInstance().getRemoteViews() != null) {
                // The flag is read before the toggle and its negation goes to setMuted, so true
                // gives muted=false. The analytics event name is chosen from this same pre-toggle
                // value.
                boolean splashEnabled = AppPrefs.isSplashEnabled(Utils.getApp());
                VoiceController.setMuted(!splashEnabled, Utils.getApp());
                // The change key is posted before refreshIfNeeded, so listeners are signalled
                // before the notification view is redrawn.
                PreferenceStore.post("KEY_DYNAMIC_VOICE_CHANGE",0);
                WallpaperNotification.getInstance().refreshIfNeeded(false);
                com.tools.base.utils.LogUtils2.trackEvent("常驻通知栏", splashEnabled ? "常驻通知栏_开启壁纸声音" : "常驻通知栏_关闭壁纸声音");
            }

            // 点击壁纸
        } else if ("com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER".equals(action)) {
            com.tools.base.utils.LogUtils2.trackEvent("常驻通知栏",  "常驻通知栏_点击壁纸");
            context.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
            // The detail route query is built from the extras that WallpaperNotificationView put
            // on the slot intent, falling back to id 0 and type 1 if they are missing. For
            // example, wpId 42 and wpType 2 give detailId=42 and wallpaperType=2 with the other
            // parameters fixed.
            String wallpaperPageJumpUrl = "/wallpaper/detailActivity?detailId=" + intent.getLongExtra("wpId", 0L)
                    + "&pageNumber=1&lastPagePosition=0&listType=1&wallpaperType=" + intent.getIntExtra("wpType", 1)
                    + "&pageType=1&style=1&pushType=1&isCharge=false&backToChosen=false";
            ARouter.getInstance().build("/launch/LaunchAdActivity").withString("targetUrl", wallpaperPageJumpUrl).navigation();
        }
    }
}
