/*
 * Binds an AnalogClock. It takes the background from the config, the face and hand pictures from
 * drawables, an optional tint for the hour and minute hands, and a square dial sized from the
 * widget. getRefreshInterval asks for a render every 1000 ms.
 */
package com.zenlerex.widget.widgets.clock.dialclock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.wk.theme.R;
import com.zenlerex.widget.widgets.AnimatedWidgetHolder;
import com.zenlerex.widget.widgets.BaseWidgetConfig;

import java.util.Map;

/**
 * Dial clock: an AnalogClock with face and hands, set to the current time and redrawn every
 * second for the second hand.
 */
public class SmallClockHolder extends AnimatedWidgetHolder<BaseWidgetConfig> {

    public SmallClockHolder(Context context, String widgetViewId) {
        super(context, widgetViewId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cf_wallpaper_small_dial_clock_layout;
    }

    /** The clock draws its own background, so there are no gif frames: one render per second. */
    @Override
    public long getRefreshInterval() {
        return 1000L;
    }

    @Override
    public void bindView(BaseWidgetConfig config, View view, Map<String, Bitmap> bitmaps) {
        AnalogClock clock = view.findViewById(R.id.analog_clock);
        // The background bitmap may be null when it did not load. The config color is passed along
        // with it.
        clock.setBackground(config.getBgColor(), bitmaps.get(config.getBackgroundImage()), false);
        clock.setFaceBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.cf_dial_face), false);
        clock.setHourBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.cf_dial_hour), false);
        clock.setMinuteBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.cf_dial_minute), false);
        clock.setSecondBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.drawable.cf_dial_second), false);
        // Only the hour and minute hands are tinted. The second hand keeps its drawable colors.
        if (getTinted()) {
            clock.setHourColor(getTintColor(), false);
            clock.setMinuteColor(getTintColor(), false);
        }
        // The dial is the shorter side minus the border offset on both sides. For example, 300x280
        // with offset 10 gives 280 - 20 = 260, and the third argument is 26.
        int dial = Math.min(getWidth(), getHeight()) - 2 * getContext().getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_widget_border_offset);
        clock.setDimensions(dial, dial, dial / 10);
        // Each setter above is passed false, and refresh() is called once after all of them.
        clock.refresh();
    }
}
