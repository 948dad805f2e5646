/*
 * Sends SDK uploads to a local HttpServer on a system-chosen port, set as the debug host, and
 * inspects the request bodies it records. serve keeps every body except the device check and
 * answers 500 while exactly one body is kept, so the first counted upload fails. waitFor polls for
 * a body count, and sent, sentAt and statCount read event names, times and batch sizes out of the
 * JSON bodies. Every test stops its server in a finally block, so no port stays bound after a
 * failure.
 */
package com.xm.ark.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.common.StatsReportTask;
import com.xm.ark.sensorsdata.SensorsDataTracker;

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
import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
public class StatisticsManagerTest {

    /** Ad statistics the server does not take stay in the cache database and go out with the next ones (an ad shown). */
    @Test
    public void adStatisticsKeptWhenUploadFailsThenSentWithTheNext() throws Exception {
        // The server's handler thread adds bodies while the test thread reads them, so the list
        // must be safe for concurrent use.
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = serve(bodies);
        try {
            Application app = RuntimeEnvironment.getApplication();
            AdApplicationHolder.init(app, SceneAdParams.builder().build());
            // Uploads go to the local server on the port the system picked when binding port 0.
            AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");

            // This is the first counted upload, so it gets the 500 and its statistic stays cached;
            // refused records how many entries its batch held.
            StatisticsManager.getInstance(app).trackAdStatus(3, "pos-1", "", "", "refused by the server");
            waitFor(bodies, 1);
            int refused = statCount(bodies.get(0));

            StatisticsAdBean shown = new StatisticsAdBean();
            shown.setAdPosId("pos-2");
            AdStatisticsUploader.uploadShow(shown, null, 200, "");
            waitFor(bodies, 2);
            // The shown-ad upload carries the kept batch plus its own entry: if the refused batch
            // held 1, this one holds 2.
            assertEquals(refused + 1, statCount(bodies.get(1)));

            // The second body was answered 200, so the cache was emptied and this third upload
            // carries only its own statistic.
            StatisticsManager.getInstance(app).trackAdConfigEvent(3, "pos-3", "", "", "cache already sent");
            waitFor(bodies, 3);
            assertEquals(1, statCount(bodies.get(2)));
        } finally {
            server.stop(0);
        }
    }

    /** Events tracked while privacy consent is pending wait; once it is given they go out, in the order they were tracked. */
    @Test
    public void trackedEventsWaitForConsentThenGoOutInOrder() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = serve(bodies);
        try {
            // no SDK start: its OAID step keeps a flag under the tracker's profile key, both hidden (blank) here
            AdApplicationHolder.preInit(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
            AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // With this setting the tracked events and the report are held, not sent, as the zero
            // count below checks.
            PrivacyManager.getInstance().setAllowed(true, false);
            SensorsDataTracker.getInstance().trackEvent("first");
            SensorsDataTracker.getInstance().trackEvent("second");
            // A one-element array lets the lambdas record that either callback ran, since captured
            // locals must be effectively final.
            boolean[] answered = {false};
            SensorsDataTracker.getInstance().report(new JSONObject(), response -> answered[0] = true, error -> answered[0] = true);
            // Half a second gives any upload time to reach the server; a zero count then means the
            // events were held.
            Thread.sleep(500);
            assertEquals(0, sent(bodies, "first") + sent(bodies, "second"));

            // Changing the setting releases the held events; await waits until both have been sent
            // and the report has had its answer.
            PrivacyManager.getInstance().setAllowed(false, false);
            AdTestSupport.await(() -> sent(bodies, "first") + sent(bodies, "second") >= 2 && answered[0]);
            assertEquals(1, sent(bodies, "first"));
            assertEquals(1, sent(bodies, "second"));
            // The "time" field of each event body orders them: the first event's time must not be
            // later than the second's.
            assertTrue(sentAt(bodies, "first") <= sentAt(bodies, "second"));
        } finally {
            server.stop(0);
        }
    }

    /** The session stats task (ad frequency) tracks its event for a valid session time only. */
    @Test
    public void sessionStatsTaskTracksItsEventOnlyForAValidTime() throws Exception {
        List<String> bodies = new CopyOnWriteArrayList<>();
        HttpServer server = serve(bodies);
        try {
            AdApplicationHolder.preInit(RuntimeEnvironment.getApplication(), SceneAdParams.builder().build());
            AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // A negative session time is invalid, so this task tracks nothing; the 90_000 task
            // below is valid and makes the only upload.
            new StatsReportTask(-1, 2).run();
            new StatsReportTask(90_000, 2).run();
            waitFor(bodies, 1);
            // Waiting half a second after the first body gives any second upload time to arrive
            // before the count is checked.
            Thread.sleep(500);
            assertEquals(1, bodies.size());
            // The one kept body is a track-type event payload.
            assertTrue(bodies.get(0).contains("\"type\":\"track\""));
        } finally {
            server.stop(0);
        }
    }

    /**
     * Counts bodies, not occurrences: a body naming the event several times still adds 1.
     */
    private static int sent(List<String> bodies, String event) {
        int n = 0;
        for (String body : bodies) {
            n += body.contains("\"event\":\"" + event + "\"") ? 1 : 0;
        }
        return n;
    }

    /**
     * Returns the "time" of the first body naming the event, or -1 if none does; a matching body
     * without a numeric time makes getLong throw.
     */
    private static long sentAt(List<String> bodies, String event) throws Exception {
        for (String body : bodies) {
            if (body.contains("\"event\":\"" + event + "\"")) {
                return new JSONObject(body).getLong("time");
            }
        }
        return -1;
    }

    /** A local server that keeps the bodies; it refuses the first request. */
    private static HttpServer serve(List<String> bodies) throws java.io.IOException {
        // Port 0 lets the system pick a free port, and backlog 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = read(exchange.getRequestBody());
            // the SDK start's device check may reach this host too; it is not an upload these tests count
            if (!body.contains("\"blackBox\"")) {
                bodies.add(body);
            }
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            // 500 only while exactly one counted body is kept: the first upload sees size 1 and
            // fails, the second sees 2 and succeeds, and a filtered body arriving before any is
            // kept sees 0 and gets 200.
            exchange.sendResponseHeaders(bodies.size() == 1 ? 500 : 200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return server;
    }

    /** How many cached statistics one upload carried (StatUtils.buildStatsJson's batch). */
    private static int statCount(String body) throws Exception {
        JSONObject json = new JSONObject(body);
        // The batch sits under the object's first key; an empty object makes keys().next() throw,
        // and a non-array value makes getJSONArray throw.
        return json.getJSONArray(json.keys().next()).length();
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Reading stops at end of stream, where read returns -1; with a 4096-byte buffer read
        // never returns 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void waitFor(List<String> bodies, int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // Polls every 20 ms until enough bodies arrive or ten seconds pass; the assert then fails
        // the test on a timeout.
        while (bodies.size() < count && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(bodies.size() >= count);
    }
}
