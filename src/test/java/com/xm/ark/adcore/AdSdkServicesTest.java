package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.bucket.BucketBootstrap;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.telravik.tool.bucket.BucketConfig;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoadHelper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.oaid.OaidHelper;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdLoadListener2;
import unnamed.AdSourceSelector;
import unnamed.AdTrackingRecord;
import unnamed.EcpmConfig;
import unnamed.EcpmProvider;
import unnamed.InstallTracker;
import unnamed.TimedBridge;

/**
 * The ad SDK's services as its start-up joins them: channel gate, interception, eCPM accumulation, install
 * tracking, session frequency, the periodic report, the eCPM provider and the OAID. Requests go to a local
 * server standing for the app's own servers (the debug host), which records the bodies.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkServicesTest {

    private HttpServer adServer;
    private HttpServer appServer;
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        adServer = AdTestSupport.startAdServer("ad");
        appServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        appServer.createContext("/", exchange -> {
            bodies.add(read(exchange.getRequestBody()));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        appServer.start();
    }

    @After
    public void tearDown() {
        adServer.stop(0);
        appServer.stop(0);
    }

    private void start(SceneAdParams.Builder params) {
        AdApplicationHolder.init(app, params.build());
        AdApplicationHolder.setDebugHost("http://127.0.0.1:" + appServer.getAddress().getPort() + "/");
    }

    private int count(String text) {
        int n = 0;
        for (String body : bodies) {
            n += body.contains(text) ? 1 : 0;
        }
        return n;
    }

    private boolean received(String text) {
        return count(text) > 0;
    }

    @Test
    public void channelAtItsCapHoldsTheNextLoaderUntilOneFinishes() {
        start(SceneAdParams.builder());
        AdLoadHelper.AdLoadContext ctx = new AdLoadHelper.AdLoadContext();
        ctx.positionKey = "key";
        ctx.context = app;
        ctx.positionConfig = AdTestSupport.position(1, AdTestSupport.url(adServer, "/hd/1"), AdTestSupport.url(adServer, "/hd/2"));
        ctx.adWorker = AdWorkerFactory.createSceneWorker(app, "p", null);
        AdLoaderStratifyGroup root = AdLoadHelper.dispatchLoad(ctx);
        AdLoader first = root.getFirstUnloadedLoader();
        AdLoader second = root.getParentGroup().getFirstUnloadedLoader();

        AdSourceSelector selector = new AdSourceSelector();
        AdLoadListener2 channel = selector.selectSource(first);
        assertSame(channel, selector.selectSource(second));
        assertTrue(channel.checkLoader(first));
        assertFalse(channel.checkLoader(second));
        channel.onLoadResult(first, true);
        assertTrue(channel.checkLoader(second));
    }

    @Test
    public void interceptedSourceIsSkippedWithoutARequest() {
        start(SceneAdParams.builder());
        List<String> hits = new CopyOnWriteArrayList<>();
        adServer.createContext("/blocked", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        AdCacheConfig.savePositionConfig("blocked", AdTestSupport.position(1, AdTestSupport.url(adServer, "/blocked")));
        // the interception config: requests of the ad platform "" answer code 77
        TimedBridge.reportBatch(0, 0, 77, Collections.singletonList(""));
        try {
            AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
            AdWorker worker = AdWorkerFactory.createSceneWorker(app, "blocked", listener);
            worker.load();
            await(() -> listener.events.contains("failed"));
            assertTrue(hits.isEmpty());
        } finally {
            TimedBridge.reportBatch(0, 0, 0, null);
        }
    }

    @Test
    public void loadedAdAddsItsEcpmAndReportsTheNewArpu() {
        start(SceneAdParams.builder());
        // eCPM counts only within a day of the user's attribution
        ModuleService.getService(IUserService.class).saveUserSecondAttributionTime(System.currentTimeMillis());
        AdCacheConfig.savePositionConfig("ecpm", JSON.parseObject("{\"adPositionType\":1,\"configs\":[{\"adPlatform\":\"\",\"adType\":1,"
                + "\"adPositionType\":1,\"adId\":\"" + AdTestSupport.url(adServer, "/hd/ecpm") + "\",\"outSort\":1,\"revealEcpm\":20}]}",
                PositionConfigBean.class));
        AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
        AdWorkerFactory.createSceneWorker(app, "ecpm", listener).load();
        await(() -> listener.events.contains("loaded"));
        // ARPU = summed eCPM / 10, reported as the prejudge step 10029
        try {
            await(() -> received("\"stage\":10029") && received("2.000"));
        } catch (AssertionError e) {
            System.out.println("DEBUG-ECPM " + bodies);
            throw e;
        }
    }

    @Test
    public void clickedAppIsReportedOnceInstalled() {
        start(SceneAdParams.builder().enableAdClickStatisticsInstall(true));
        com.blankj.utilcode.util.Utils.init(app);
        StatisticsAdBean bean = new StatisticsAdBean();
        bean.setAdPosId("pos-install");
        bean.setAdAppPackageName("com.example.game");
        InstallTracker.getInstance().onAdClick(AdTrackingRecord.create(bean));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(received("pos-install"));

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(installed);
        InstallTracker.getInstance().startScheduledCheck();
        await(() -> received("pos-install"));
    }

    @Test
    public void frequencyTimerReportsTheMainPageSessionWhenItIsLeft() {
        GlobalConfigBean global = new GlobalConfigBean();
        global.adFrequencyConfig = new GlobalConfigBean.AdFrequencyConfig();
        global.adFrequencyConfig.status = 1;
        global.configs = Collections.singletonList(new GlobalConfigBean.PositionTypeConfig());
        AdCacheConfig.saveGlobalConfig(global);
        start(SceneAdParams.builder().mainActivityClass(Activity.class));
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        int tracked = count("\"type\":\"track\"");
        // leaving the page reports the session's duration and the day's show count (StatsReportTask)
        page.pause();
        try {
            await(() -> count("\"type\":\"track\"") == tracked + 1);
        } catch (AssertionError e) {
            System.out.println("DEBUG-FREQ " + bodies);
            throw e;
        }
    }

    @Test
    public void statusIsReportedEvery25Minutes() {
        start(SceneAdParams.builder());
        for (int minutes : new int[]{5, 25}) {
            int before = bodies.size();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
            await(() -> bodies.size() > before);
        }
    }

    @Test
    public void ecpmProviderAnswersTheStartUpConfig() {
        EcpmConfig ecpm = new EcpmConfig();
        BucketBootstrap.init(app, BucketConfig.Builder.create().setHandler(ecpm).setChannel("ch").build());
        EcpmProvider provider = new EcpmProvider();
        assertSame(ecpm, provider.getConfig());
        assertTrue(provider.isEnabled());
        assertEquals("ch", provider.getChannel());
    }

    @Test
    public void oaidIsFetchedOnceThenTheCachedOneIsUsed() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "oaid-1");
        // the SDK start fetches the OAID (the Shumeng stand-in answers the system's id)
        start(SceneAdParams.builder().shumeiAppId("key"));
        await(() -> "oaid-1".equals(AdApplicationHolder.getOaidProvider().getOaid()));

        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "oaid-2");
        String[] answered = {null};
        OaidHelper.getInstance(app).getOaid(app, () -> answered[0] = AdApplicationHolder.getOaidProvider().getOaid());
        assertEquals("oaid-1", answered[0]);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
