/*
 * Keeps one ongoing wallpaper notification in the shade through a lazily created singleton.
 * refresh checks notification permission, then either fetches categories and wallpaper records or
 * reuses the cached records. buildRemoteViews then hands the records to a fresh style, whose
 * callback builds the notification in showNotificationBar and posts it in sendNotification. The
 * cached records, the RemoteViews, the style and refreshId are shared across these calls.
 * startAutoRefresh repeats this every ten minutes under a new id. The constructor registers a
 * receiver for four actions, and destroy cancels the notification, stops the timer and unregisters
 * that receiver.
 */
package cn.prisanex.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.Utils;
import com.telravik.tool.bucket.BucketBootstrap;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.DebugLog;
import com.tools.base.utils.DeviceUtils;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tools.base.utils.LogUtils2;
import com.wk.wallpaper.bean.WallPaperCategoryBean;
import com.wk.wallpaper.bean.WallPaperSourceBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import unnamed.WallPaperApi;

public class WallpaperNotification {

    public static final String TAG = WallpaperNotification.class.getSimpleName();
    private static final String notificationTag = BucketBootstrap.getConfig().getProductId();
    /**
     * Computed when the class loads, so a product id that is not an integer throws there; for
     * example, product id "123" gives 100123.
     */
    public static final int NOTIFICATION_ID = 100000 + Integer.parseInt(BucketBootstrap.getConfig().getProductId());

    private static volatile WallpaperNotification instance;
    private WallPaperApi repository;

    private Context context;
    private RemoteViews remoteViews;
    private List<WallPaperSourceBean.RecordsBean> records;
    /**
     * Id of the notification currently shown by refresh and the timer; each timer tick bumps it by
     * one.
     */
    private int refreshId = NOTIFICATION_ID;
    /**
     * Only replaceNotification reads or writes this; it holds the id to cancel before the next
     * replacement.
     */
    private int currentId = 0;
    private final NotificationManager notificationManager;
    private NotificationInfo channelInfo;
    private NotificationReceiver receiver;

    NotificationStyle style;
    private int selectedCategory = -1;
    /**
     * Static, so only one timer runs across the process; it is reset by destroy and by timer
     * errors.
     */
    private static volatile boolean timerStarted = false;
    private Disposable refreshDisposable;

    private WallpaperNotification(Context context) {
        this.context = context;

        this.notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        channelInfo = new NotificationInfo("WALLPAPER_NOTIFICATION", "壁纸常驻通知");

        // Registered on the application context, which is also where destroy unregisters it.
        receiver = new NotificationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(NotificationConstants.ACTION_CLICK_WALLPAPER);
        intentFilter.addAction(NotificationConstants.ACTION_CLICK_VOICE);
        intentFilter.addAction(NotificationConstants.ACTION_CLICK_REFRESH);
        intentFilter.addAction(NotificationConstants.ACTION_VOICE_CHANGE);
        Utils.getApp().registerReceiver(receiver, intentFilter);
    }

    /**
     * Compares two colors by Euclidean distance over their red, green and blue channels.
     */
    private boolean isColorSimilar(int i10, int i11) {
        int i14 = i10 | -16777216;
        int i15 = i11 | -16777216;
        int red = Color.red(i14) - Color.red(i15);
        int green = Color.green(i14) - Color.green(i15);
        int blue = Color.blue(i14) - Color.blue(i15);
        // Example: black against (100,100,100) gives sqrt(3·100²) ≈ 173.2, which counts as
        // similar; black against (128,128,128) gives about 221.7, which does not.
        if (Math.sqrt((red * red) + (green * green) + (blue * blue)) < 180.0d) {
            return true;
        }
        return false;
    }

    // Breadth-first walk over the layout; returns the last text color that is not white
    private int findTextColor(ViewGroup viewGroup2) {

        LinkedList linkedList = new LinkedList();

        linkedList.add(viewGroup2);
        // Stays 0 when the tree has no TextView, or only white ones; isColorSimilar then treats it
        // as black.
        int color = 0;

        while (linkedList.size() > 0) {
            ViewGroup v = (ViewGroup) linkedList.getFirst();

            for (int i = 0; i < v.getChildCount(); i++) {
                if (v.getChildAt(i) instanceof ViewGroup) {
                    linkedList.add((ViewGroup) v.getChildAt(i));
                } else if ((v.getChildAt(i) instanceof TextView)) {
                    int tv_color = ((TextView) v.getChildAt(i)).getCurrentTextColor();
                    if (tv_color != -1) {
                        color = ((TextView) v.getChildAt(i)).getCurrentTextColor();
                    }
                }
            }
            // Removing the head after its children are queued keeps the walk breadth-first.
            linkedList.remove(v);
        }
        return color;
    }

