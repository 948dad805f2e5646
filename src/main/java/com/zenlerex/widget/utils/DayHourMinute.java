/*
 * Holds an immutable day, hour and minute triple, as produced by DateUtils2.toDayHourMinute, and
 * compares and hashes it by all three fields.
 */
package com.zenlerex.widget.utils;

public final class DayHourMinute {
    private final int day;
    private final int hour;
    private final int minute;

    public DayHourMinute(int day, int hour, int minute) {
        this.day = day;
        this.hour = hour;
        this.minute = minute;
    }

    public final int getHour() {
        return this.hour;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getMinute() {
        return this.minute;
    }


    @Override
    public String toString() {
        return "DatePoor(day=" + this.day + ", hour=" + this.hour + ", minute=" + this.minute + ")";
    }


    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash: 1 day, 2 hours and 3 minutes give (1 * 31 + 2) * 31 +
        // 3 = 1026.
        return ((this.day * 31 + this.hour) * 31) + this.minute;
    }


    @Override
    public boolean equals(Object other) {
        // Only another DayHourMinute with the same day, hour and minute is equal; no subclass can
        // take part, since the class is final.
        if (this == other) {
            return true;
        } else if (!(other instanceof DayHourMinute)) {
            return false;
        } else {
            DayHourMinute that = (DayHourMinute) other;
            if (this.day != that.day) {
                return false;
            } else if (this.hour != that.hour) {
                return false;
            } else {
                return this.minute == that.minute;
            }
        }
    }
}
