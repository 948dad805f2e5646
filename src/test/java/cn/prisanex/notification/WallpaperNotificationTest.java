/*
 * Robolectric tests for the wallpaper notification singleton. Most tests put four local PNG
 * records into the singleton's kept list, ask it to refresh, and then poll the shadow notification
 * manager. The lookup uses the product-id tag and NOTIFICATION_ID. The posted RemoteViews is
 * inflated into a FrameLayout so the test can read thumbnails, click listeners and the voice icon,
 * and perform clicks. A local HTTP server on a free port is wired in through the config's two API
 * URLs and counts the requests the ten-minute timer sends. After each test, the static singleton,
 * timer flag and utility Application are cleared.
 */
package cn.prisanex.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.bucket.BucketBootstrap;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wp.host.module.launch.LaunchAdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.VoiceController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperNotificationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = app.getSystemService(NotificationManager.class);
    /**
     * The product id is the tag the notification is posted under. awaitPosted looks it up with the
     * same tag and id, so a different tag would never find it.
     */
    private final String tag = BucketBootstrap.getConfig().getProductId();

    /**
     * This registers one activity route so the refresh click can resolve
     * "/launch/LaunchAdActivity" to LaunchAdActivity. Without it, the refresh test would find no
     * started component to check.
     */
    @Before
    public void setUp() {
        // the route table ARouter's compiler would have written for the splash-ad screen
        ARouter.getInstance().addRouteGroup(routes -> routes.put("/launch/LaunchAdActivity", RouteMeta.build(
                RouteType.ACTIVITY, LaunchAdActivity.class, "/launch/LaunchAdActivity", "launch", null, -1, Integer.MIN_VALUE)));
    }

    @After
    public void freshProcess() {
        // the notification, its timer and the app utilities are per process: the next test starts as a new one
        ReflectionHelpers.setStaticField(WallpaperNotification.class, "instance", null);
        // This is cleared together with instance so the flag matches the singleton that the next
        // test rebuilds.
        ReflectionHelpers.setStaticField(WallpaperNotification.class, "timerStarted", false);
        // Robolectric gives each test a new Application, so the utility library must not keep the
        // previous one.
        ReflectionHelpers.setStaticField(Utils.class, "sApp", null);
    }

    @Test
    public void showsThumbnailsAndButtonsOnItsChannelAndAsksTheServerAgainEveryTenMinutes() throws Exception {
        Notification shown = show();
        assertEquals("WALLPAPER_NOTIFICATION", shown.getChannelId());
        // Masking with both flags checks that each flag is set while ignoring any other flags the
        // notification carries.
        assertEquals(Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT,
                shown.flags & (Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT));
        View view = shown.contentView.apply(app, new FrameLayout(app));
        // A drawable on iv_4 shows that the seeded local PNG paths were decoded into the layout.
        assertNotNull(((ImageView) view.findViewById(R.id.iv_4)).getDrawable());
        assertTrue(view.findViewById(R.id.tv_refresh).hasOnClickListeners());

        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system choose a free port, which is read back to build the address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // the categories; the category's wallpapers come AES-encrypted under a hidden key, which stops the chain here
            byte[] answer = (requests.incrementAndGet() == 1 ? "{\"\":[{\"id\":7,\"name\":\"x\"}]}" : "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiUrl", address);
            ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiTestUrl", address);
            // the timer the application started
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
            // The loop waits at most about 5 s (500 × 10 ms). Each pass idles the looper so
            // callbacks posted after a background request can run and send the next request.
            for (int i = 0; i < 500 && requests.get() < 2; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Exactly two requests are expected: the categories, then the wallpapers of category
            // 7.
            assertEquals(2, requests.get());
        } finally {
            // Stopping the server in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void refreshClickClosesTheShadeAndOpensTheSplashAdScreenForTheMainScreen() throws Exception {
        View view = show().contentView.apply(app, new FrameLayout(app));
        // Clicking the inflated view fires the refresh button's intent. Idling the looper then
        // lets the broadcast and the activity start happen.
        view.findViewById(R.id.tv_refresh).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // Only the newest broadcast is checked, so earlier broadcasts from the refresh don't
        // matter.
        assertEquals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS, broadcasts.get(broadcasts.size() - 1).getAction());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(LaunchAdActivity.class.getName(), opened.getComponent().getClassName());
        // The targetUrl extra tells the splash-ad screen where to go afterwards.
        assertEquals("/launch/mainActivity", opened.getStringExtra("targetUrl"));
    }

    @Test
    public void voiceClickTogglesTheWallpaperSoundAndRepostsWithTheNewIcon() throws Exception {
        // The state is read first so the test works whether the sound starts muted or not.
        boolean muted = VoiceController.isMuted(app);
        Notification before = show();
        // Cancelling first makes awaitPosted wait for the repost instead of returning the old
        // notification at once.
        manager.cancelAll();
        // Robolectric also hands a broadcast naming the manifest's receiver to one of its class registered at run time
        app.unregisterReceiver(ReflectionHelpers.getField(WallpaperNotification.getInstance(), "receiver"));
        before.contentView.apply(app, new FrameLayout(app)).findViewById(R.id.ll_voice).performClick();
        Notification after = awaitPosted();
        assertEquals(!muted, VoiceController.isMuted(app));
        // voiceIcon compares the resource ids the icons were built from, not the drawable objects.
        assertNotEquals(voiceIcon(before), voiceIcon(after));
    }

    @Test
    public void withoutNotificationPermissionNothingIsPosted() throws Exception {
        // Records are still seeded, so an empty shade can only come from the disabled permission,
        // not from having nothing to show.
        shadowOf(manager).setNotificationsEnabled(false);
        ReflectionHelpers.setField(WallpaperNotification.getInstance(), "records", records());
        WallpaperNotification.getInstance().refreshIfNeeded(false);
        // There is no event to wait for here, so a fixed real-time pause gives any background work
        // a chance to post before the looper is idled.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // A null RemoteViews shows the refresh stopped before building its layout.
        assertNull(WallpaperNotification.getInstance().getRemoteViews());
        assertEquals(0, shadowOf(manager).size());
    }

    /**
     * show returns the posted notification, or null if nothing appears before awaitPosted times
     * out.
     */
    private Notification show() throws Exception {
        // the wallpapers the server sent, kept where the notification keeps them between refreshes
        ReflectionHelpers.setField(WallpaperNotification.getInstance(), "records", records());
        WallpaperNotification.getInstance().refreshIfNeeded(false);
        return awaitPosted();
    }

    /**
     * awaitPosted polls up to 500 times, 10 ms apart. On timeout it returns null, so the callers'
     * assertions fail instead of hanging.
     */
    private Notification awaitPosted() throws Exception {
        for (int i = 0; i < 500 && shadowOf(manager).getNotification(tag, WallpaperNotification.NOTIFICATION_ID) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(manager).getNotification(tag, WallpaperNotification.NOTIFICATION_ID);
    }

    /**
     * This writes four 8×8 PNGs into the cache directory. Records get ids 0–3 with file paths as
     * their small-image URLs, so thumbnails load without the network.
     */
    private List<WallPaperSourceBean.RecordsBean> records() throws Exception {
        List<WallPaperSourceBean.RecordsBean> records = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            File file = new File(app.getCacheDir(), "wallpaper" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
            record.setId(i);
            record.setSourceUrlSmall(file.getPath());
            records.add(record);
        }
        return records;
    }

    private int voiceIcon(Notification notification) {
        View view = notification.contentView.apply(app, new FrameLayout(app));
        // A fresh inflation is made each time. Robolectric's shadow reports which resource id the
        // icon drawable was created from.
        return shadowOf(((ImageView) view.findViewById(R.id.iv_voice)).getDrawable()).getCreatedFromResId();
    }
}
