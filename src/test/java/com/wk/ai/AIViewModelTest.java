/*
 * Tests AIViewModel against a local HTTP server. The handler records each request body and replies
 * with whatever the reply field holds at that moment. The test sets reply before each call, calls
 * the model, and waits on the matching LiveData with await. Four calls are made (tags, config,
 * text query, image), and the test expects exactly four bodies.
 */
package com.wk.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.bucket.BucketBootstrap;
import com.wk.ai.model.AIViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class AIViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This field is volatile because the server's handler thread reads it while the test thread
     * changes it between calls.
     */
    private volatile String reply;
    /**
     * CopyOnWriteArrayList is used because the handler thread appends bodies while the test thread
     * reads them.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();

    /**
     * await polls up to 500 times, 10 ms apart, and returns null on timeout. It returns at once if
     * the LiveData already holds a value.
     */
    private <T> T await(LiveData<T> data) throws Exception {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return data.getValue();
    }

    @Test
    public void requestsReachTheServerAndAnswersTheLiveData() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiUrl", address);
            ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiTestUrl", address);
            AIViewModel model = new AIViewModel();

            reply = "[\"warm\",\"cold\"]";
            model.loadTags();
            // The JSON array is turned into the list in its original order.
            assertEquals(Arrays.asList("warm", "cold"), await(model.getTags()));

            // The same empty object answers the config, the query and the image request.
            reply = "{}";
            model.loadConfig();
            assertNotNull(await(model.getConfig()));
            model.submitQuery("1080", "9:16", "sea at night");
            assertNotNull(await(model.getResult()));
            // the body's field names are hidden strings (all empty here), so the last field, the ratio, is what remains
            assertTrue(bodies.get(bodies.size() - 1).contains("9:16"));

            File picture = new File(app.getCacheDir(), "source.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The query's result is cleared so await waits for the image answer instead of
            // returning the old value.
            model.getResult().setValue(null);
            model.submitImage("1080", "oil", "0", 0.5f, picture.getPath());
            assertNotNull(await(model.getResult()));
            // Four bodies mean each of the four calls sent exactly one request.
            assertEquals(4, bodies.size());
        } finally {
            server.stop(0);
        }
    }
}
