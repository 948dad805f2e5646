/*
 * Gathers calendar helpers for the widgets, working in the device's default time zone and locale.
 * It covers formatting and parsing millisecond times, the zodiac animal and sign, day boundaries,
 * ages, and progress percentages for the day, week, month and year. The $default methods fill in a
 * default pattern or the current time when their bitmask bit is set. getBirthdayCalendar builds on
 * them by formatting a time, swapping in another year and parsing it back, and daysUntilDayOfYear
 * uses that to find the next anniversary.
 */
package com.zenlerex.widget.utils;

import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class DateUtils2 {



    public static final DateUtils2 INSTANCE = new DateUtils2();

    /**
     * Holds one Time per thread, created on a thread's first get by TimeThreadLocal.initialValue.
     */
    private static final TimeThreadLocal timeLocal = new TimeThreadLocal();

    private DateUtils2() {}


    public static final long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static final Date toDate(long millis) {
        return new Date(millis);
    }


    public static final String formatNow(String format) {
        return formatTime(System.currentTimeMillis(), format);
    }

    /**
     * Bit 2 of the mask selects the default pattern, whose hh field is a 12-hour clock without an
     * AM/PM marker.
     */
    public static String formatTime$default(long j, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = "yyyy-MM-dd hh:mm:ss";
        }
        return formatTime(j, str);
    }

    public static final String formatTime(long millis, String format) {
        // A new SimpleDateFormat is made on each call, so no formatter is shared between threads.
        return new SimpleDateFormat(format, Locale.getDefault()).format(toDate(millis));
    }

    /**
     * Bit 1 of the mask replaces the passed time with the current time.
     */
    public static int getYear$default(DateUtils2 dateUtils, long j, int i, Object obj) {
        if ((i & 1) != 0) {
            j = currentTimeMillis();
        }
        return dateUtils.getYear(j);
    }

    public final int getYear(long millis) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(toDate(millis));
        return cl.get(Calendar.YEAR);
    }

    /**
     * 生肖（属相）简单计算：按年份对十二取模映射，不考虑春节交替。
     */
    public final String getZodiacAnimal(long timeMillis) {
        final String[] animals = new String[]{"猴", "鸡", "狗", "猪", "鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊"};
        int year = getYear(timeMillis);
        // 2020 % 12 = 4 picks the fifth entry, and every twelfth year after that picks it again.
        return animals[year % 12];
    }

    private final boolean isLeapYear(long millis) {
        int year = getYear(millis);
        // Gregorian rule: 2024 and 2000 are leap years, 1900 is not.
        return year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
    }


    /**
     * Returns the days from today until the next occurrence of the month and day of timeMillis, or
     * 0 if that is today: today at day 100 of the year and a target at day 110 give
     * 10.
     */
    public final int daysUntilDayOfYear(long timeMillis) {
        DateUtils2 dateUtils = INSTANCE;
        // The 0L is ignored because mask bit 1 substitutes the current time.
        int currentYear = DateUtils2.getYear$default(dateUtils, 0L, 1, null);
        int monthTime = dateUtils.getBirthdayCalendar(currentYear, timeMillis).get(Calendar.DAY_OF_YEAR);
        Calendar daysUntil = Calendar.getInstance();
        daysUntil.setTime(new Date(currentTimeMillis()));
        int currentDayOfYear = daysUntil.get(Calendar.DAY_OF_YEAR);
        // When the target day has already passed this year, the days left in this year are added
        // to the target's day number next year. Today at day 360 of 365 and a target at day 5 give
        // 5 + 5 = 10.
        return currentDayOfYear <= monthTime ? monthTime - currentDayOfYear : (getDaysInYear(currentTimeMillis()) - currentDayOfYear) + dateUtils.getBirthdayCalendar(currentYear + 1, timeMillis).get(Calendar.DAY_OF_YEAR);

    }


    public final long startOfDay(long millis) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(new Date(millis));
        cl.set(Calendar.HOUR_OF_DAY, 0);
        cl.set(Calendar.SECOND, 0);
        cl.set(Calendar.MINUTE, 0);
        cl.set(Calendar.MILLISECOND, 0);
        // The fields are set on a local-time Calendar, so the result is midnight in the default
        // time zone.
        return cl.getTimeInMillis();
    }

    public final long endOfDay(long millis) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(new Date(millis));
        cl.set(Calendar.HOUR_OF_DAY, 23);
        cl.set(Calendar.SECOND, 59);
        cl.set(Calendar.MINUTE, 59);
        // Milliseconds are zeroed, so the result is 23:59:59.000 rather than the last millisecond
        // of the day.
        cl.set(Calendar.MILLISECOND, 0);
        return cl.getTimeInMillis();
    }




    /**
     * Returns the remaining share of the month. In a 30-day month,
     * day 16 at 12:00 has 15.5 days elapsed, which gives about 48.3.
     */
    public final float getDayOfMonthPercent() {
        Calendar cl = Calendar.getInstance();
        int maxDayOfMonth = cl.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDayOfMonth = cl.getActualMinimum(Calendar.DAY_OF_MONTH);
        float currentDayOfMonth = cl.get(Calendar.DAY_OF_MONTH) + ((float)cl.get(Calendar.HOUR_OF_DAY) / 24) - 1;
        return (1 - (currentDayOfMonth * 1.0f) / ((maxDayOfMonth - minDayOfMonth) + 1)) * 100;
    }

    public final float getDayPercent() {
        Calendar cl = Calendar.getInstance();
        float currentDayOfYear = cl.get(Calendar.HOUR_OF_DAY) * 60 + cl.get(Calendar.MINUTE);
        // This is the elapsed share of the day, counted in minutes: 06:00 gives 360 / 1440 * 100 =
        // 25.
        return currentDayOfYear / 1440f * 100;
    }

    public final float getWeekPercent() {
        Calendar cl = Calendar.getInstance();
        // Monday is 2, so the week is counted from Monday 00:00.
        float currentDayOfWeek = (cl.get(Calendar.DAY_OF_WEEK) + 5) % 7 + ((float)cl.get(Calendar.HOUR_OF_DAY) / 24);
        // This is the remaining share of the week: Wednesday at 12:00 gives (4 + 5) % 7 + 0.5 =
        // 2.5 elapsed days, which is about 64.3.
        return (1- currentDayOfWeek /7f) * 100;
    }

    public final float getMonthPercent() {
        Calendar cl = Calendar.getInstance();
        int maxDayOfMonth = cl.getActualMaximum(Calendar.DAY_OF_MONTH);
        int minDayOfMonth = cl.getActualMinimum(Calendar.DAY_OF_MONTH);
        float currentDayOfMonth = cl.get(Calendar.DAY_OF_MONTH) + ((float)cl.get(Calendar.HOUR_OF_DAY) / 24) - 1;
        // This is the elapsed share of the month and the complement of getDayOfMonthPercent: day
        // 16 at 12:00 in a 30-day month gives about 51.7.
        return (currentDayOfMonth * 1.0f) / ((maxDayOfMonth - minDayOfMonth) + 1) * 100;
    }

    public final float getYearPercent() {
        Calendar cl = Calendar.getInstance();
        int currentDayOfYear = cl.get(Calendar.DAY_OF_YEAR);
        int maxDayOfYear = cl.getActualMaximum(Calendar.DAY_OF_YEAR);
        int minDayOfYear = cl.getActualMinimum(Calendar.DAY_OF_YEAR);
        // This is the remaining share of the year, counting today as fully elapsed: day 1 of a
        // 365-day year gives about 99.7, and the last day gives 0.
        return (1- ((currentDayOfYear * 1.0f) / ((maxDayOfYear - minDayOfYear) + 1))) * 100;
    }

    public final float getRemainingDayPercent() {
        Calendar cl = Calendar.getInstance();
        float currentDayOfYear = cl.get(Calendar.HOUR_OF_DAY) * 60 + cl.get(Calendar.MINUTE);
        // This is the complement of getDayPercent: 18:00 gives (1 - 1080 / 1440) * 100 = 25.
        return (1- currentDayOfYear / 1440f) * 100;
    }

    public final int getAge(long birthMillis) {
        Calendar cl = Calendar.getInstance();
        cl.setTime(new Date(birthMillis));
        int birthYear = cl.get(Calendar.YEAR);
        Calendar cl2 = Calendar.getInstance();
        cl2.setTime(new Date(currentTimeMillis()));
        // Subtracts one while today's month and day are before the birth month and day.
        return (cl2.get(Calendar.YEAR) - birthYear) - ((cl2.get(Calendar.MONTH) < cl.get(Calendar.MONTH) || (cl2.get(Calendar.MONTH) == cl.get(Calendar.MONTH) && cl2.get(Calendar.DAY_OF_MONTH) < cl.get(Calendar.DAY_OF_MONTH))) ? 1 : 0);
    }



    public static Calendar parseDate$default(DateUtils2 dateUtils2, String text, String pattern, int i, Object obj) {
        if ((i & 2) != 0) {
            pattern = "yyyy-MM-dd hh:mm:ss";
        }
        return dateUtils2.parseDate(text, pattern);
    }

    public final Calendar parseDate(String text, String pattern) {
        Date date;
        try {
            // SimpleDateFormat without a locale uses the default locale; a ParseException is
            // printed and leaves date null.
            date = new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        return instance;
    }

    public final int getDaysInYear(long millis) {
        return isLeapYear(millis) ? 366 : 365;
    }


    public final DayHourMinute toDayHourMinute(long millis) {
        // 90061000 ms gives 1 day, 1 hour and 1 minute; hours and minutes come from the remainder
        // after whole days, and leftover seconds are dropped.
        int minutes = (int)(millis % 86400000 % 3600000 /60000);
        int hours = (int)(millis % 86400000 /3600000);
        int days = (int)(millis / 86400000);
        return new DayHourMinute(days, hours, minutes);
    }

    public final CalendarInfo getNowTime() {
        Time time = new Time();
        time.setToNow();
        return new CalendarInfo(time);
    }

    // 用指定年份替换日期中的年份部分
    public final Calendar getBirthdayCalendar(int year, long timeMillis) {
        // Formats the time with the default pattern, drops the four-digit year and prepends the
        // given year. For example, 2025 and a time shown as 1990-03-15 02:30:00 become 2025-03-15
        // 02:30:00, which is then parsed with the same pattern.
        String birthday = year + formatTime$default(timeMillis, null, 2, null).substring(4);
        return parseDate$default(this, birthday, null, 2, null);
    }

    public final String getConstellation(long timeMillis) {

        Calendar cl = Calendar.getInstance();
        cl.setTime(new Date(timeMillis));
        int day = cl.get(Calendar.DAY_OF_MONTH);
        int monthIndex = cl.get(Calendar.MONTH); // Calendar.MONTH is 0-based
        // A day before its month's start day belongs to the previous sign: March 10 gives index 1.
        // January before the 20th gives -1, which maps to the last entry.
        int index = day < constellationStartDays[monthIndex] ? monthIndex - 1 : monthIndex;
        return index >= 0 ? constellations[index] : constellations[11];
    }

    // 星座名称，按公历月份排列，从一月开始的水瓶座起
    private static final String[] constellations = new String[]{
            "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座",
            "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"
    };
    /**
     * Entry i is the day of month i + 1 on which constellations[i] begins, so the two arrays are
     * paired by index.
     */
    private static final int[] constellationStartDays = new int[]{
            20, // 水瓶起始于20日
            19, // 双鱼19
            21, // 白羊21
            20, // 金牛20
            21, // 双子21
            22, // 巨蟹22
            23, // 狮子23
            23, // 处女23
            23, // 天秤23
            24, // 天蝎24
            23, // 射手23
            22  // 魔羯22
    };

    public static final class TimeThreadLocal extends ThreadLocal<Time> {
        TimeThreadLocal() {}

        @Override
        public Time initialValue() {
            return new Time();
        }
    }
}
