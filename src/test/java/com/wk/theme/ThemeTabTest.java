/*
 * Exercises the theme tab's fragments. Category data becomes labels and pager pages, and each page
 * mixes ad cells into its theme list unless the user is VIP. A failed load-more ends the loading
 * state, a label tap switches pages, and the tutorial button opens a video screen. Pages and the
 * small-widget list also survive activity recreation. Data reaches the fragments by setting the
 * view models' LiveData directly and draining the main looper, so the tests make no network
 * request.
 */
package com.wk.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telravik.tool.core.bus.PreferenceStore;
import com.wk.theme.activity.TutorialActivity;
import com.wk.theme.fragment.SmallWidgetFrg;
import com.wk.theme.fragment.ThemeFrg;
import com.wk.theme.fragment.ThemeInnerFrg;
import com.wk.theme.model.bean.ThemeBean;
import com.wk.theme.model.bean.ThemeCategoryBean;
import com.wk.theme.view.ThemeRefreshLayout;
import com.wk.wallpaper.realpage.details.view.VideoPlayView;
import com.wk.wallpaper.realpage.middlepage.data.AdapterData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.VipStatus;

@RunWith(RobolectricTestRunner.class)
public class ThemeTabTest {

    /**
     * Feeds the layout's intercept method a down event at y=500 and then a move to y=0, which is a
     * 500-pixel upward drag; the assertions below expect this drag to start a load-more.
     */
    private static void pullUp(ThemeRefreshLayout refresh) {
        refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 500, 0));
        refresh.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 0, 0));
    }

    @Test
    public void categoriesMakePagesAndThePageMixesAnAdIntoEveryEightThemesForNonVip() {
        // VIP status is global, so it is set here and set back to false after the VIP block below,
        // which lets the later checks see ads again.
        VipStatus.setVip(false);
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThemeFrg theme = new ThemeFrg();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, theme).commitNow();
        // the server's answer, handed in where the request's callback puts it
        ((MutableLiveData<List<ThemeCategoryBean>>) theme.getViewModel().getCategories())
                .setValue(Arrays.asList(category(1), category(2)));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, theme.labelAdapter.getItemCount());
        assertEquals(2, theme.innerAdapter.getItemCount());
        assertTrue(theme.labelAdapter.getData().get(0).isCheck());

        // ViewPager2's fragment adapter tags each page fragment with "f" plus its item id, so "f0"
        // is the page for the first category, id 1.
        ThemeInnerFrg page = (ThemeInnerFrg) theme.getChildFragmentManager().findFragmentByTag("f0");
        assertEquals(1L, page.getCategory().getCategoryId());
        page.getViewModel().setPage(2);
        ((MutableLiveData<List<ThemeBean>>) page.getViewModel().themeList()).setValue(themes(10));
        // themes 0-2, an ad, themes 3-9, an ad at the end
        List<?> cells = page.adapter.dataList();
        // Ten themes plus two ad cells make 12 cells, and view type 2 marks an ad cell.
        assertEquals(12, cells.size());
        assertEquals(2, ((AdapterData<?>) cells.get(3)).getViewType());
        assertEquals(2, ((AdapterData<?>) cells.get(11)).getViewType());

        VipStatus.setVip(true);
        page.getViewModel().setPage(2);
        ((MutableLiveData<List<ThemeBean>>) page.getViewModel().themeList()).setValue(themes(10));
        // As VIP, the same ten themes give exactly ten cells and no ads.
        assertEquals(10, page.adapter.dataList().size());
        VipStatus.setVip(false);

        // a load-more whose request fails (the view model hands null) ends, and the next pull loads again
        ThemeRefreshLayout refresh = page.requireView().findViewById(R.id.refresh_layout);
        pullUp(refresh);
        assertTrue(page.isLoadingMore());
        ((MutableLiveData<List<ThemeBean>>) page.getViewModel().themeList()).setValue(null);
        // Null stands for the failed request; loading must end on it, and the next pull-up then
        // checks that a new load starts.
        assertFalse(page.isLoadingMore());
        pullUp(refresh);
        assertTrue(page.isLoadingMore());

        // a tap on the second label turns the pager to its page
        RecyclerView labels = theme.requireView().findViewById(R.id.recycler_view);
        // The looper idle after the click lets the pager finish its page change before the current
        // item is read.
        labels.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((ViewPager2) theme.requireView().findViewById(R.id.view_pager)).getCurrentItem());

        host.findViewById(R.id.tutorial_button).performClick();
        Intent tutorial = shadowOf(host).getNextStartedActivity();
        // The intent the button started is replayed into a built TutorialActivity, whose content
        // container must hold a VideoPlayView as its first child.
        TutorialActivity screen = Robolectric.buildActivity(TutorialActivity.class, tutorial).setup().get();
        assertTrue(((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0) instanceof VideoPlayView);
    }

    @Test
    public void pagesRecreatedByTheSystemKeepTheirCategoryAndWidgets() {
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, ThemeInnerFrg.Companion.newInstance(category(5)), "page")
                .add(android.R.id.content, SmallWidgetFrg.Companion.newInstance(
                        Arrays.asList(new ThemeBean.WidgetsBean(), new ThemeBean.WidgetsBean())), "widgets").commitNow();
        // recreate destroys and rebuilds the activity, so the fragments found afterwards are new
        // instances restored from saved state; category 5 and both widgets must survive that.
        host.recreate();
        ThemeInnerFrg page = (ThemeInnerFrg) host.get().getSupportFragmentManager().findFragmentByTag("page");
        assertEquals(5L, page.getCategory().getCategoryId());
        SmallWidgetFrg widgets = (SmallWidgetFrg) host.get().getSupportFragmentManager().findFragmentByTag("widgets");
        assertEquals(2, widgets.getMBinding().recyclerView.getAdapter().getItemCount());
        // With two widgets, the empty view stays hidden.
        assertEquals(View.GONE, widgets.getMBinding().emptyView.getVisibility());
    }

    @Test
    public void smallWidgetListMarksTheCurrentWidget() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ThemeBean.WidgetsBean first = new ThemeBean.WidgetsBean();
        ThemeBean.WidgetsBean second = new ThemeBean.WidgetsBean();
        SmallWidgetFrg list = SmallWidgetFrg.Companion.newInstance(Arrays.asList(first, second));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // The first idle binds the list; the value posted to the preference store then reaches the
        // list on the main thread through the second idle, after which only the first widget is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceStore.post("", 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(first.isCheck());
        assertTrue(!second.isCheck());
    }

    /**
     * Builds a bean with only its category id set, which is enough for the fragments' id checks.
     */
    private static ThemeCategoryBean category(long id) {
        ThemeCategoryBean bean = new ThemeCategoryBean();
        bean.setCategoryId(id);
        return bean;
    }

    /**
     * Builds count blank themes, since only their number matters to the cell counts.
     */
    private static List<ThemeBean> themes(int count) {
        List<ThemeBean> themes = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            themes.add(new ThemeBean());
        }
        return themes;
    }
}
