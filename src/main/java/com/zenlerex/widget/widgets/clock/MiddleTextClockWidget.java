/*
 * Reuses the LittleTextClockType2Holder behavior for a middle-size text clock, changing only its
 * size and layout, both read from theme resources, and the date line it shows.
 */
package com.zenlerex.widget.widgets.clock;

import android.content.Context;

import com.zenlerex.widget.utils.CalendarInfo;
import com.zenlerex.widget.utils.DateUtils2;

public class MiddleTextClockWidget extends LittleTextClockType2Holder {
  public MiddleTextClockWidget(Context context, String widgetViewId) {
    super(context, widgetViewId);
  }

  @Override
  public int getWidgetWidth() {
    return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_width);
  }

  @Override
  public int getWidgetHeight() {
    return getContext().getResources().getDimensionPixelOffset(com.wk.theme.R.dimen.cf_wallpaper_common_middle_widget_height);
  }

  @Override
  public int getLayoutResId() {
    return com.wk.theme.R.layout.cf_wallpaper_middle_text_clock_type3_widget_layout;
  }

  @Override
  public String getDateText() {
    CalendarInfo calendarInfo = DateUtils2.INSTANCE.getNowTime();
    // Builds the year text, a slash, then zero-padded month and day, so month 3, day 7 gives
    // "<year text>/03/07".
    return calendarInfo.getYearText() + "/" + String.format("%02d/%02d", new Object[]{Integer.valueOf(calendarInfo.getMonth()), Integer.valueOf(calendarInfo.getDay())});
  }
}
