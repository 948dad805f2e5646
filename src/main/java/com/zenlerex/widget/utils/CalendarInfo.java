package com.zenlerex.widget.utils;

import android.text.format.Time;

/**
 * The date parts of one moment, as the widgets show them.
 */
public final class CalendarInfo {
    private final Time time;

    public CalendarInfo(Time time) {
        this.time = time;
    }

    public String getYearText() {
        return String.valueOf(time.year);
    }

    /** 1 to 12. */
    public int getMonth() {
        return time.month + 1;
    }

    public int getDay() {
        return time.monthDay;
    }

    public String getWeekday() {
        // Time.weekDay has Sunday=0, the names start on Monday.
        return WeekdayNames.INSTANCE.getNames()[(time.weekDay + 6) % 7];
    }
}
