package com.zenlerex.widget.utils;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Short weekday names of the current locale, Monday first.
 */
public final class WeekdayNames {

    public static final WeekdayNames INSTANCE = new WeekdayNames();

    private WeekdayNames() {
    }

    public String[] getNames() {
        // getShortWeekdays() is indexed by Calendar.DAY_OF_WEEK: 1 is Sunday, 2 Monday ... 7 Saturday.
        String[] shortWeekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        String[] names = new String[7];
        for (int i = 0; i < 7; i++) {
            names[i] = shortWeekdays[(i + 1) % 7 + 1];
        }
        return names;
    }
}
