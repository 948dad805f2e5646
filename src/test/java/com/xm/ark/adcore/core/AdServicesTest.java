/*
 * Robolectric tests of the services around ad loading: bid records, click handling on hudong ads,
 * the preload cache, process foreground tracking, the cached-ad expiry notice, and download of
 * auto-strategy files. Every test starts the SDK and a fresh local ad server from AdTestSupport,
 * and AdTestSupport.url builds the addresses on that server that position configs and strategy
 * requests point to. Work that finishes off the test thread is waited on with await, which polls
 * until its condition holds, and results that arrive from server threads are collected in
 * CopyOnWriteArrayList instances.
 */
package com.xm.ark.adcore.core;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.ad.adsources.hudong_ad.data.HdAdData;
import com.xm.ark.adcore.ad.cache.AdPreloadCache;
import com.xm.ark.adcore.ad.cacheNoty.AdCacheMonitor;
import com.xm.ark.adcore.ad.controller.AutoStrategyController;
import com.xm.ark.adcore.ad.controller.AutoStrategyManager;
import com.xm.ark.adcore.ad.data.AutoStrategyConfig;
import com.xm.ark.adcore.ad.data.pb.AdAutoStrategyProto;
import com.xm.ark.adcore.ad.loader.AdLoadHelper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.ad.loader.cache.AdCachePool;
import com.xm.ark.adcore.core.managers.BidRecordManager;
import com.xm.ark.adcore.core.managers.ProcessLifecycleObserver;
import com.xm.ark.adcore.utils.common.MmkvUtils;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.common.HdAdBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AdCallback;
import unnamed.WebInterfaceRegistry;

@RunWith(RobolectricTestRunner.class)
public class AdServicesTest {