    /**
     * The pre-increment makes every tick post under a fresh id. The previous id is cancelled
     * first.
     */
    private void onRefreshTick(Long aLong) throws Exception {
        cancelNotification(notificationTag, refreshId);
        refresh(++refreshId, true);
    }


    /**
     * Double-checked locking on the volatile field; the instance is built from the application
     * context, so it outlives any activity.
     */
    public static WallpaperNotification getInstance() {
        if (instance == null) {
            synchronized (WallpaperNotification.class) {
                if (instance == null) {
                    instance = new WallpaperNotification(Utils.getApp());
                }
            }
        }
        return instance;
    }

    /**
     * Builds an empty platform notification and inflates its standard content layout to read the
     * text color the system uses. The title view is preferred; otherwise findTextColor searches
     * the whole tree.
     */
    private int getSystemTitleColor(Context paramContext) {
        Notification.Builder builder = new Notification.Builder(paramContext);
        Notification notification = builder.build();
        RemoteViews contentView;
        // Which object supplies the default layout depends on the API level.
        if (Build.VERSION.SDK_INT >= 24) {
            contentView = builder.createContentView();
        } else {
            contentView = notification.contentView;
        }
        int layoutId = contentView.getLayoutId();
        ViewGroup viewGroup1 = (ViewGroup) LayoutInflater.from(paramContext).inflate(layoutId, null, false);
        if (viewGroup1.findViewById(16908310) != null) {
            return ((TextView) viewGroup1.findViewById(16908310)).getCurrentTextColor();
        }
        return findTextColor(viewGroup1);
    }

