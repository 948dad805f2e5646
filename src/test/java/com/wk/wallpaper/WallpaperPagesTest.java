/*
 * Checks two wallpaper screens under Robolectric. The about page shows the app's version name and
 * finishes on back. The skin home page builds its category pager without a dropdown button. The
 * home test points the API base URLs at a local HTTP server and polls the main looper until each
 * asynchronous step has produced its fragment or adapter.
 */
package com.wk.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.AppUtils;
import com.quavafen.wallpaper.home.FakeHomeFragment;
import com.quavafen.wallpaper.home.FakeHomeInnerFragment;
import com.quavafen.wallpaper.home.FakeHomeSecInnerFragment;
import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.bucket.BucketBootstrap;
import com.wk.wallpaper.bean.WallPaperCategoryBean;
import com.wk.wallpaper.realpage.aboutus.FakeAboutusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPagesTest {

    @Test
    public void settingsRouteOpensAboutPage() {
        FakeAboutusActivity page = Robolectric.buildActivity(FakeAboutusActivity.class).setup().get();
        assertEquals(AppUtils.getAppVersionName(), ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about five seconds, draining the main looper each
     * round; if done never holds, it returns without failing and leaves the following assertions
     * to fail.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void skinHomePagesTheCategoriesWithoutDropdown() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base
        // address.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // the skin's label colours are hidden strings, blank here, so no label can be bound: the server lists no
        // category, and the pages are asked of the pager adapter the skin made for its list
        byte[] reply = "{\"\":[]}".getBytes(StandardCharsets.UTF_8);
        // Every path gets the same 200 reply with the fixed body, and the exchange is closed so
        // the client sees a complete response.
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both apiUrl and apiTestUrl are set, so whichever one the client reads points at this
        // server.
        ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiUrl", address);
        ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiTestUrl", address);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            FakeHomeFragment home = new FakeHomeFragment();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
            FakeHomeInnerFragment inner = (FakeHomeInnerFragment) home.getChildFragmentManager().getFragments().get(0);
            // A hidden more button means the skin shows no category dropdown.
            assertEquals(View.GONE, inner.getBinding().btnMore.getVisibility());
            idleUntil(() -> inner.getPagerAdapter() != null);
            WallPaperCategoryBean city = new WallPaperCategoryBean();
            city.setId(6);
            city.setName("City");
            // The category is added straight into the inner fragment's list after its adapter
            // exists, so createFragment(0) builds the page for it: secTab 6, page type 1, title
            // "City".
            inner.getCategories().add(city);
            FakeHomeSecInnerFragment page = (FakeHomeSecInnerFragment) inner.getPagerAdapter().createFragment(0);
            assertEquals(6, page.getSecTab());
            assertEquals(1, page.getPageType());
            assertEquals("City", page.getTitle());
        } finally {
            // The server is stopped in finally so that a failed assertion does not leave its port
            // bound.
            server.stop(0);
        }
    }
}
