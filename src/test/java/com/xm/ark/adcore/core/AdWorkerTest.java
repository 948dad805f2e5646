/*
 * End-to-end AdWorker tests against the local ad server from AdTestSupport, whose label argument
 * becomes the text of the ad view that is shown. Each test saves its position configs through
 * AdCacheConfig before AdWorkerFactory builds the worker, because the worker looks up its
 * position's config when it loads. A Recorder collects listener events in order, and await polls
 * until the expected event shows up. The tests cover one banner's load, show, failed second show
 * and destroy; two scene workers sharing a position; and a position with no config.
 */
package com.xm.ark.adcore.core;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AdWorkerTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.initSdk();
        server = AdTestSupport.startAdServer("ad label");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void loadShowAndDestroyOnePosition() {
        AdCacheConfig.savePositionConfig("banner1", AdTestSupport.position(1, AdTestSupport.url(server, "/hd")));
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
        AdWorker worker = AdWorkerFactory.createBannerAdWorker(RuntimeEnvironment.getApplication(), container, "banner1", listener);

        worker.load();
        await(() -> listener.events.contains("loaded"));
        // The worker is ready after loading and not ready after showing, so an ad can be shown
        // only once.
        assertTrue(worker.isReady());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        worker.show(activity);
        await(() -> listener.events.contains("showed"));
        // The banner's first child is a TextView carrying the server's label.
        assertEquals("ad label", ((TextView) container.getChildAt(0)).getText().toString());
        assertFalse(worker.isReady());

        worker.show(activity);
        // Showing again with no ready ad reports a failure with code 503.
        await(() -> listener.events.contains("showFailed:503"));

        worker.destroy();
        assertTrue(worker.isLoading());
        // The full event list, in order: destroy adds no event of its own.
        assertEquals(Arrays.asList("loaded", "showed", "showFailed:503"), listener.events);
    }

    @Test
    public void secondWorkerOnAPositionWaitsForTheFirstAndGetsItsAd() {
        // Counts the requests to /counted to prove that the second worker makes none.
        int[] requests = new int[1];
        server.createContext("/counted", exchange -> {
            requests[0]++;
            byte[] body = "{\"\":{\"jumpProtocol\":\"{}\",\"label\":\"x\"}}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        com.xm.ark.adcore.ad.data.PositionConfigBean config = AdTestSupport.position(1, AdTestSupport.url(server, "/counted"));
        // Both workers use the position "shared" and so share this virtual position id.
        config.setVAdPosId("v1");
        AdCacheConfig.savePositionConfig("shared", config);
        AdTestSupport.Recorder first = new AdTestSupport.Recorder();
        AdTestSupport.Recorder second = new AdTestSupport.Recorder();
        AdWorker firstWorker = AdWorkerFactory.createSceneWorker(RuntimeEnvironment.getApplication(), "shared", first);
        AdWorker secondWorker = AdWorkerFactory.createSceneWorker(RuntimeEnvironment.getApplication(), "shared", second);

        firstWorker.reload();
        // Waits until the first worker's load has its position id, so that the second reload
        // happens while the first load is under way.
        await(() -> firstWorker.getAdPositionId() != null);
        secondWorker.reload();
        await(() -> first.events.contains("loaded") && second.events.contains("loaded"));
        // One request served both workers, and both hold the same loader, so the second worker
        // took the first worker's ad.
        assertEquals(1, requests[0]);
        assertEquals(firstWorker.getLoader(), secondWorker.getLoader());
    }

    @Test
    public void positionWithoutConfigFails() {
        AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
        // "unknown" has no saved config, so loading reports a failure.
        AdWorkerFactory.createSceneWorker(RuntimeEnvironment.getApplication(), "unknown", listener).load();
        await(() -> listener.events.contains("failed"));
    }
}