    /**
     * A new server for each test, stopped in tearDown.
     */
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initSdk();
        server = AdTestSupport.startAdServer("ad");
    }

    @After
    public void tearDown() {
        // Stops at once with no grace period so that each test's server ends with it.
        server.stop(0);
    }

    @Test
    public void bestBidPerAdTypeIsKeptForADay() {
        // Both records have the same price and source; the one for type 6 is stamped 25 ×
        // 3,600,000 ms = 90,000,000 ms earlier, a day and an hour old, so only type 5 still has
        // parameters.
        long now = System.currentTimeMillis();
        BidRecordManager.getInstance().notifyLoaded(true, "s", "src", "pos", "id", 5, 3.0, "csj", false, now);
        BidRecordManager.getInstance().notifyLoaded(true, "s", "src", "pos", "id", 6, 3.0, "csj", false, now - 25 * 3600_000L);
        assertNotNull(BidRecordManager.getInstance().getBaiduParams(5, false));
        assertNull(BidRecordManager.getInstance().getBaiduParams(6, false));
    }

    @Test
    public void adClickRunsTheLaunchChainToItsHandler() {
        // A bean with only a jump protocol: clicking the ad should open that address through an
        // ACTION_VIEW intent.
        HdAdBean bean = JSON.parseObject("{\"jumpProtocol\":\"https://example.com/landing\"}", HdAdBean.class);
        List<String> events = new ArrayList<>();
        // Only the click callback records anything, so the event list counts clicks.
        HdAdData data = new HdAdData(bean, new AdCallback() {
            @Override
            public void onAdLoaded(HdAdData adData) {
            }

            @Override
            public void onClose() {
            }

            @Override
            public void onFail(String reason) {
            }

            @Override
            public void onAdClick() {
                events.add("click");
            }
        });
        View view = new View(RuntimeEnvironment.getApplication());
        // bindView installs the click handling on the plain view, and performClick drives it.
        data.bindView(view);
        view.performClick();
        // The started intent is read from the application's shadow because no activity takes part.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.com/landing"), started.getData());
        // Exactly one event: each click reaches the callback once.
        assertEquals(1, events.size());
        // an ad built without a listener: the landing page closes with no one to tell
        View bare = new View(RuntimeEnvironment.getApplication());
        new HdAdData(bean, null).bindView(bare);
        bare.performClick();
        // Closing the landing page with no callback attached must complete without throwing for
        // the test to pass.
        WebInterfaceRegistry.getInstance().getListener().onClose();
    }

    @Test
    public void preloadCacheRunsAtMostFiveLoadsAtOnce() {
        List<String> ids = new ArrayList<>();
        // Six positions, pre1 to pre6, each of type 1 with its own path on the server.
        for (int i = 1; i <= 6; i++) {
            AdCacheConfig.savePositionConfig("pre" + i, AdTestSupport.position(1, AdTestSupport.url(server, "/hd/" + i)));
            ids.add("pre" + i);
        }
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        AdPreloadCache.getInstance().preload(controller.get(), ids);
        // with no activity on top, a queued request is not started when a load finishes
        controller.pause().stop().destroy();
        // pre5 is the last of the first five loads; once it is present, all five are loaded and
        // pre6, which queued behind them, is still absent.
        await(() -> AdPreloadCache.getInstance().getLoader("pre5") != null);
        for (int i = 1; i <= 5; i++) {
            assertNotNull(AdPreloadCache.getInstance().getLoader("pre" + i));
        }
        assertNull(AdPreloadCache.getInstance().getLoader("pre6"));
    }

    @Test
    public void foregroundChangesReachRegisteredItems() {
        // The process lifecycle is cast to LifecycleRegistry so that its events can be driven by
        // hand; it starts at RESUMED so that ON_STOP is a real transition.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.setCurrentState(Lifecycle.State.RESUMED);
        List<Boolean> states = new ArrayList<>();
        ProcessLifecycleObserver.getInstance().register(states::add);
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // ON_STOP arrives as false and ON_START as true, in that order and with no other calls.
        assertEquals(java.util.Arrays.asList(false, true), states);
    }

    @Test
    public void cachedAdPastItsNoticeTimeIsAnnouncedToListeners() {
        // The load context is filled by hand with the key, context, config and worker that
        // dispatchLoad needs.
        AdLoadHelper.AdLoadContext ctx = new AdLoadHelper.AdLoadContext();
        ctx.positionKey = "cached";
        ctx.context = RuntimeEnvironment.getApplication();
        ctx.positionConfig = AdTestSupport.position(1, AdTestSupport.url(server, "/hd/1"));
        ctx.adWorker = AdWorkerFactory.createSceneWorker(RuntimeEnvironment.getApplication(), "cached", null);
        // The first loader that has not loaded yet is taken from the dispatch result and placed
        // straight into the normal pool under the same key, "cached".
        AdLoader loader = AdLoadHelper.dispatchLoad(ctx).getFirstUnloadedLoader();
        loader.setCacheExpireTime(30);
        AdCachePool.getNormalAdPool().put("cached", loader);
        List<Integer> notices = new ArrayList<>();
        // the server's global config as AdCacheConfig keeps it; its store and keys are hidden (blank) here, so the
        // config and its cache time share one entry: it is written once, after the load, where getGlobalConfig reads it
        MmkvUtils.getMmkv("").encode("", "{\"adFrequencyConfig\":{\"mode\":1,\"cacheExpireMinutes\":0,"
                + "\"ecpmThresholds\":[{\"positionType\":1,\"ecpm\":0}]}}");
        // the SDK start started the monitor; a listener turns its countdown on
        AdCacheMonitor.addListener(null, (positionType, ecpm, cacheDuration) -> notices.add(positionType));
        // Running the main looper two seconds ahead lets the monitor's countdown tick; the
        // listener is then awaited because its notice may arrive later.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        await(() -> !notices.isEmpty());
        // The notice carries position type 1, the type of the cached position and the one that the
        // stored config's ecpm threshold names.
        assertEquals(Integer.valueOf(1), notices.get(0));
    }

    @Test
    public void strategyFilesDownloadParseAndAreThrottled() throws Exception {
        AtomicInteger downloads = new AtomicInteger();
        // A serialized protobuf strategy, id s9 for position type 5 with one table (abscissa 3,
        // bid range 1 to 9, platform csj), served as the body of /strategy.
        byte[] file = AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("s9").setAdPositionType(5)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(3).setBidPriceLow(1).setBidPriceHigh(9).addAdPlatforms("csj"))
                .build().toByteArray();
        // Counts every download so that the throttling can be checked below.
        server.createContext("/strategy", exchange -> {
            downloads.incrementAndGet();
            exchange.sendResponseHeaders(200, file.length);
            exchange.getResponseBody().write(file);
            exchange.close();
        });
        String url = AdTestSupport.url(server, "/strategy");
        // The fetch downloads the file and parses it into the config that AdCacheConfig keeps; the
        // await ends once the parsed strategy list is not empty.
        AutoStrategyController.getInstance().fetchAndCache("s9", url);
        await(() -> {
            AutoStrategyConfig config = AdCacheConfig.getAutoStrategyConfig();
            return config != null && config.getAutoV2Strategies() != null && !config.getAutoV2Strategies().isEmpty();
        });
        AutoStrategyConfig.AutoStrategyConfigTables tables = AdCacheConfig.getAutoStrategyConfig().getAutoV2Strategies().get(0);
        assertEquals("s9", tables.getAutoStrategyId());
        assertEquals(3, tables.getAdAutoStrategyTables().get(0).getAbscissa());

        // The first removal triggers a fresh download, which brings the count to 2; the second
        // removal, right after it, must not trigger another.
        AutoStrategyController.getInstance().removeStrategy("s9", url);
        await(() -> downloads.get() == 2);
        AutoStrategyController.getInstance().removeStrategy("s9", url);
        // Gives any third download 300 ms to reach the server before the count is checked, and the
        // parsed strategies are still in the config afterwards.
        Thread.sleep(300);
        assertEquals(2, downloads.get());
        assertTrue(AdCacheConfig.getAutoStrategyConfig().getAutoV2Strategies().size() > 0);
    }

    @Test
    public void strategyFileAnsweredWithAnErrorStatusIsNotStored() {
        List<String> results = new CopyOnWriteArrayList<>();
        // An error status from the server ends in onFail, and no file is stored for s404.
        AutoStrategyController.getInstance().requestStrategy("s404", AdTestSupport.url(server, "/missing"), recording(results));
        await(() -> !results.isEmpty());
        assertEquals(Collections.singletonList("fail"), results);
        assertNull(AutoStrategyManager.getInstance().getStrategyFileIfReadable("s404"));

        // a second request while the file is still downloading is answered at once
        CountDownLatch held = new CountDownLatch(1);
        // The handler holds its answer for up to 5 s until the latch opens, then sends 404 with no
        // body (-1).
        server.createContext("/held", exchange -> {
            try {
                held.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        List<String> first = new CopyOnWriteArrayList<>();
        List<String> second = new CopyOnWriteArrayList<>();
        AutoStrategyController.getInstance().requestStrategy("s-held", AdTestSupport.url(server, "/held"), recording(first));
        // The second request for s-held comes while the first download is held, and it fails at
        // once: its list is checked with no await.
        AutoStrategyController.getInstance().requestStrategy("s-held", AdTestSupport.url(server, "/held"), recording(second));
        assertEquals(Collections.singletonList("fail"), second);
        // Opening the latch lets the held request finish and frees the server thread before
        // tearDown stops the server.
        held.countDown();
        await(() -> !first.isEmpty());
    }

    /**
     * Turns each callback into "success" or "fail"; the returned path is ignored.
     */
    private static ICommonRequestListener<String> recording(List<String> results) {
        return new ICommonRequestListener<String>() {
            @Override
            public void onSuccess(String path) {
                results.add("success");
            }

            @Override
            public void onFail(String message) {
                results.add("fail");
            }
        };
    }

    @Test
    public void strategyWithoutLocalItemsIsDeliveredOnce() {
        AutoStrategyController.getInstance(); // hands the manager its fetcher
        AutoStrategyConfig.AutoStrategyConfigTables table = new AutoStrategyConfig.AutoStrategyConfigTables();
        table.setAutoStrategyId("s5");
        table.setUrl(AdTestSupport.url(server, "/strategy5"));
        // Each delivery is added as one element, so equality with a one-element list below proves
        // a single delivery.
        List<List<AutoStrategyConfig.AutoStrategyConfigTables>> delivered = new ArrayList<>();
        AutoStrategyManager.getInstance().loadFromList(new ArrayList<>(Collections.singletonList(table)), delivered::add);
        // the pending fetch runs right after the callback, on the list it was handed
        assertEquals(Collections.singletonList(Collections.singletonList(table)), delivered);
    }
}
