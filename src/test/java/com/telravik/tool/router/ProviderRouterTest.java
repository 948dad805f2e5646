/*
 * Tests for ProviderRouter. One test covers the fallbacks it answers with no registration, and
 * that a provider created from a route added at run time is cached and returned again. The other
 * points the config's API URLs at a local HTTP server and checks that ToolLaunchService's update
 * check asks the server once. A second check made right away answers from FlowState without a
 * request.
 */
package com.telravik.tool.router;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.bucket.BucketBootstrap;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CoreProvider;
import unnamed.DataProvider;
import unnamed.FlowState;
import unnamed.ToolLaunchService;
import unnamed.Initializer2;
import unnamed.WebViewServiceProvider;

@RunWith(RobolectricTestRunner.class)
public class ProviderRouterTest {
    /**
     * An empty CoreProvider is enough for ARouter to build it from a provider route.
     */
    public static class TestCoreProvider implements CoreProvider {
        @Override
        public void initialize(Context context, boolean agreed) {
        }

        @Override
        public void init(Context context) {
        }
    }

    @Test
    public void answersTheRegisteredProviderOnceCreatedOrTheCodesFallback() {
        ProviderRouter router = ProviderRouter.getInstance();
        // The app's provider paths are hidden strings: with none registered, the fallbacks answer.
        Initializer2 initializer = router.getInitializer();
        // The fallback initializer is not null and its setup runs on the test Application.
        assertNotNull(initializer);
        initializer.setup(RuntimeEnvironment.getApplication());
        assertNull(router.getCoreProvider());
        // An unregistered path gives null rather than an exception.
        assertNull(router.getProvider("/lookup/missing"));

        // addRouteGroup reports success, so the lookup below goes through the route just added.
        assertTrue(ARouter.getInstance().addRouteGroup(routes -> routes.put("/lookup/core",
                RouteMeta.build(RouteType.PROVIDER, TestCoreProvider.class, "/lookup/core", "lookup", null, -1, Integer.MIN_VALUE))));
        CoreProvider provider = router.getProvider("/lookup/core");
        assertTrue(provider instanceof TestCoreProvider);
        // The second lookup returns the same object, so the provider is created once and kept.
        assertSame(provider, router.getProvider("/lookup/core"));

        ARouter.getInstance().addRouteGroup(routes -> routes.put("/toolwebview/provider/webviewService",
                RouteMeta.build(RouteType.PROVIDER, WebViewServiceProvider.class, "/toolwebview/provider/webviewService", "toolwebview", null, -1, Integer.MIN_VALUE)));
        Initializer2 webView = router.getProvider("/toolwebview/provider/webviewService");
        assertTrue(webView instanceof WebViewServiceProvider);
        // The web-view provider is reachable as an Initializer2, and its setup runs on the test
        // Application without throwing.
        webView.setup(RuntimeEnvironment.getApplication());
    }

    @Test
    public void toolLaunchUpdateCheckAsksTheServerAtMostEvery15Seconds() throws Exception {
        // This counts the requests, to prove the second check did not reach the server.
        AtomicInteger asked = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.incrementAndGet();
            byte[] answer = "true".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiUrl", address);
            ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiTestUrl", address);
            ARouter.getInstance().addRouteGroup(routes -> routes.put("/toollaunch/provider/ToolLaunchService",
                    RouteMeta.build(RouteType.PROVIDER, ToolLaunchService.class, "/toollaunch/provider/ToolLaunchService", "toollaunch", null, -1, Integer.MIN_VALUE)));
            DataProvider launch = ProviderRouter.getInstance().getProvider("/toollaunch/provider/ToolLaunchService");
            // The flag is cleared so the assertion below shows that the first check wrote the
            // server's answer into FlowState.
            FlowState.setFlag(false);
            List<Boolean> results = new ArrayList<>();
            launch.checkUpdate(result -> { results.add(result); return kotlin.Unit.INSTANCE; });
            // The first answer comes back asynchronously, so the loop waits up to about 5 s for
            // the callback.
            for (int i = 0; i < 500 && results.isEmpty(); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of(true), results);
            assertTrue(FlowState.getFlag());
            // within the interval the kept flag answers without a request
            FlowState.setFlag(false);
            // No waiting loop follows, because the test expects the second callback to run before
            // checkUpdate returns. It receives the flag's current value, false, instead of the
            // server's true.
            launch.checkUpdate(result -> { results.add(result); return kotlin.Unit.INSTANCE; });
            assertEquals(List.of(true, false), results);
            // One request in total: the second check never reached the server.
            assertEquals(1, asked.get());
        } finally {
            server.stop(0);
        }
    }
}
