/*
 * InCallService the Telecom system binds while the app is the default dialer. Each added call is
 * registered with the CallManager singleton, which also holds this service, and opens the call
 * screen and an ongoing notification; removing the last call clears that notification, and
 * onDestroy clears the service reference only if it still points here.
 */
package com.wk.callmodule.call;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.telecom.Call;
import android.telecom.InCallService;

import com.wk.callmodule.R;
import com.wp.host.StringDecoder;

import com.wk.callmodule.ui.activity.CallActivity;
import com.wk.callmodule.util.SettingsIntentLauncher;

/**
 * 默认电话应用时由 Telecom 绑定的来电服务：把 call 交给 CallManager，来电时打开来电秀界面
 */
public class CallService extends InCallService {

    /**
     * A fixed id, so every notify replaces the same notification and cancel removes it.
     */
    private static final int NOTIFICATION_ID = 10293;

    /**
     * 通知按钮放入的键和扬声器的值，与 InCallActionReceiver 读取的相同；没有这个值的按钮挂断
     */
    private static final String EXTRA_ACTION = StringDecoder.decryptLabel("");
    private static final String ACTION_SPEAKER = StringDecoder.decryptLabel("");

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        // Set on each added call, so CallManager holds the live service before the call is
        // registered.
        CallManager.getInstance().setCallService(this);
        CallManager.getInstance().registerCall(call);
        Intent intent = new Intent(this, CallActivity.class);
        // CLEAR_TOP reuses an existing call screen instead of stacking a second one; NEW_TASK is
        // needed to start an activity from a service.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        SettingsIntentLauncher.startIntentSafely(this, intent);
        showInCallNotification();
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        CallManager.getInstance().unregisterCall(call);
        // The notification is removed only when no call is left, so it stays while another call
        // remains.
        if (getCalls().isEmpty()) {
            getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        }
    }

    /**
     * 通话中的常驻通知：扬声器、挂断
     */
    private void showInCallNotification() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists just updates it, so doing this on every added
            // call is harmless.
            String channelId = getPackageName() + ".incall";
            manager.createNotificationChannel(new NotificationChannel(channelId, getString(R.string.callshow_incall_channel), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, channelId);
        } else {
            builder = new Notification.Builder(this);
        }
        Intent speaker = new Intent(this, InCallActionReceiver.class).putExtra(EXTRA_ACTION, ACTION_SPEAKER);
        Intent hangUp = new Intent(this, InCallActionReceiver.class);
        Intent open = new Intent(this, CallActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Each PendingIntent gets its own request code 0, 1 and 2; the two broadcasts differ only
        // in extras, which PendingIntent matching ignores, so equal codes would make them share
        // one intent.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setOngoing(true)
                .setContentTitle(CallManager.getInstance().getPhoneNumber())
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .addAction(new Notification.Action.Builder(null, getString(R.string.callshow_speaker),
                        PendingIntent.getBroadcast(this, 1, speaker, PendingIntent.FLAG_IMMUTABLE)).build())
                .addAction(new Notification.Action.Builder(null, getString(R.string.callshow_hang_up),
                        PendingIntent.getBroadcast(this, 2, hangUp, PendingIntent.FLAG_IMMUTABLE)).build());
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        // A newer instance may already be set; clearing only this service's own reference keeps
        // that one.
        if (CallManager.getInstance().getCallService() == this) {
            CallManager.getInstance().setCallService(null);
        }
        super.onDestroy();
    }
}
