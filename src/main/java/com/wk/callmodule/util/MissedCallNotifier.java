/*
 * Finds, in today's part of the system call log, the first entry of call type 3 that has not been
 * notified yet, and posts one custom notification for it. checkMissedCalls reads the log on an io
 * thread through queryCallLogs and passes at most one entry to the main thread. There
 * showMissedCallNotification posts it and then stores it in an ObjectBox box. isCallLogSaved
 * queries that same box, so a call that has been notified once is skipped by later checks. Every
 * notification uses one id, so each new one replaces the last.
 */
package com.wk.callmodule.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.CallLog;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.telravik.tool.bucket.BucketBootstrap;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.callmodule.R;
import com.wk.callmodule.call.CallReceiver;
import com.wk.callmodule.data.model.CallLogEntity;
import com.wk.callmodule.data.model.CallLogEntity_;
import com.wp.host.StringDecoder;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import unnamed.BoxStoreHolder;

public class MissedCallNotifier {

    private static boolean enabled;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms, the divisor daysBetween uses to turn a millisecond gap
     * into whole days.
     */
    private static long ONE_DAY_MILLIS = 86400000L;
    /**
     * Used both to post and to cancel, so a new notification replaces the previous one and
     * cancelNotification removes it.
     */
    private static final int NOTIFICATION_ID = 10294;
    /**
     * Created on first use by initCallLogBox; saveCallLog and isCallLogSaved each check for null
     * first.
     */
    private static Box<CallLogEntity> callLogBox;
    private static final Uri callLogUri = CallLog.Calls.CONTENT_URI;
    /**
     * Seven columns; queryCallLogs looks each one up by name, and the last is the row id stored as
     * the entity's callId.
     */
    private static final String[] projection = {StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""), CallLog.Calls._ID};

    private static boolean hasCallLogPermission(Context context) {
        if (context == null) {
            return false;
        }
        // Below API 23, permissions are granted at install time, so no runtime check is needed.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, StringDecoder.decryptLabel("")) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean z) {
        enabled = z;
    }

    public static void saveCallLog(CallLogEntity callLogEntity) {
        if (callLogBox == null) {
            initCallLogBox();
        }
        callLogBox.put(callLogEntity);
    }

    /**
     * The int argument is ignored; this always cancels the single shared notification id.
     */
    public static void clearNotification(int i) {
        cancelNotification();
    }

    public static boolean isCallLogSaved(long callId) {
        if (callLogBox == null) {
            initCallLogBox();
        }
        Box<CallLogEntity> callLogBox2 = callLogBox;
        // A count above zero means showMissedCallNotification has already saved an entry with this
        // call id.
        return callLogBox2.query().equal(CallLogEntity_.callId, callId).build().count() > 0;
    }

    public static boolean isPhoneNumber(String str) {
        // The pattern is compiled again on every call; str must not be null, because
        // Pattern.matcher throws on null input.
        return Pattern.compile(StringDecoder.decryptLabel("")).matcher(str).matches();
    }

    /**
     * Both dates are cut back to the start of their day before subtracting, so the result counts
     * day boundaries and not 24-hour spans. For example, 23:00 yesterday and 01:00 today become
     * two midnights 86,400,000 ms apart, which gives 1. The absolute value makes the order of the
     * arguments irrelevant.
     */
    public static long daysBetween(Date date, Date date2) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        instance.set(Calendar.HOUR_OF_DAY, instance.getMinimum(Calendar.HOUR_OF_DAY));
        instance.set(Calendar.MINUTE, instance.getMinimum(Calendar.MINUTE));
        instance.set(Calendar.SECOND, instance.getMinimum(Calendar.SECOND));
        instance.set(Calendar.MILLISECOND, instance.getMinimum(Calendar.MILLISECOND));
        Calendar instance2 = Calendar.getInstance();
        instance2.setTime(date2);
        instance2.set(Calendar.HOUR_OF_DAY, instance.getMinimum(Calendar.HOUR_OF_DAY));
        instance2.set(Calendar.MINUTE, instance.getMinimum(Calendar.MINUTE));
        instance2.set(Calendar.SECOND, instance.getMinimum(Calendar.SECOND));
        instance2.set(Calendar.MILLISECOND, instance.getMinimum(Calendar.MILLISECOND));
        return Math.abs((instance2.getTime().getTime() - instance.getTime().getTime()) / ONE_DAY_MILLIS);
    }

    // Collects today's call log entries with valid numbers; stops at the first older one.
    @SuppressLint("Range")
    private static List<CallLogEntity> queryCallLogs(Context context) {
        // The sort order comes from a decoded string; the early return below collects all of
        // today's entries only if this order puts newer calls first.
        Cursor query = context.getContentResolver().query(callLogUri, projection, null, null, StringDecoder.decryptLabel(""));
        ArrayList arrayList = new ArrayList();
        if (query == null) {
            return arrayList;
        }
        while (query.moveToNext()) {
            String string = query.getString(query.getColumnIndex(StringDecoder.decryptLabel("")));
            String string2 = query.getString(query.getColumnIndex(StringDecoder.decryptLabel("")));
            long j = query.getLong(query.getColumnIndex(StringDecoder.decryptLabel("")));
            int i = query.getInt(query.getColumnIndex(StringDecoder.decryptLabel("")));
            int i2 = query.getInt(query.getColumnIndex(StringDecoder.decryptLabel("")));
            int i3 = query.getInt(query.getColumnIndex(StringDecoder.decryptLabel("")));
            // Entries whose number fails the pattern are skipped before the date check, so they
            // never end the scan, even when they are old.
            if (!isPhoneNumber(string2)) {
                continue;
            } else if (daysBetween(new Date(j), new Date()) >= 1) {
                query.close();
                return arrayList;
            } else {
                CallLogEntity callLogEntity = new CallLogEntity();
                callLogEntity.setCallId(query.getLong(query.getColumnIndex(CallLog.Calls._ID)));
                callLogEntity.setCallType(i3);
                callLogEntity.setName(string);
                // Spaces are stripped only from the stored number; the pattern check above used
                // the number with its spaces still in it.
                callLogEntity.setNumber(string2.replace(" ", ""));
                callLogEntity.setDate(j);
                callLogEntity.setDuration(i);
                callLogEntity.setRead(i2);
                arrayList.add(callLogEntity);
            }
        }
        query.close();
        return arrayList;
    }

    @SuppressLint("WrongConstant")
    public static void cancelNotification() {
        ((NotificationManager) Utils.getApp().getSystemService(StringDecoder.decryptLabel(""))).cancel(NOTIFICATION_ID);
        try {
            // Invokes a no-argument method on a system service by reflection.
            Object systemService = Utils.getApp().getSystemService(StringDecoder.decryptLabel(""));
            // Exceptions from the reflective call, including a missing method, are printed and do
            // not undo the cancel above.
            systemService.getClass().getMethod(StringDecoder.decryptLabel("")).invoke(systemService);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initCallLogBox() {
        // Reassigns the box from the shared BoxStore each time it is called; the two box methods
        // call it only while the field is null.
        callLogBox = BoxStoreHolder.INSTANCE.getBoxStore().boxFor(CallLogEntity.class);
    }

    public static void checkMissedCalls(Context context) {
        // The context is held weakly, so the io-thread work does not keep it alive; once it has
        // been collected, the permission check returns false and the stream just completes.
        final WeakReference weakReference = new WeakReference(context);
        Observable.create(new ObservableOnSubscribe<CallLogEntity>() {
            @Override
            public void subscribe(ObservableEmitter<CallLogEntity> observableEmitter) throws Exception {
                if (MissedCallNotifier.hasCallLogPermission((Context) weakReference.get())) {
                    List queryCallLogs = MissedCallNotifier.queryCallLogs((Context) weakReference.get());
                    // z limits output to one entity, the first list entry with call type 3 whose
                    // call id is not yet in the box; later matches are ignored even though the
                    // loop keeps running.
                    boolean z = false;
                    for (CallLogEntity callLogEntity : (List<CallLogEntity>) queryCallLogs) {
                        if (callLogEntity.getCallType() == 3 && !MissedCallNotifier.isCallLogSaved(callLogEntity.getCallId()) && !z) {
                            observableEmitter.onNext(callLogEntity);
                            z = true;
                        }
                    }
                }
                observableEmitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CallLogEntity>() {
            @Override
            public void accept(CallLogEntity callLogEntity) throws Exception {
                // Checks the weak reference again, because the context may have been collected
                // while the query ran.
                if (callLogEntity != null && weakReference.get() != null) {
                    MissedCallNotifier.showMissedCallNotification(callLogEntity, (Context) weakReference.get());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }).isDisposed();
    }

    public static void onCallStateChanged(Context context, String str) {
        // The string argument is ignored; every state change triggers a full check.
        checkMissedCalls(context);
    }

    private static void showMissedCallNotification(CallLogEntity callLogEntity, Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decryptLabel(""));
        // Any earlier notification with the same id is removed before the new one is built.
        notificationManager.cancel(NOTIFICATION_ID);
        try {
            Notification.Builder builder;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O on, a channel is required; its id is the package name plus a
                // decoded suffix, and creating a channel whose id already exists is allowed.
                String packageName = BucketBootstrap.getApplication().getPackageName().concat(StringDecoder.decryptLabel(""));
                NotificationChannel notificationChannel = new NotificationChannel(packageName, StringDecoder.decryptLabel(""), NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableVibration(false);
                notificationChannel.enableLights(false);
                // Vibration, lights and sound are all switched off on the channel, so on O and
                // later these notifications arrive silently.
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationChannel.setSound(null, null);
                notificationManager.createNotificationChannel(notificationChannel);
                builder = new Notification.Builder(context, packageName);
            } else {
                builder = new Notification.Builder(context);
            }
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_miss_call_remote_view);
            Intent intent = new Intent(context, CallReceiver.class);
            intent.setAction(StringDecoder.decryptLabel(""));
            intent.putExtra(StringDecoder.decryptLabel(""), callLogEntity.getNumber());
            PushAutoTrackHelper.hookIntentGetBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Tapping the tel view sends a broadcast to CallReceiver with the number. Request code
            // 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each new notification
            // overwrites the extras of the last.
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context, 2, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            remoteViews.setOnClickPendingIntent(R.id.tel, broadcast);
            // The custom view's title falls back to the number when the name is empty.
            remoteViews.setTextViewText(R.id.title, TextUtils.isEmpty(callLogEntity.getName()) ? callLogEntity.getNumber() : callLogEntity.getName());
            remoteViews.setTextViewText(R.id.sub_title, StringDecoder.decryptLabel("") + new SimpleDateFormat(StringDecoder.decryptLabel("")).format(Long.valueOf(callLogEntity.getDate())));
            String name = callLogEntity.getName();
            // Names longer than seven characters are cut to their first six plus a decoded suffix,
            // so a nine-letter name keeps six letters; a name of exactly seven is kept whole.
            if (name != null && name.length() > 7) {
                name = name.substring(0, 6) + StringDecoder.decryptLabel("");
            }
            Notification.Builder autoCancel = builder.setTicker(StringDecoder.decryptLabel("")).setSmallIcon(R.mipmap.ic_launcher).setAutoCancel(true);
            if (TextUtils.isEmpty(name)) {
                name = callLogEntity.getNumber();
            }
            // The content title uses this shortened name, while the custom view above shows the
            // full one.
            Notification.Builder onlyAlertOnce = autoCancel.setContentTitle(name).setContentText(StringDecoder.decryptLabel("") + new SimpleDateFormat(StringDecoder.decryptLabel("")).format(Long.valueOf(callLogEntity.getDate()))).setOnlyAlertOnce(true);
            // setCustomContentView exists only from API 24, so older versions use setContent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                onlyAlertOnce.setCustomContentView(remoteViews);
            } else {
                onlyAlertOnce.setContent(remoteViews);
            }
            Notification build = onlyAlertOnce.build();
            notificationManager.notify(NOTIFICATION_ID, build);
            PushAutoTrackHelper.onNotify(notificationManager, NOTIFICATION_ID, build);
            // The entry is saved only after notify succeeds; if building or posting throws, it
            // stays unsaved and a later check tries it again.
            saveCallLog(callLogEntity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
