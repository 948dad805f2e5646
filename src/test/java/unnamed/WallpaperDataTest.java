/*
 * Runs the wallpaper repositories, the API wrapper, a view model and the preview manager against a
 * local HTTP server that answers every path with the current reply and status. Each test sets
 * reply and status, starts asynchronous calls whose callbacks write into AtomicReferences, and
 * waits through await. await sleeps and drains the main looper until a value appears. Before each
 * test the server address is written into the shared bucket configuration, so every request goes
 * there. The last request body is kept for inspection.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.bucket.BucketBootstrap;
import com.telravik.tool.network.response.IResponse;
import com.wk.wallpaper.bean.HomePosterBean;
import com.wk.wallpaper.bean.KeywordBean;
import com.wk.wallpaper.bean.Preview4dData;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.xm.ark.adcore.AdTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class WallpaperDataTest {
    private HttpServer server;
    private String address;
    /**
     * These fields are set on the test thread and read on the server's handler thread, hence
     * volatile.
     */
    private volatile String reply;
    private volatile int status = 200;
    private volatile String requestBody;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when building address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The request body is read before answering, so requestBody always holds the latest
            // request's body.
            requestBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
        });
        server.start();
        address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both the live and the test API URL are overwritten, so requests reach the local server
        // whichever one is used.
        ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiUrl", address);
        ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiTestUrl", address);
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once, freeing the port before the next test.
        server.stop(0);
    }

    /**
     * Polls up to 500 times at 10 ms, about five seconds, and idles the main looper each round so
     * callbacks posted there can run. It returns null if nothing arrived in time.
     */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        for (int i = 0; i < 500 && result.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result.get();
    }

    @Test
    public void repositoriesHandTheServersBeansOn() throws Exception {
        AtomicReference<List<? extends HomePosterBean>> posters = new AtomicReference<>();
        AtomicReference<String> failure = new AtomicReference<>();
        // Two empty objects decode to two poster beans, so the list handed on has size 2.
        reply = "[{},{}]";
        new WallpaperRepository().fetchHomePosters(1, list -> { posters.set(list); return Unit.INSTANCE; },
                error -> { failure.set(error); return Unit.INSTANCE; });
        assertEquals(2, await(posters).size());
        // collections come encrypted; the key is a hidden string (blank here), so no answer decodes
        new WallpaperRepository().fetchCollections(1, 20, list -> Unit.INSTANCE,
                error -> { failure.set(error); return Unit.INSTANCE; });
        assertEquals("", await(failure));
        // page and page size are sent; their keys are hidden (blank here), so the one blank key keeps the last, the size
        assertEquals("{\"\":20}", requestBody);

        WallpaperSourceRepository sources = new WallpaperSourceRepository();
        AtomicReference<Object> keywords = new AtomicReference<>();
        // An empty object decodes to a KeywordBean and to a source page with no records.
        reply = "{}";
        sources.fetchKeywords(bean -> { keywords.set(bean); return Unit.INSTANCE; }, () -> Unit.INSTANCE);
        assertTrue(await(keywords) instanceof KeywordBean);
        AtomicReference<WallPaperSourceBean> page = new AtomicReference<>();
        sources.fetchWallpaperSources("sea", 20, 1, 6, Arrays.asList(3, 4), bean -> { page.set(bean); return Unit.INSTANCE; });
        assertNull(await(page).getRecords());
        status = 500;
        // The keyword reference is cleared so that await waits for the failure lambda's new value
        // instead of the earlier bean.
        keywords.set(null);
        sources.fetchKeywords(bean -> Unit.INSTANCE, () -> { keywords.set("failed"); return Unit.INSTANCE; });
        assertEquals("failed", await(keywords));
    }

    @Test
    public void wallPaperApiTellsItsCallerOfFailedAndUndecodableAnswers() throws Exception {
        WallPaperApi api = new WallPaperApi();
        // Each call gets its own reference, since await returns as soon as any value is present.
        status = 500;
        reply = "";
        AtomicReference<String> sources = new AtomicReference<>();
        api.fetchWallPaperSources(false, "sea", 1, 20, 6, 0, recorder(sources));
        assertEquals("failure", await(sources));
        AtomicReference<String> sourcesExt = new AtomicReference<>();
        api.fetchWallPaperSourcesExt(false, "sea", 0, 1, 1, 1, 4, recorder(sourcesExt));
        assertEquals("failure", await(sourcesExt));
        AtomicReference<String> handpick = new AtomicReference<>();
        api.fetchHandpick(1, "", 0L, 20, recorder(handpick));
        assertEquals("failure", await(handpick));
        // answered with text, but no text decodes with the hidden (blank here) keys
        status = 200;
        // With status 200 and a JSON string body, the call still ends in onFailure.
        reply = "\"x\"";
        AtomicReference<String> undecoded = new AtomicReference<>();
        api.fetchWallPaperSources(false, "sea", 1, 20, 6, 0, recorder(undecoded));
        assertEquals("failure", await(undecoded));
        AtomicReference<String> summary = new AtomicReference<>();
        api.fetchChosenSummary("", 1, 20, 0, recorder(summary));
        assertEquals("failure", await(summary));
    }

    @Test
    public void searchAnswerThatDecodesToNothingClosesThePage() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The view model is built on a real, started activity, which it finishes when the search
        // yields nothing.
        WallpaperViewModel model = new WallpaperViewModel(page, 1);
        // the answer comes encrypted, with the blank key it decodes to nothing
        reply = "\"x\"";
        model.search("s1");
        // Blocks until the activity reports that it is finishing.
        AdTestSupport.await(page::isFinishing);
        // No records are published to the live data.
        assertNull(model.recordsLiveData.getValue());
    }

    /**
     * Turns any typed response into the word "success" or "failure", so the assertions do not
     * depend on the data type.
     */
    private static <T> IResponse<T> recorder(AtomicReference<String> result) {
        return new IResponse<T>() {
            @Override
            public void onSuccess(T data) {
                result.set("success");
            }

            @Override
            public void onFailure(String code, String msg) {
                result.set("failure");
            }
        };
    }

    @Test
    public void previewDownloadsTheMissingLayersAndCompletes() throws Exception {
        // Every layer download receives the five bytes of "layer".
        reply = "layer";
        Preview4dData preview = new Preview4dData();
        preview.setSourceId("7");
        preview.setLayerUrl(Arrays.asList(address + "a.png", address + "b.png"));
        // a layer's file name starts after a hidden (blank here) separator
        File cached = new File(PreviewManager.Companion.getCachePath() + File.separator + "7", (address + "a.png").substring(1));
        cached.getParentFile().mkdirs();
        // A one-byte file is put where the first layer is stored, so only the second layer needs
        // downloading.
        Files.write(cached.toPath(), new byte[]{1});
        AtomicReference<Boolean> done = new AtomicReference<>();
        new PreviewManager().downloadPreview(preview, ok -> { done.set(ok); return Unit.INSTANCE; });
        assertTrue(await(done));
        File downloaded = new File(cached.getParentFile(), "b.png");
        assertArrayEquals("layer".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(downloaded.toPath()));
        // The cached layer keeps its single byte, so a layer already on disk is not downloaded
        // again.
        assertArrayEquals(new byte[]{1}, Files.readAllBytes(cached.toPath()));
        AtomicReference<Boolean> uncached = new AtomicReference<>();
        // A null preview completes with false.
        new PreviewManager().downloadPreview(null, ok -> { uncached.set(ok); return Unit.INSTANCE; });
        assertEquals(Boolean.FALSE, await(uncached));
        // a layer with no address, or one whose download fails, completes false
        for (String layer : Arrays.asList("", "http://127.0.0.1:1/c.png")) {
            AtomicReference<Boolean> failed = new AtomicReference<>();
            // The first layer is the cached one, so the result depends only on the second.
            preview.setLayerUrl(Arrays.asList(address + "a.png", layer));
            new PreviewManager().downloadPreview(preview, ok -> { failed.set(ok); return Unit.INSTANCE; });
            assertEquals(Boolean.FALSE, await(failed));
        }

        // the preview comes encrypted, with the blank key no answer decodes: failure, nothing kept
        PreviewManager manager = new PreviewManager();
        AtomicReference<String> failure = new AtomicReference<>();
        manager.requestPreview("7", 1, "", false, 5000L, data -> Unit.INSTANCE, error -> { failure.set(error); return Unit.INSTANCE; });
        assertEquals("", await(failure));
        // After the failure, the manager's preview cache is still empty.
        assertEquals(Collections.emptyMap(), manager.getPreviewCache());
    }
}
