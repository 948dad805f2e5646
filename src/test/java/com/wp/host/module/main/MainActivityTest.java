/*
 * Tests the main screen against a local HttpServer, with the app's configured API address pointed
 * at it by reflection. Tab definitions from the server become tabs and pages, a server error shows
 * the error view, and the home tab turns a category list into pager pages. Other tests build pages
 * directly from parsed tab beans, drive a back press into the exit dialog, and check that the
 * welfare web tab loads its URL with a JS interface. Replies arrive on other threads, so helpers
 * poll with short sleeps while idling the main looper until the screen reaches the awaited state.
 */
package com.wp.host.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.base.fragment.AbstractFragment;
import com.telravik.tool.bucket.BucketBootstrap;
import com.tools.base.sdk.CustomWebInterface;
import com.wk.wallpaper.realpage.chosen.fragment.ChosenFragment;
import com.wk.wallpaper.realpage.home.HomeFragment;
import com.wk.wallpaper.realpage.home.LazyHomeInnerFrg;
import com.wk.wallpaper.realpage.home.PapawHomeFragment;
import com.wk.wallpaper.realpage.mine.newmine.MineFrg;
import com.wp.host.R;
import com.wp.host.module.fuli.SceneSdkWebFragment;
import com.wp.host.module.main.bean.MainTabBean;
import com.wp.host.module.main.dialog.ExitDialog;
import com.wp.host.module.main.view.MainTabView;
import com.wp.host.module.main.view.NoSlideViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Four tabs: types 1 and 2 are known, type 9 is not. Index sets the order, so once the unknown
     * tab is dropped, Chosen (1), Welfare (2) and Mine (3) end up at positions 0, 1 and 2.
     */
    private static final String TABS = "[{\"id\":354,\"type\":1,\"title\":\"Mine\",\"index\":3},"
            + "{\"id\":7,\"type\":2,\"title\":\"Welfare\",\"url\":\"https://welfare.example/\",\"index\":2},"
            + "{\"id\":999,\"type\":9,\"title\":\"Unknown\",\"index\":0},"
            + "{\"id\":353,\"type\":1,\"title\":\"Chosen\",\"index\":1}]";

    /** Points the app's server address at {@code server}, which answers every request with {@code status} and {@code reply}. */
    private void serve(HttpServer server, int status, String reply) {
        // Every path gets the same status and body. An empty reply gives length 0, which
        // HttpServer treats as chunked encoding; closing the body ends that stream.
        server.createContext("/", exchange -> {
            byte[] answer = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        // The server was bound to port 0, so the system picked a free port at create time. That
        // port is known before start.
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both the normal and the test API address are set, so whichever one the config uses
        // reaches this server.
        ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiUrl", address);
        ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiTestUrl", address);
    }

    /**
     * Polls at most 500 times with 10 ms sleeps, about five seconds in all, idling the main looper
     * on each pass. If the condition never holds it returns quietly and the caller's assertions
     * report the failure. An interrupt becomes an AssertionError.
     */
    private void idleUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private MainActivity startAgainstServer(int status, String reply, HttpServer server) {
        serve(server, status, reply);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The loading view must already be visible here, before the server answers anything.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_view).getVisibility());
        server.start(); // bound but not answering until now, so the loading view is seen first
        idleUntil(() -> activity.findViewById(R.id.loading_view).getVisibility() != View.VISIBLE);
        return activity;
    }

    @Test
    public void mainScreenLoadsTabsFromServerAndSwitchesPages() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            MainActivity activity = startAgainstServer(200, TABS, server);
            MainTabView tabs = activity.findViewById(R.id.tab_view);
            NoSlideViewPager pager = activity.findViewById(R.id.view_pager);
            assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
            // the unknown tab type is dropped; tabs follow their index, each over its own page
            assertEquals(3, tabs.getTabCount());
            // Mine, with index 3, lands at position 2 after the unknown tab is removed.
            assertEquals("Mine", tabs.getTabBean(2).getTitle());
            tabs.getTabAt(2).select();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2, pager.getCurrentItem());
            // Only the page on screen is resumed; the other pages the pager holds are not, so the
            // first resumed fragment is the current one.
            Fragment shown = activity.getSupportFragmentManager().getFragments().stream()
                    .filter(Fragment::isResumed).findFirst().get();
            assertTrue(shown instanceof MineFrg);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void failedTabLoadShowsErrorView() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            MainActivity activity = startAgainstServer(500, "", server);
            assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.error_view).getVisibility());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void createFragmentsMapsTabTypesAndDropsInvalidTabs() {
        List<MainTabBean> beans = JSON.parseArray(TABS, MainTabBean.class);
        // A fifth bean is added: type 1, id 346, no title, index 4. It is expected to become
        // PapawHomeFragment, while type-1 ids 353 and 354 give ChosenFragment and MineFrg, so
        // type-1 pages are told apart by id.
        beans.add(JSON.parseObject("{\"id\":346,\"type\":1,\"index\":4}", MainTabBean.class));
        List<AbstractFragment<?>> pages = new MainViewModel().createFragments(beans, 0, 1);
        // Five beans go in and the type-9 one is dropped, leaving four pages in index order. The
        // bean list itself is also trimmed and sorted in place: four beans remain, with id 353
        // first.
        assertEquals(4, pages.size());
        assertTrue(pages.get(0) instanceof ChosenFragment);
        assertTrue(pages.get(1) instanceof SceneSdkWebFragment);
        assertTrue(pages.get(2) instanceof MineFrg);
        assertTrue(pages.get(3) instanceof PapawHomeFragment);
        assertEquals(4, beans.size());
        assertEquals(353, beans.get(0).getId());
    }

    /** The home tab against a server answering the category list with the given JSON, once its pager is set up. */
    private LazyHomeInnerFrg homeTabWithCategories(HttpServer server, String categories) throws Exception {
        // the category list's key is a hidden string, blank here
        serve(server, 200, "{\"\":" + categories + "}");
        // Unlike startAgainstServer, the server is started before the fragment is added, since no
        // loading state is checked here.
        server.start();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = HomeFragment.Companion.newInstance(0, 1);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Waits twice: first for the home fragment to add its inner fragment, then for that inner
        // fragment to build its pager adapter from the reply.
        idleUntil(() -> !home.getChildFragmentManager().getFragments().isEmpty());
        LazyHomeInnerFrg inner = (LazyHomeInnerFrg) home.getChildFragmentManager().getFragments().get(0);
        idleUntil(() -> inner.getPagerAdapter() != null);
        return inner;
    }

    @Test
    public void homeTabShowsTheServersCategoriesAsPages() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            LazyHomeInnerFrg inner = homeTabWithCategories(server, "[{\"id\":5,\"name\":\"Sea\"},{\"id\":6,\"name\":\"City\"}]");
            assertEquals(2, inner.getPagerAdapter().getItemCount());
            assertEquals(2, inner.getLabelAdapter().getItemCount());
            // With two categories, the second one (City) is the one expected to be selected.
            assertTrue(inner.getCategories().get(1).getSelect());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void homeTabWithOneCategoryShowsItsPage() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        try {
            // A single category still gives a pager with one page.
            assertEquals(1, homeTabWithCategories(server, "[{\"id\":5,\"name\":\"Sea\"}]").getPagerAdapter().getItemCount());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void backOpensExitDialogAndConfirmingFinishes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A back press shows ExitDialog without finishing the activity. Only the confirm button
        // inside the dialog finishes it.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        assertFalse(activity.isFinishing());
        dialog.findViewById(R.id.exit_confirm).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webTabLoadsItsUrlAndInstallsJsBridge() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SceneSdkWebFragment tab = new SceneSdkWebFragment();
        Bundle args = new Bundle();
        // The page URL is passed as the fragment argument under the blank key.
        args.putString("", "https://welfare.example/");
        tab.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = host.findViewById(R.id.sign_fuli_webview);
        assertEquals("https://welfare.example/", shadowOf(web).getLastLoadedUrl());
        // The interface added under the blank name must be a CustomWebInterface.
        assertTrue(shadowOf(web).getJavascriptInterface("") instanceof CustomWebInterface);
        // With nothing to go back to in the WebView, the tab does not consume the back press and
        // starts no activity.
        assertFalse(tab.onBackPressed());
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
