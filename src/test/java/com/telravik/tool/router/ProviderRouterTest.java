package com.telravik.tool.router;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CoreProvider;
import unnamed.Initializer2;
import unnamed.WebViewServiceProvider;

@RunWith(RobolectricTestRunner.class)
public class ProviderRouterTest {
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
        assertNotNull(initializer);
        initializer.setup(RuntimeEnvironment.getApplication());
        assertNull(router.getCoreProvider());
        assertNull(router.getProvider("/lookup/missing"));

        assertTrue(ARouter.getInstance().addRouteGroup(routes -> routes.put("/lookup/core",
                RouteMeta.build(RouteType.PROVIDER, TestCoreProvider.class, "/lookup/core", "lookup", null, -1, Integer.MIN_VALUE))));
        CoreProvider provider = router.getProvider("/lookup/core");
        assertTrue(provider instanceof TestCoreProvider);
        assertSame(provider, router.getProvider("/lookup/core"));

        ARouter.getInstance().addRouteGroup(routes -> routes.put("/toolwebview/provider/webviewService",
                RouteMeta.build(RouteType.PROVIDER, WebViewServiceProvider.class, "/toolwebview/provider/webviewService", "toolwebview", null, -1, Integer.MIN_VALUE)));
        Initializer2 webView = router.getProvider("/toolwebview/provider/webviewService");
        assertTrue(webView instanceof WebViewServiceProvider);
        webView.setup(RuntimeEnvironment.getApplication());
    }
}
