package com.xm.ark.adcore;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.listener.AdListenerAdapter;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * Test helpers: the SDK started on the Robolectric application, a local HTTP server standing for the
 * interactive-ad server, a listener that records callbacks, and main-looper pumping.
 */
public final class AdTestSupport {

    private AdTestSupport() {
    }

    public static void initSdk() {
        AdApplicationHolder.init(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
        // the hidden store keys are all blank here, so the bid record and the eCPM sums share one entry:
        // the fan-out reads its sums before the first bid is recorded, as it would with keys of their own
        unnamed.AdLoaderDispatcher.getInstance();
    }

    /**
     * Serves the interactive ad (as the hidden-key JSON the loader reads) on /hd, and 404 elsewhere.
     */
    public static HttpServer startAdServer(String label) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean found = exchange.getRequestURI().getPath().startsWith("/hd");
            byte[] body = ("{\"\":{\"jumpProtocol\":\"{}\",\"label\":\"" + label + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            if (found) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }

    public static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /**
     * A position of the interactive ad source (platform "", ad type 1): one source per ad id, in the given order of priority.
     */
    public static PositionConfigBean position(int positionType, String... adIds) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < adIds.length; i++) {
            items.append(i > 0 ? "," : "").append("{\"adPlatform\":\"\",\"adType\":1,\"adPositionType\":").append(positionType)
                    .append(",\"adId\":\"").append(adIds[i]).append("\",\"outSort\":").append(i + 1).append("}");
        }
        return JSON.parseObject("{\"adPositionType\":" + positionType + ",\"configs\":[" + items + "]}", PositionConfigBean.class);
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Records the callbacks in order.
     */
    public static class Recorder extends AdListenerAdapter {
        public final List<String> events = new CopyOnWriteArrayList<>();

        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailed(String s) {
            events.add("failed");
        }

        @Override
        public void onAdShowed() {
            events.add("showed");
        }

        @Override
        public void onAdShowFailed(ErrorInfo errorInfo) {
            events.add("showFailed:" + errorInfo.getCode());
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }
    }
}
