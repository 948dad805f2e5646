/*
 * Binds a small calendar layout. It sets the background from the config image or color, then the
 * title and today's day of the month in the label color and typeface, and then calls the
 * subclass's renderContent. Subclasses supply the layout through getLayoutRes and the title
 * through getTitle.
 */
package com.zenlerex.widget.widgets.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import com.wk.theme.R;
import com.zenlerex.widget.utils.DateUtils2;
import com.zenlerex.widget.widgets.AnimatedWidgetHolder;
import com.zenlerex.widget.widgets.BaseWidgetConfig;

import java.util.Map;

/**
 * Small calendar base: background, a title and today's day of the month; subclasses add their
 * own views in renderContent.
 */
public abstract class CalendarSmallType10Holder extends AnimatedWidgetHolder<BaseWidgetConfig> {

    public CalendarSmallType10Holder(Context context, String key) {
        super(context, key);
    }

    public abstract void renderContent(View view);

    public abstract String getTitle();

    public abstract int getLayoutRes();

    @Override
    public int getLayoutId() {
        return getLayoutRes();
    }

    public Integer getLabelColor() {
        return getTintColor();
    }

    public Typeface getLabelTypeface() {
        Object config = getConfig();
        // Before any config is set, getConfig is null and the default typeface is used.
        return config == null ? Typeface.DEFAULT : ((BaseWidgetConfig) config).getFont();
    }

    /** 日期按分钟刷新 */
    @Override
    public long getDefaultInterval() {
        // 60000 ms is one minute, which is often enough for the day number.
        return 60000L;
    }

    @Override
    public void bindView(BaseWidgetConfig config, View view, Map<String, Bitmap> bitmaps) {
        // bitmaps.get gives null when the background image was not loaded. The color and the
        // radius are passed in either case.
        setImageOrRoundedBackground(view.findViewById(R.id.iv_widget_bg), bitmaps.get(config.getBackgroundImage()),
                config.getBgColor(), getContext().getResources().getDimension(R.dimen.cf_wallpaper_widget_radius));
        setTextView(view.findViewById(R.id.tv_calendar_title), getTitle(), getLabelColor(), getLabelTypeface(), null);
        // The day is read from the current time at each bind, so each redraw picks up a new date.
        setTextView(view.findViewById(R.id.tv_calendar_day), String.valueOf(DateUtils2.INSTANCE.getNowTime().getDay()),
                getLabelColor(), getLabelTypeface(), null);
        // Runs last, so the subclass's views are set after the base ones and may overwrite them.
        renderContent(view);
    }
}
