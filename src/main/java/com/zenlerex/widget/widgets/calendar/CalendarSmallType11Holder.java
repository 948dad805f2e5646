/*
 * Binds the configured background image or color with rounded corners, then hands the view to
 * renderView for the subclass's content. The redraw period comes from getUpdateIntervalMs, which
 * getDefaultInterval returns. It is one minute unless a subclass overrides it.
 */
package com.zenlerex.widget.widgets.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;

import com.wk.theme.R;
import com.zenlerex.widget.widgets.AnimatedWidgetHolder;
import com.zenlerex.widget.widgets.BaseWidgetConfig;

import java.util.Map;

/**
 * Calendar widget base: the background from the config, then the subclass's own views, redrawn
 * every getUpdateIntervalMs().
 */
public abstract class CalendarSmallType11Holder extends AnimatedWidgetHolder<BaseWidgetConfig> {

    public CalendarSmallType11Holder(Context context, String key) {
        super(context, key);
    }

    public Typeface getTypeface() {
        Object config = getConfig();
        // With no config yet, the default typeface is used.
        return config == null ? Typeface.DEFAULT : ((BaseWidgetConfig) config).getFont();
    }

    public abstract void renderView(View view);

    /** 刷新间隔：日期按分钟刷新 */
    public long getUpdateIntervalMs() {
        return 60000L;
    }

    @Override
    public long getDefaultInterval() {
        // Subclasses change the period by overriding getUpdateIntervalMs, for example 1000 for a
        // seconds display.
        return getUpdateIntervalMs();
    }

    @Override
    public void bindView(BaseWidgetConfig config, View view, Map<String, Bitmap> bitmaps) {
        setImageOrRoundedBackground(view.findViewById(R.id.iv_widget_bg), bitmaps.get(config.getBackgroundImage()),
                config.getBgColor(), getContext().getResources().getDimension(R.dimen.cf_wallpaper_widget_radius));
        // Called after the background is set, so the subclass's content is drawn over it.
        renderView(view);
    }
}
