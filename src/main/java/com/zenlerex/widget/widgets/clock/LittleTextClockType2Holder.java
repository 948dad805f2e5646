/*
 * Binds a text clock: the background image or color, the time as 24-hour HH:mm, and a date line
 * from getDateText. The time and date use the tint color and the config font. Size and layout go
 * through getWidgetWidth, getWidgetHeight and getLayoutResId, which subclasses override.
 */
package com.zenlerex.widget.widgets.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.wk.theme.R;
import com.zenlerex.widget.utils.DateUtils2;
import com.zenlerex.widget.widgets.AnimatedWidgetHolder;
import com.zenlerex.widget.widgets.BaseWidgetConfig;

import java.util.Map;

/**
 * Text clock: HH:mm and a date line over the background, redrawn every second so the minute
 * turns on time.
 */
public abstract class LittleTextClockType2Holder extends AnimatedWidgetHolder<BaseWidgetConfig> {

    public LittleTextClockType2Holder(Context context, String widgetViewId) {
        super(context, widgetViewId);
    }

    public int getWidgetWidth() {
        // The default is the parent holder's width. getWidth returns this value, so overriding
        // getWidgetWidth changes what getWidth reports.
        return super.getWidth();
    }

    public int getWidgetHeight() {
        return super.getHeight();
    }

    public abstract int getLayoutResId();

    public String getDateText() {
        // Month then day, each zero-padded to two digits, so March 9 reads 03/09.
        return DateUtils2.formatNow("MM/dd");
    }

    @Override
    public int getWidth() {
        return getWidgetWidth();
    }

    @Override
    public int getHeight() {
        return getWidgetHeight();
    }

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void bindView(BaseWidgetConfig config, View view, Map<String, Bitmap> bitmaps) {
        setImageOrRoundedBackground(view.findViewById(R.id.iv_widget_bg), bitmaps.get(config.getBackgroundImage()),
                config.getBgColor(), getContext().getResources().getDimension(R.dimen.cf_wallpaper_widget_radius));
        // HH runs 0 to 23, so 9 pm shows as 21:00.
        setTextView(view.findViewById(R.id.tv_clock_time), DateUtils2.formatNow("HH:mm"), getTintColor(), config.getFont(), null);
        setTextView(view.findViewById(R.id.tv_clock_date), getDateText(), getTintColor(), config.getFont(), null);
    }
}
