/*
 * Loads each Kuaishou ad type through AdNetworkTestSupport and checks how it shows and closes.
 * Position ids must be numbers, so the local loadAndShow uses the ad type as the id. A last test
 * points the debug host at a local HttpServer, checks the decoded protobuf bid request, and
 * answers with no bid, so the load ends in "failed". Each test gets a fresh support object, so
 * listener events start empty.
 */
package unnamed;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;


import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.global.AdSourceType;
import com.xm.ark.kuaishoucore.bidding.pb.KuaiShouS2SBiddingBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Kuaishou adapters, each reached through the ad core's lookup (KsAdLoaderFactory) for a position of its ad type.
 */
@RunWith(RobolectricTestRunner.class)
public class KsAdaptersTest {

    private final AdNetworkTestSupport ads = new AdNetworkTestSupport();

    /**
     * Kuaishou position ids are numbers.
     */
    private void loadAndShow(int adType, int positionType) {
        // For ad type 44 the position id is "44".
        ads.load(adType, positionType, String.valueOf(adType), "").show(ads.activity);
        await(() -> ads.listener.events.contains("showed"));
    }

    private void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void nativeAdShowsInTheContainer() {
        loadAndShow(41, 4);
        assertEquals(1, ads.container.getChildCount());
    }

    @Test
    public void feedShowsInTheContainerAndClosesOnDislike() {
        loadAndShow(42, 4);
        ads.click("close");
        await(() -> ads.listener.events.contains("closed"));
        // Closing through dislike removes the feed view from the container.
        assertEquals(0, ads.container.getChildCount());
    }

    @Test
    public void drawShowsInTheContainer() {
        loadAndShow(43, 4);
        assertEquals(1, ads.container.getChildCount());
    }

    @Test
    public void interstitialShowsAndCloses() {
        loadAndShow(44, 2);
        closeLatestDialog();
        // The whole event list is compared, so no extra or out-of-order callback passes.
        assertEquals(Arrays.asList("loaded", "showed", "closed"), ads.listener.events);
    }

    @Test
    public void fullScreenVideoShowsAndCloses() {
        loadAndShow(45, 6);
        closeLatestDialog();
    }

    @Test
    public void secondFullScreenVideoAdapterShowsAsAFullScreenVideo() {
        loadAndShow(46, 6);
        // lastWorker is the worker the last load created.
        assertEquals(AdSourceType.FULL_VIDEO, ads.lastWorker.getAdInfo().getSourceType());
        closeLatestDialog();
    }

    @Test
    public void splashShowsInTheContainerAndClosesOnSkip() {
        loadAndShow(47, 3);
        ads.click("skip");
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void sdkErrorFailsTheWorker() {
        // "0" is numeric but names no ad, so the load fails and nothing else is recorded.
        ads.load(44, 2, "0", "");
        assertEquals(Arrays.asList("failed"), ads.listener.events);
    }

    @Test
    public void serverSideBidRequestReachesItsCallback() throws Exception {
        // The handler thread writes the request and the test thread reads it, so an
        // AtomicReference carries it between them.
        AtomicReference<KuaiShouS2SBiddingBean.Req> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            received.set(KuaiShouS2SBiddingBean.Req.parseFrom(exchange.getRequestBody()));
            // The reply wraps a Kuaishou response with result 0 and "no bid", so no ad is won and
            // the load fails.
            byte[] body = KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(KuaiShouS2SBiddingBean.KsOriginResponse
                    .newBuilder().setResult(0).setErrorMsg("no bid")).build().toByteArray();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort());
            // The property 5 fragment makes this position go through the server-side bid request
            // the handler decodes.
            ads.load(44, 2, "44", ",\"property\":5");
            assertEquals("44", received.get().getSdkToken());
            // The string id "44" arrives in the first impression as the number 44.
            assertEquals(44, received.get().getAdImpInfo(0).getPosId());
            assertEquals(Arrays.asList("failed"), ads.listener.events);
        } finally {
            // Clearing the debug host keeps later tests in this process from using the stopped
            // server.
            AdApplicationHolder.setDebugHost(null);
            server.stop(0);
        }
    }
}
