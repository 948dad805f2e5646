/*
 * Robolectric tests of ad SDK services that answer directly or from the running SDK. Each test
 * runs against a new local HTTP ad server that setUp creates and tearDown stops. Source URLs point
 * at that server, so the request path decides the outcome: paths under /hd answer 200 with an ad,
 * and any other path answers 404. The channel test drives a selector by hand, and the interception
 * test goes through a full worker load.
 */
package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.bucket.BucketBootstrap;
import com.telravik.tool.bucket.BucketConfig;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.xm.ark.adcore.ad.loader.AdLoadHelper;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.AdLoaderStratifyGroup;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AdLoadListener2;
import unnamed.AdSourceSelector;
import unnamed.EcpmConfig;
import unnamed.EcpmProvider;
import unnamed.TimedBridge;

/**
 * The ad SDK's services that answer in place: the channel gate, load interception, the eCPM provider and the OAID.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSdkServicesTest {

    /**
     * Bound to an ephemeral localhost port, and that port goes into every source URL, so the
     * server must exist before any position is built.
     */
    private HttpServer adServer;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        adServer = AdTestSupport.startAdServer("ad");
    }

    @After
    public void tearDown() {
        // A zero delay stops the server at once, so the next test's server does not wait on open
        // exchanges.
        adServer.stop(0);
    }

    @Test
    public void channelAtItsCapHoldsTheNextLoaderUntilOneFinishes() {
        AdTestSupport.initSdk();
        AdLoadHelper.AdLoadContext ctx = new AdLoadHelper.AdLoadContext();
        ctx.positionKey = "key";
        ctx.context = app;
        ctx.positionConfig = AdTestSupport.position(1, AdTestSupport.url(adServer, "/hd/1"), AdTestSupport.url(adServer, "/hd/2"));
        ctx.adWorker = AdWorkerFactory.createSceneWorker(app, "p", null);
        // Sources form a chain of groups by outSort. The root holds /hd/1 and its parent group
        // holds /hd/2, so the two loaders come from different tiers.
        AdLoaderStratifyGroup root = AdLoadHelper.dispatchLoad(ctx);
        AdLoader first = root.getFirstUnloadedLoader();
        AdLoader second = root.getParentGroup().getFirstUnloadedLoader();

        AdSourceSelector selector = new AdSourceSelector();
        // Both loaders map to one channel. With a cap of one, the first loader is admitted, and
        // the second is held until onLoadResult reports the first finished.
        AdLoadListener2 channel = selector.selectSource(first);
        assertSame(channel, selector.selectSource(second));
        assertTrue(channel.checkLoader(first));
        assertFalse(channel.checkLoader(second));
        channel.onLoadResult(first, true);
        assertTrue(channel.checkLoader(second));
    }

    @Test
    public void interceptedSourceIsSkippedWithoutARequest() {
        AdTestSupport.initSdk();
        List<String> hits = new CopyOnWriteArrayList<>();
        // Any request to this path is recorded, and the test passes only if interception stops the
        // worker before it sends one.
        adServer.createContext("/blocked", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // Cached under the key the worker is created with, so the worker's load reads this
        // one-source position.
        AdCacheConfig.savePositionConfig("blocked", AdTestSupport.position(1, AdTestSupport.url(adServer, "/blocked")));
        // the interception config: requests of the ad platform "" answer code 77
        TimedBridge.reportBatch(0, 0, 77, Collections.singletonList(""));
        try {
            AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
            AdWorker worker = AdWorkerFactory.createSceneWorker(app, "blocked", listener);
            worker.load();
            // Polls for up to 15 seconds, pumping the main looper each round, until the worker
            // reports failure.
            await(() -> listener.events.contains("failed"));
            assertTrue(hits.isEmpty());
        } finally {
            // Resetting to code 0 with no platforms keeps the interception from reaching later
            // tests in the same process.
            TimedBridge.reportBatch(0, 0, 0, null);
        }
    }

    @Test
    public void ecpmProviderAnswersTheStartUpConfig() {
        EcpmConfig ecpm = new EcpmConfig();
        // The provider is checked against what the bootstrap was given: the same handler instance
        // and the channel "ch".
        BucketBootstrap.init(app, BucketConfig.Builder.create().setHandler(ecpm).setChannel("ch").build());
        EcpmProvider provider = new EcpmProvider();
        assertSame(ecpm, provider.getConfig());
        assertTrue(provider.isEnabled());
        assertEquals("ch", provider.getChannel());
    }

    @Test
    public void oaidIsFetchedAndKept() {
        // Written before init, because the start fetches the id during init.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "oaid-1");
        // the SDK start fetches the OAID (the Shumeng stand-in answers the system's id)
        AdApplicationHolder.init(app, SceneAdParams.builder().shumeiAppId("key").build());
        await(() -> "oaid-1".equals(AdApplicationHolder.getOaidProvider().getOaid()));
        // kept for the next start; the prefs' name and key are hidden (blank) here
        await(() -> "oaid-1".equals(new SharePrefenceUtils(app, "").getString("")));
    }
}
