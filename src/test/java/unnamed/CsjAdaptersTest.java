/*
 * Loads each CSJ ad type through AdNetworkTestSupport and checks how it shows and closes: in the
 * container, in a dialog, or as a splash that shrinks into a small window on close. A failing case
 * uses an empty ad id. A last test points the debug host at a local HttpServer, checks the
 * protobuf bid request it decodes, and answers with no bid so the load ends in "failed". Each test
 * gets a fresh support object, so listener events start empty.
 */
package unnamed;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.ad.view.NativeInteractionDialog;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.csjcore.bidding.pb.CSJS2SBiddingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * CSJ (Pangle) adapters, each reached through the ad core's lookup (AdLoaderFactory3) for a position of its ad type.
 */
@RunWith(RobolectricTestRunner.class)
public class CsjAdaptersTest {

    private final AdNetworkTestSupport ads = new AdNetworkTestSupport();

    private void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void rewardVideoShowsAndCloses() {
        ads.loadAndShow(2, 5);
        closeLatestDialog();
        // The whole event list is compared, so no extra or out-of-order callback passes.
        assertEquals(Arrays.asList("loaded", "showed", "closed"), ads.listener.events);
    }

    @Test
    public void fullScreenVideoShowsAndCloses() {
        ads.loadAndShow(5, 6);
        closeLatestDialog();
    }

    @Test
    public void expressInterstitialShowsAndCloses() {
        ads.loadAndShow(15, 2);
        closeLatestDialog();
    }

    @Test
    public void expressBannerShowsInTheContainerAndClosesThroughDislike() {
        ads.loadAndShow(16, 1);
        ads.click("close");
        await(() -> ads.listener.events.contains("closed"));
        // The banner's wrapper stays as the container's first child; closing through dislike
        // empties that wrapper.
        assertEquals(0, ((ViewGroup) ads.container.getChildAt(0)).getChildCount());
    }

    @Test
    public void expressDrawFeedShowsInTheContainer() {
        ads.loadAndShow(17, 4);
        assertEquals(1, ads.container.getChildCount());
    }

    @Test
    public void nativeAdShowsAsInteractionDialogAndClosesOnClick() {
        ads.loadAndShow(6, 2);
        // The native ad shows in a NativeInteractionDialog; clicking the first child of its
        // content closes it.
        NativeInteractionDialog dialog = (NativeInteractionDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void splashClosesIntoTheClickEyeWindow() {
        // With the splash animation on, closing shrinks the splash view instead of removing it.
        ads.params.setShouldShowTTSplashAnim(true);
        // The ",\"useIcon\":true" fragment is appended to the config item's JSON for ad id
        // "splash".
        ads.load(7, 3, "splash", ",\"useIcon\":true").show(ads.activity);
        await(() -> ads.listener.events.contains("showed"));
        View splashView = ads.container.getChildAt(0);
        ads.click("skip");
        await(() -> ads.listener.events.contains("closed"));
        // Idling a second lets the shrink animation run before the view is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(splashView, ads.container.getChildAt(0));
        // The same view instance stays in the container with its horizontal scale below 1.
        assertTrue(splashView.getScaleX() < 1);
    }

    @Test
    public void sdkErrorFailsTheWorker() {
        ads.load(2, 5, "", "");
        assertEquals(Arrays.asList("failed"), ads.listener.events);
    }

    @Test
    public void serverSideBidRequestReachesItsCallback() throws Exception {
        // The handler thread writes the request and the test thread reads it, so an
        // AtomicReference carries it between them.
        AtomicReference<CSJS2SBiddingBean.Req> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(CSJS2SBiddingBean.Req.parseFrom(exchange.getRequestBody()));
            // The HTTP answer is 200 but the body carries status 204 "no bid", so no ad is won and
            // the load fails.
            byte[] body = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(204).setDesc("no bid").build().toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort());
            // The property 5 fragment makes this position go through the server-side bid request
            // the handler decodes.
            ads.load(2, 5, "bidcode", ",\"property\":5");
            assertEquals("bidcode", received.get().getToken());
            // The token is the ad id, and the first ad slot names it too.
            assertTrue(received.get().getAdsLots(0).contains("bidcode"));
            assertEquals(Arrays.asList("failed"), ads.listener.events);
        } finally {
            // Clearing the debug host keeps later tests in this process from using the stopped
            // server.
            AdApplicationHolder.setDebugHost(null);
            server.stop(0);
        }
    }
}