    /**
     * Runs as the style's callback once the views are bound. If remoteViews is null, the plain
     * builder is posted without custom content.
     */
    private void showNotificationBar(int currentId) {
        NotificationCompat.Builder builder = createBuilder(context, style);
        if (remoteViews != null) {
            // From API 26 the same views serve as both collapsed and expanded content; older
            // versions take them through setContent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                builder.setCustomContentView(remoteViews);
                builder.setCustomBigContentView(remoteViews);
            } else {
                builder.setContent(remoteViews);
            }
        }
        NotificationPermissionHelper.isNotificationEnabled(context);
        LogUtils2.logEvent("常驻通知栏", "常驻通知栏_展示");
        sendNotification(builder, channelInfo, currentId);
    }

    /**
     * Creates a new style and RemoteViews on every call. Posting happens only if and when the
     * style runs the callback, which carries the id it was given.
     */
    private void buildRemoteViews(int currentId) {
        style = new WallpaperNotificationView();
        remoteViews = new RemoteViews(context.getPackageName(), style.getLayoutId());
        style.bindViews(remoteViews, records, () -> showNotificationBar(currentId));
    }

    // True when the system notification text is not close to black, i.e. a dark notification background
    private boolean isDarkNotificationTheme(Context context) {
        return !isColorSimilar(Color.BLACK, getSystemTitleColor(context));
    }

    public RemoteViews getRemoteViews() {
        return remoteViews;
    }

    /**
     * Picks the first non-null category named "精选", or else the last category if it is non-null,
     * fetches its wallpapers and stops. Example: [A, 精选, B] fetches for 精选, [A, B] fetches for B,
     * and [A, null] fetches nothing.
     */
    private Unit requestWallpapers(int currentId, List<? extends WallPaperCategoryBean> categories) {

        if (categories != null) {
            for (int i = 0; i < categories.size(); i++) {
                WallPaperCategoryBean category = categories.get(i);
                if (category != null) {
                    if ("精选".equals(category.getName()) || i == categories.size() - 1) {
                        repository.fetchWallPaperSourcesExt(false, category.getId() + "", 0, 1, 1, 1, 4, new IResponse<WallPaperSourceBean>() {

                            @Override
                            public void onSuccess(WallPaperSourceBean data) {
                                // If the response has no records, records becomes null, so the
                                // next refresh fetches again even when not forced.
                                records = data.getRecords();
                                buildRemoteViews(currentId);
                            }

                            @Override
                            public void onFailure(String code, String message) {
                            }
                        });
                        break;
                    }
                }
            }
        }

        // Returns null to satisfy the Kotlin Unit callback type expected by
        // fetchWallPaperCategories.
        return null;
    }

    /**
     * Builds an ongoing, silent, low-priority notification whose tap opens the launch route. It
     * first creates or updates the "weather" channel and its group on API 26 and above.
     */
    private NotificationCompat.Builder createBuilder(Context mContext, NotificationStyle style) {

        String channelId = "weather";
        BucketBootstrap.getConfig().prepare();

        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.O) {
            String notification_nor = "notification_nor";
            NotificationChannelGroup group;
            String group_no = "group_nor";
            group = new NotificationChannelGroup(group_no, group_no + "_n");
            this.notificationManager.createNotificationChannelGroup(group);

            // Re-creating a channel with an existing id updates it instead of making a duplicate,
            // so calling this on every refresh is harmless.
            NotificationChannel channel = new NotificationChannel(channelId, notification_nor + channelId, NotificationManager.IMPORTANCE_LOW);

            channel.setImportance(NotificationManager.IMPORTANCE_LOW);
            channel.enableVibration(false);
            channel.setDescription("");
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            channel.enableLights(false);

            channel.setShowBadge(false);
            channel.setBypassDnd(false);
            //group
            channel.setGroup(group_no);
            channel.setSound(null,null);
            this.notificationManager.createNotificationChannel(channel);
        }

        // The "weather" channel given here is later replaced by sendNotification, which sets the
        // id from channelInfo on API 26 and above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, channelId).setContentIntent(getContentIntent(style.shouldUseCustomView()))
                .setOngoing(true)
                .setTicker("")
                .setContentTitle("")
                .setDefaults(Notification.FLAG_ONLY_ALERT_ONCE)
                .setAutoCancel(false)
                .setVibrate(null)
                .setSound(null)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher);
        if (!RomUtils.isXiaomi()) {
            builder.setGroup("group_nor").setGroupSummary(true);
        }
        // Priority matters only up to API 25; from API 26 the channel's importance governs.
        if (sdkInt <= 25) {
            builder
                    .setPriority(Notification.PRIORITY_LOW);
        }
        if (sdkInt >= 21) {
            builder
                    .setVisibility(Notification.VISIBILITY_PUBLIC);
        }

        return builder;
    }

    /**
     * On API 26 and above, registers the channel described by info when the manager has none with
     * that id. When the channel exists, it is re-registered only if playSound is true.
     */
    public void createChannel(NotificationInfo info, boolean playSound, boolean vibrationEnabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (this.notificationManager == null) {
                return;
            }
            String channelId = info.id;
            String channelName = info.name;
            NotificationChannel channel = this.notificationManager.getNotificationChannel(channelId);
            if (channel == null) {
                channel = new NotificationChannel(channelId, channelName, info.importance);
                channel.setLockscreenVisibility(info.visibility);
                channel.setImportance(NotificationManager.IMPORTANCE_LOW);
                channel.setSound(null,null);
                channel.setVibrationPattern(new long[]{0});
                this.notificationManager.createNotificationChannel(channel);
            } else if (playSound) {
                NotificationChannel newChannel = new NotificationChannel(channelId, channelName, info.importance);
                channel.setImportance(NotificationManager.IMPORTANCE_LOW);
                channel.setLockscreenVisibility(info.visibility);
                channel.setSound(null,null);
                channel.setVibrationPattern(new long[]{0});
                this.notificationManager.createNotificationChannel(newChannel);
            }
        }
    }

    /**
     * Same posting steps as sendNotification, but for a platform Notification.Builder.
     */
    private void postNotification(Notification.Builder builder, NotificationInfo info, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(info, true, false);
            builder.setChannelId(info.id);
        }
        Notification notification = builder.build();

        // For device type 4 the built flags are overwritten rather than merged; the next line then
        // adds no-clear and ongoing on top.
        if (DeviceUtils.getDeviceType() == 4) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        }
        notification.flags = notification.flags | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        notificationManager.notify(notificationTag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, notification);
    }

    /**
     * Posts under the shared tag, so the same id replaces an existing notification rather than
     * adding one.
     */
    private void sendNotification(NotificationCompat.Builder builder, NotificationInfo info, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(info, true, false);
            // Sets the channel id from info, which makes this channel the one the posted
            // notification uses.
            builder.setChannelId(info.id);
        }
        Notification notification = builder.build();

        if (DeviceUtils.getDeviceType() == 4) {
            notification.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONGOING_EVENT;
        }
        notification.flags = notification.flags | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        notificationManager.notify(notificationTag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, notification);
    }

    /**
     * Cancels the notification stored in currentId, records the new id, then posts under it, so at
     * most one of these stays visible.
     */
    private void replaceNotification(Notification.Builder builder, NotificationInfo info, int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(info, true, false);
            builder.setChannelId(info.id);
        }

        Notification notification = builder.build();

        if (RomUtils.isOppo()) {
            notification.flags = Notification.FLAG_ONGOING_EVENT;
        }

        notification.flags = notification.flags | Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;

        // Goes through the singleton, which is this same object once getInstance has run.
        NotificationManager manager = WallpaperNotification.getInstance().notificationManager;
        manager.cancel(notificationTag, currentId);
        currentId = id;

        notificationManager.notify(notificationTag, id, notification);
        PushAutoTrackHelper.onNotify(notificationManager, notificationTag, id, notification);
    }

    public void destroy() {
        // The product id is the same string as notificationTag, so this cancels the notification
        // posted under refreshId.
        notificationManager.cancel(BucketBootstrap.getConfig().getProductId(), refreshId);
        if (refreshDisposable != null) {
            refreshDisposable.dispose();
            refreshDisposable = null;
        }
        timerStarted = false;
        // Unregistering throws if the receiver is no longer registered, as after a second destroy,
        // so errors are only printed.
        try {
            Utils.getApp().unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only when no context is set.
     */
    public PendingIntent getContentIntent(boolean shouldUseCustomView) {
        if (this.context != null) {
            //点击常驻通知样式跳首页
            Postcard postcard = ARouter.getInstance().build("/launch/LaunchAdActivity");
            // completion resolves the route to its activity class, so the Intent can target that
            // class directly; the extras carry the route to open afterwards.
            LogisticsCenter.completion(postcard);
            Intent notificationIntent = new Intent(this.context.getApplicationContext(), postcard.getDestination());
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            notificationIntent.putExtra("targetUrl", "/launch/mainActivity");
            notificationIntent.putExtra("fromNotification", "常驻通知");
            Context applicationContext = this.context.getApplicationContext();
            PushAutoTrackHelper.hookIntentGetActivity(applicationContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
            // extras on every call.
            PendingIntent pendingIntent = PendingIntent.getActivity(applicationContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            PushAutoTrackHelper.hookPendingIntentGetActivity(pendingIntent, applicationContext, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            return pendingIntent;
        }
        return null;
    }

    public void onNotificationEvent(String action, String tag, boolean selected) {}

    /**
     * Skips the cancel when no manager is available.
     */
    public void cancelNotification(String tag, int notificationId) {
        DebugLog.logTaggedPair(TAG, "取消当前id的通知:" + notificationId);
        if (this.notificationManager != null) {
            this.notificationManager.cancel(tag, notificationId);
        }
    }

    /**
     * The first tick arrives ten minutes after this call, on the main thread.
     */
    public void startAutoRefresh() {
        try {
            if (!timerStarted) {
                timerStarted = true;
                refreshDisposable = Observable.interval(10, TimeUnit.MINUTES, AndroidSchedulers.mainThread()).subscribe(aLong -> onRefreshTick(aLong), throwable -> {
                    // Clearing the flag after an error lets a later call start a new timer.
                    timerStarted = false;
                    throwable.printStackTrace();
                });
            }
        } catch (Exception e) {
            timerStarted = false;
        }
    }

    /**
     * Returns without posting when notifications are disabled. The id is passed along through the
     * asynchronous fetches and used when the notification is finally posted.
     */
    public void refresh(int currentId, boolean forceRefresh) {
        boolean isEnable = NotificationPermissionHelper.isNotificationEnabled(context);

        if (!isEnable) {
            DebugLog.logTaggedPair(TAG, "本地推送：不推送，没有通知栏权限");
            return;
        }

        if (repository == null) repository = new WallPaperApi();

        // A fetch happens when nothing is cached or forceRefresh is true; otherwise the cached
        // records are rebound at once.
        if (records == null || forceRefresh) {
            // A failed category fetch is ignored, which leaves any existing notification as it
            // was.
            repository.fetchWallPaperCategories(1, data -> requestWallpapers(currentId, data), errorCause -> null);
        } else {
            buildRemoteViews(currentId);
        }
    }

    /**
     * Reuses refreshId, so the new notification replaces the current one in place.
     */
    public void refreshCurrent() {
        refresh(refreshId, true);
    }

    /**
     * With forceRefresh false, cached records are reused when present; only the first refresh then
     * needs the network.
     */
    public void refreshIfNeeded(boolean forceRefresh) {
        refresh(refreshId, forceRefresh);
    }


}
