package com.xm.ark.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.net.NetWorker;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {

    /** Ad statistics that can't be uploaded stay in the cache database and go out with the next upload. */
    @Test
    public void adStatisticsKeptWhileServerUnreachableThenUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdApplicationHolder.init(app, SceneAdParams.builder().build());
        RequestQueue queue = NetWorker.getRequestQueue(app);
        AtomicInteger finished = new AtomicInteger();
        queue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished.incrementAndGet();
            }
        });

        StatisticsManager.getInstance(app).trackAdStatus(3, "pos-1", "", "", "config failed offline");
        waitFor(() -> finished.get() == 1);

        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(read(exchange.getRequestBody()));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            StatisticsManager.getInstance(app).trackAdStatus(3, "pos-2", "", "", "config failed online");
            waitFor(() -> finished.get() == 2);
            assertEquals(2, statCount(bodies.get(0)));

            StatisticsManager.getInstance(app).trackAdConfigEvent(3, "pos-3", "", "", "config failed again");
            waitFor(() -> finished.get() == 3);
            assertEquals(1, statCount(bodies.get(1)));
        } finally {
            server.stop(0);
        }
    }

    /** How many cached statistics one upload carried (StatUtils.buildStatsJson's batch). */
    private static int statCount(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        return json.getJSONArray(json.keys().next()).length();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
