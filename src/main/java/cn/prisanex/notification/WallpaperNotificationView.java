/*
 * Fills the notification's RemoteViews. It wires the refresh and voice buttons to broadcasts
 * handled by NotificationReceiver, sets the app name, logo and voice icon, and then loads up to
 * four wallpaper thumbnails with Glide. Each finished load is posted through DelayedExecutor,
 * where the bitmap takes the next free one of four image slots and gets a click broadcast carrying
 * that wallpaper's id and type. The caller's callback runs only when a bitmap lands in the fourth
 * slot, so with fewer than four records, or a failed load, it is never called.
 */
package cn.prisanex.notification;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.utils.DelayedExecutor;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.util.List;

import unnamed.AppPrefs;
import com.bumptech.glide.request.transition.Transition;
import unnamed.SizedTarget;

/**
 * 自定义壁纸通知
 */

public class WallpaperNotificationView extends NotificationStyle {

    @Override
    public int getLayoutId() {
        return R.layout.layout_notification_view;
    }

    @Override
    boolean shouldUseCustomView() {
        return false;
    }

    @Override
    public void bindViews(final RemoteViews remoteViews, final List<WallPaperSourceBean.RecordsBean> wallpaperData, final Runnable callback) {
        // 视图点击事件
        Intent intent = new Intent(Utils.getApp(), NotificationReceiver.class);
        // Refresh and voice use distinct request codes, 1022 and 1024, and also differ by action,
        // so their PendingIntents never merge.
        intent.setAction("com.xm.wallpaper.notification.KEY_CLICK_REFRESH");
        Application app = Utils.getApp();
        // The PushAutoTrackHelper calls wrap getBroadcast with the same context, request code,
        // intent and flags. Keep all three calls in step when changing any argument.
        PushAutoTrackHelper.hookIntentGetBroadcast(app, 1022, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent refreshIntent = PendingIntent.getBroadcast(app, 1022, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(refreshIntent, app, 1022, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.tv_refresh, refreshIntent);
        Intent voiceIntent = new Intent(Utils.getApp(), NotificationReceiver.class);
        voiceIntent.setAction("com.xm.wallpaper.notification.KEY_CLICK_VOICE");
        Application voiceApp = Utils.getApp();
        PushAutoTrackHelper.hookIntentGetBroadcast(voiceApp, 1024, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PendingIntent voicePendingIntent = PendingIntent.getBroadcast(voiceApp, 1024, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        PushAutoTrackHelper.hookPendingIntentGetBroadcast(voicePendingIntent, voiceApp, 1024, voiceIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.ll_voice, voicePendingIntent);


        remoteViews.setTextViewText(R.id.tv_app_name, AppUtils.getAppName());
        // The voice icon is chosen from AppPrefs on every bind, so a rebind after the receiver
        // toggles sound shows the new state. When the flag is true, the mute drawable is shown.
        remoteViews.setImageViewResource(R.id.iv_logo, R.mipmap.ic_launcher);
        // 切换音频图标
        remoteViews.setImageViewResource(R.id.iv_voice, AppPrefs.isSplashEnabled(Utils.getApp()) ? R.drawable.notification_icon_voice_mute : R.drawable.icon_charge_video_voice);


        // 壁纸只要前面 4个
        int size = wallpaperData.size() > 4 ? 4 : wallpaperData.size();
        // The list is capped at four because the layout has exactly four image slots. For example,
        // 7 records give subList(0, 4) and 2 records give subList(0, 2). An empty list starts no
        // loads.
        final List<WallPaperSourceBean.RecordsBean> subList = wallpaperData.subList(0, size);
        // flags[i] marks slot i as taken and is shared by every load callback of this bind. Slots
        // therefore fill in completion order, not list order: if the third record finishes first,
        // it lands in iv_1.
        final boolean[] flags = new boolean[4];
        for (final WallPaperSourceBean.RecordsBean wallpaperObj : subList) {
            // Each thumbnail is requested at 74 by 132 dp converted to pixels, then center-cropped
            // before rounding with an 8 dp radius. The order matters, so the rounded corners sit
            // on the cropped frame.
            Glide.with(Utils.getApp()).asBitmap().load(wallpaperObj.getSourceUrlSmall())
                    .override(PxUtils.dip2px(74f), PxUtils.dip2px(132f))
                    .apply(new RequestOptions().transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(PxUtils.dip2px(8f))))
                    .into(new SizedTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull final Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            DelayedExecutor.post(new Runnable() {
                                @Override
                                public void run() {
                                    // i is declared outside the loop so that its value after break
                                    // tells which slot was taken, and the callback check below can
                                    // read it.
                                    int i;
                                    for (i = 0; i < flags.length; i++) {
                                        if (!flags[i]) {
                                            flags[i] = true;
                                            // Each slot gets its own intent with the wallpaper's
                                            // type and id as wpType and wpId, read back by
                                            // NotificationReceiver.
                                            Intent intent = new Intent(Utils.getApp(), NotificationReceiver.class);
                                            intent.setAction("com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER");
                                            intent.putExtra("wpType", wallpaperObj.getType());
                                            intent.putExtra("wpId", wallpaperObj.getId());

                                            if (i == 0) {
                                                remoteViews.setImageViewBitmap(R.id.iv_1, bitmap);
                                                Application application = Utils.getApp();
                                                // Slots use request codes 100 to 103 because all
                                                // four intents share the same action and component.
                                                // Extras are not part of intent matching, so a
                                                // shared code would make FLAG_UPDATE_CURRENT
                                                // overwrite one PendingIntent, and every slot would
                                                // open the last wallpaper bound.
                                                PushAutoTrackHelper.hookIntentGetBroadcast(application, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                PendingIntent wallpaperIntent = PendingIntent.getBroadcast(application, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                PushAutoTrackHelper.hookPendingIntentGetBroadcast(wallpaperIntent, application, 100, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                remoteViews.setOnClickPendingIntent(R.id.iv_1, wallpaperIntent);
                                            } else if (i == 1) {
                                                remoteViews.setImageViewBitmap(R.id.iv_2, bitmap);
                                                Application application = Utils.getApp();
                                                PushAutoTrackHelper.hookIntentGetBroadcast(application, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                PendingIntent wallpaperIntent = PendingIntent.getBroadcast(application, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                PushAutoTrackHelper.hookPendingIntentGetBroadcast(wallpaperIntent, application, 101, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                remoteViews.setOnClickPendingIntent(R.id.iv_2, wallpaperIntent);
                                            } else if (i == 2) {
                                                remoteViews.setImageViewBitmap(R.id.iv_3, bitmap);
                                                Application application = Utils.getApp();
                                                PushAutoTrackHelper.hookIntentGetBroadcast(application, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                PendingIntent wallpaperIntent = PendingIntent.getBroadcast(application, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                PushAutoTrackHelper.hookPendingIntentGetBroadcast(wallpaperIntent, application, 102, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                remoteViews.setOnClickPendingIntent(R.id.iv_3, wallpaperIntent);
                                            } else if (i == 3) {
                                                remoteViews.setImageViewBitmap(R.id.iv_4, bitmap);
                                                Application application = Utils.getApp();
                                                PushAutoTrackHelper.hookIntentGetBroadcast(application, 103, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                PendingIntent wallpaperIntent = PendingIntent.getBroadcast(application, 103, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                PushAutoTrackHelper.hookPendingIntentGetBroadcast(wallpaperIntent, application, 103, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                                                remoteViews.setOnClickPendingIntent(R.id.iv_4, wallpaperIntent);
                                            }

                                            break;
                                        }
                                    }

                                    // Only index 3, the fourth slot, reaches this branch with at
                                    // most four loads per bind. The callback fires once, after all
                                    // four images and click targets are set.
                                    if (i >= 3) {
                                        callback.run();
                                    }
                                }
                            });
                        }

                        // A load that is cleared or never reaches onResourceReady takes no slot,
                        // leaving that image view and its click target unset.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                        }
                    });
        }

    }
}
