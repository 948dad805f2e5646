/*
 * Tests the home-screen widgets under Robolectric. The shadow AppWidgetManager creates widget ids,
 * the configuration activity stores a chosen style, and PaperWidgetService renders a bitmap into
 * each widget's ImageView; holders from WidgetViewHolderLoader bind each style's layout directly.
 * Robolectric records started services without running them, so each test takes the started intent
 * from the shadow application and runs it through buildService. MMKV is initialized before each
 * test, and every widget id a test creates is deleted afterward so store entries do not carry into
 * the next test.
 */
package com.zenlerex.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.calderio.zenlerex.widget.PaperWidgetService;
import com.cf.zenlerex.widget.presister.WidgetDataStore;
import com.cf.zenlerex.widget.provider.MediumWidgetProvider;
import com.cf.zenlerex.widget.provider.SmallWidgetProvider;
import com.cf.zenlerex.widget.provider.WidgetType;
import com.tencent.mmkv.MMKV;
import com.wk.wallpaper.widget.WidgetUpdater;
import com.wk.theme.R;
import com.wk.theme.activity.MediumConfigurationActivity;
import com.zenlerex.widget.utils.DateUtils2;
import com.zenlerex.widget.utils.WeekdayNames;
import com.zenlerex.widget.widgets.BaseWidgetConfig;
import com.zenlerex.widget.widgets.BaseWidgetHolder;
import com.zenlerex.widget.widgets.WidgetViewHolderLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetJobsTest {
    /**
     * JUnit builds a new instance for each test, so these fields, and widgetIds in particular,
     * start fresh every time.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);

    private final List<Integer> widgetIds = new ArrayList<>();

    @Before
    public void setUp() {
        // MMKV is initialized before any test touches the widget store.
        MMKV.initialize(app);
    }

    @After
    public void removeWidgets() {
        // widget data outlives a test in the store; the provider's delete path clears it
        for (int id : widgetIds) {
            new SmallWidgetProvider().onDeleted(app, new int[]{id});
        }
    }

    @Test
    public void addingAWidgetStoresTheChoiceReturnsOkAndRendersIt() {
        // createWidget binds a new id to the medium provider with the bitmap layout the service
        // later fills.
        int id = shadowOf(manager).createWidget(MediumWidgetProvider.class, R.layout.cf_widget_bitmap_layout);
        widgetIds.add(id);
        // A configure intent carrying the widget id is what a launcher sends when a configurable
        // widget is placed.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        MediumConfigurationActivity activity = Robolectric.buildActivity(MediumConfigurationActivity.class, intent).setup().get();
        LinearLayout list = activity.findViewById(R.id.widget_list);
        // The configuration list offers two styles.
        assertEquals(2, list.getChildCount());

        // Picking the first style must finish the activity with RESULT_OK and the same widget id,
        // which a launcher needs to keep the widget.
        list.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertTrue(activity.isFinishing());

        // The click started PaperWidgetService; running its command renders the widget.
        Robolectric.buildService(PaperWidgetService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The first medium choice is style 14, stored as JSON under the widget id's string.
        assertTrue(WidgetDataStore.INSTANCE.getWidgetData(String.valueOf(id)).contains("\"id\":\"14\""));
        Bitmap shown = widgetBitmap(id);
        // The rendered bitmap is as wide as the medium widget width dimension.
        assertEquals(app.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_width), shown.getWidth());
        // Clicking the rendered image launches an activity of this app.
        shadowOf(manager).getViewFor(id).findViewById(R.id.iv_widget_bitmap).performClick();
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void eachWidgetRendersItsData() {
        String[] names = WeekdayNames.INSTANCE.getNames();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; (d + 5) % 7 maps Monday (2) to 0,
        // Saturday (7) to 5 and Sunday (1) to 6.
        int today = (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;

        // Medium style 14 is the calendar: the first name fills the first day column, and only
        // today's marker is visible.
        View calendar = bind(WidgetType.MEDIUM, "14");
        assertEquals(names[0], ((TextView) calendar.findViewById(R.id.tv_calendar_day1)).getText().toString());
        // This date is read before the clock is moved below, so both sides use the real current
        // time.
        assertEquals(DateUtils2.formatNow("MM.dd"), ((TextView) calendar.findViewById(R.id.tv_calendar_date)).getText().toString());
        int[] markers = {R.id.iv_calendar_select1, R.id.iv_calendar_select2, R.id.iv_calendar_select3, R.id.iv_calendar_select4,
                R.id.iv_calendar_select5, R.id.iv_calendar_select6, R.id.iv_calendar_select7};
        for (int i = 0; i < 7; i++) {
            assertEquals(i == today ? View.VISIBLE : View.GONE, calendar.findViewById(markers[i]).getVisibility());
        }

        // the Time-based widgets read the device clock, set here to Thursday 2024-03-07 10:08:30
        Calendar given = Calendar.getInstance();
        given.set(2024, Calendar.MARCH, 7, 10, 8, 30);
        // Moving Robolectric's clock makes the time-based widgets and DateUtils2 read the given
        // moment.
        SystemClock.setCurrentTimeMillis(given.getTimeInMillis());
        View small = bind(WidgetType.LITTE, "15");
        // Thursday has DAY_OF_WEEK 5, and (5 + 5) % 7 = 3, so its name is names[3].
        assertEquals(names[3], ((TextView) small.findViewById(R.id.week_Day)).getText().toString());
        assertEquals(DateUtils2.formatNow("yyyy/MM"), ((TextView) small.findViewById(R.id.tv_calendar_title)).getText().toString());

        View clock = bind(WidgetType.MEDIUM, "3");
        // Medium style 3 shows the given date as yyyy/MM/dd.
        assertEquals("2024/03/07", ((TextView) clock.findViewById(R.id.tv_clock_date)).getText().toString());

        View dial = bind(WidgetType.LITTE, "1");
        // Small style 1 puts the hour and minute in its content description, 10:08 for 10:08:30.
        assertEquals("10:08", dial.getContentDescription().toString());
    }

    @Test
    public void animatedWidgetRerendersEverySecond() {
        int id = shadowOf(manager).createWidget(SmallWidgetProvider.class, R.layout.cf_widget_bitmap_layout);
        widgetIds.add(id);
        // The bind-update action carries the widget id and the small style 1 JSON as extras.
        Intent intent = new Intent(app, PaperWidgetService.class).setAction(PaperWidgetService.ACTION_BIND_UPDATE_WIDGET)
                .putExtra("widgetId", String.valueOf(id)).putExtra("data", "{\"size\":\"small\",\"id\":\"1\"}");
        Robolectric.buildService(PaperWidgetService.class, intent).create().startCommand(0, 1);
        Bitmap first = widgetBitmap(id);
        // Idling one second lets the service's repeated render run, putting a new bitmap in the
        // view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // assertNotSame compares identity, so a fresh Bitmap object proves a rerender even if the
        // pixels match.
        assertNotSame(first, widgetBitmap(id));
    }

    @Test
    public void widgetUpdaterRerendersThePlacedWidgets() {
        int id = shadowOf(manager).createWidget(SmallWidgetProvider.class, R.layout.cf_widget_bitmap_layout);
        widgetIds.add(id);
        // Data saved straight to the store stands for a placed small widget with style 15.
        WidgetDataStore.INSTANCE.saveWidgetData(String.valueOf(id), "{\"size\":\"small\",\"id\":\"15\"}");
        // Utils.init registers the application with the utilcode library before refresh runs.
        Utils.init(app);
        WidgetUpdater.Companion.refresh();
        // refresh starts the service for the placed widget, naming its id in the extras.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(String.valueOf(id), started.getStringExtra("widgetId"));
        Robolectric.buildService(PaperWidgetService.class, started).create().startCommand(0, 1);
        assertNotNull(widgetBitmap(id));
    }

    private View bind(WidgetType type, String styleId) {
        // The cast to BaseWidgetHolder gives access to the layout id and bindView.
        BaseWidgetHolder holder = (BaseWidgetHolder) WidgetViewHolderLoader.INSTANCE.getHolder(app, type, styleId, "test");
        View view = LayoutInflater.from(app).inflate(holder.getLayoutId(), null);
        // An empty config and map suffice here, since these styles draw from the clock and the
        // weekday names.
        holder.bindView(new BaseWidgetConfig(), view, new HashMap<>());
        return view;
    }

    private Bitmap widgetBitmap(int id) {
        // Reads the view the shadow manager last applied for the id; the image's drawable must be
        // a BitmapDrawable or the cast fails.
        ImageView image = shadowOf(manager).getViewFor(id).findViewById(R.id.iv_widget_bitmap);
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }
}
