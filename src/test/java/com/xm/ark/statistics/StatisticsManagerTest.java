package com.xm.ark.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;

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

import unnamed.AdStatisticsUploader;

@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {

    /** Ad statistics the server does not take stay in the cache database and go out with the next ones (an ad shown). */
    @Test
    public void adStatisticsKeptWhenUploadFailsThenSentWithTheNext() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(read(exchange.getRequestBody()));
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(bodies.size() == 1 ? 500 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            AdApplicationHolder.init(app, SceneAdParams.builder().build());
            AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");

            StatisticsManager.getInstance(app).trackAdStatus(3, "pos-1", "", "", "refused by the server");
            waitFor(bodies, 1);
            int refused = statCount(bodies.get(0));

            StatisticsAdBean shown = new StatisticsAdBean();
            shown.setAdPosId("pos-2");
            AdStatisticsUploader.uploadShow(shown, null, 200, "");
            waitFor(bodies, 2);
            assertEquals(refused + 1, statCount(bodies.get(1)));

            StatisticsManager.getInstance(app).trackAdConfigEvent(3, "pos-3", "", "", "cache already sent");
            waitFor(bodies, 3);
            assertEquals(1, statCount(bodies.get(2)));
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

    private static void waitFor(List<String> bodies, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (bodies.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(bodies.size() >= count);
    }
}
