/*
 * Static helpers that keep counters, a boolean flag, an interval and several wall-clock timestamps
 * in shared preferences. Each call opens a new SharePrefenceUtils and reads or writes one value,
 * and the class holds no state in memory. The composite methods are built on the simple ones.
 * getHoursSince uses getLastTimeMs, hasNoCount and decrementCount use getCount and saveInt, and
 * setFlagAndStamp writes the flag and then calls updateTimestamp. resetIfNewDay reads getLastDate
 * and clears the flag through setFlagAndStamp.
 */
package com.xm.ark.adcore.utils.prefs;

import android.content.Context;

import com.wp.host.StringDecoder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import java.text.SimpleDateFormat;

/**
 * Stores ad state values (counters, flags and timestamps) in shared preferences.
 */
public class AdStateStore {
    /**
     * Stores System.currentTimeMillis(), so the saved value moves if the device clock is changed.
     */
    public static void saveTimeNow(Context context) {
        final long start = System.currentTimeMillis();
        new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).putLong(
                StringDecoder.decryptLabel(""),
                System.currentTimeMillis()
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public static void markNow(Context context) {
        final long start = System.currentTimeMillis();
        new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).putLong(
                StringDecoder.decryptLabel(""),
                System.currentTimeMillis()
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Called by setFlagAndStamp after each flag write, so every flag change is followed by a fresh
     * stamp.
     */
    public static void updateTimestamp(Context context) {
        final long start = System.currentTimeMillis();
        new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).putLong(
                StringDecoder.decryptLabel(""),
                System.currentTimeMillis()
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Clamps a negative stored value to 0, so that getHoursSince treats it as unset.
     */
    public static long getLastTimeMs(Context context) {
        final long start = System.currentTimeMillis();
        long ts = new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).getLong(
                StringDecoder.decryptLabel("")
        );
        long result = Math.max(ts, 0L);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Returns the whole hours since the stored stamp. For a stamp 2.5 hours old, diff is 9,000,000
     * ms, which gives 9000 s and then 2 hours.
     */
    public static int getHoursSince(Context context) {
        final long start = System.currentTimeMillis();
        long last = getLastTimeMs(context);
        // With no stamp the result is 0, the same as for a stamp less than an hour old.
        if (last <= 0) {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1703816604458L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return 0;
        }
        long now = System.currentTimeMillis();
        long diff = (now - last);
        long seconds = diff / 1000L;
        // The division truncates toward zero. If the clock was set back, diff is negative, and
        // -2.5 hours becomes -9000 s and then -2.
        int hours = (int) (seconds / 3600L);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return hours;
    }

    /**
     * Returns the stored value as read, with no clamping, unlike getLastTimeMs.
     */
    public static long getStoredTime(Context context) {
        final long start = System.currentTimeMillis();
        long tt = new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).getLong(
                StringDecoder.decryptLabel("")
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return tt;
    }

    public static long getStoredLong(Context context) {
        final long start = System.currentTimeMillis();
        long value = new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).getLong(
                StringDecoder.decryptLabel("")
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public static void saveInt(Context context, int val) {
        final long start = System.currentTimeMillis();
        new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).putInt(
                StringDecoder.decryptLabel(""),
                val
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    public static int getCount(Context context) {
        final long start = System.currentTimeMillis();
        int res = new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).getInt(
                StringDecoder.decryptLabel("")
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return res;
    }

    /**
     * Treats zero and any negative value as no count, because decrementCount can push the count
     * below zero.
     */
    public static boolean hasNoCount(Context context) {
        final long start = System.currentTimeMillis();
        boolean res = getCount(context) <= 0;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return res;
    }

    /**
     * Makes two separate writes, the flag first and then the stamp through updateTimestamp.
     */
    public static void setFlagAndStamp(Context context, boolean val) {
        final long start = System.currentTimeMillis();
        new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).putBoolean(
                StringDecoder.decryptLabel(""),
                val
        );
        updateTimestamp(context);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Returns false when no flag has been stored.
     */
    public static boolean getFlag(Context context) {
        final long start = System.currentTimeMillis();
        boolean flag = new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).getBoolean(
                StringDecoder.decryptLabel(""),
                false
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return flag;
    }

    public static void saveIntervalSeconds(Context context, int seconds) {
        final long start = System.currentTimeMillis();
        new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).putInt(
                StringDecoder.decryptLabel(""),
                seconds
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604457L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * A positive stored value such as 3600 is returned unchanged, while 0 or a negative value
     * becomes 86400.
     */
    public static int getIntervalSeconds(Context context) {
        final long start = System.currentTimeMillis();
        int val = new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).getInt(
                StringDecoder.decryptLabel("")
        );
        // Fall back to one day when no interval is stored
        if (val <= 0) {
            val = 24 * 60 * 60;
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return val;
    }

    public static long getLastDate(Context context) {
        final long start = System.currentTimeMillis();
        long value = new SharePrefenceUtils(context, StringDecoder.decryptLabel("")).getLong(
                StringDecoder.decryptLabel("")
        );
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    /**
     * Formats the stored date and the current time with the same pattern, and clears the flag when
     * the two strings differ.
     */
    public static void resetIfNewDay(Context context) {
        final long start = System.currentTimeMillis();
        long last = getLastDate(context);
        // A missing or non-positive date counts as a new day and clears the flag at once.
        if (last <= 0) {
            setFlagAndStamp(context, false);
        } else {
            // A bad pattern or a failed format is caught and ignored, which leaves the flag as it
            // was.
            try {
                SimpleDateFormat f = new SimpleDateFormat(StringDecoder.decryptLabel(""));
                String lastStr = f.format(last);
                String todayStr = f.format(System.currentTimeMillis());
                if (!lastStr.equals(todayStr)) {
                    setFlagAndStamp(context, false);
                }
            } catch (Exception ignored) {
            }
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Reads the count and writes it back minus one with no lower bound, so a count of 0 becomes -1
     * and hasNoCount stays true.
     */
    public static void decrementCount(Context context) {
        final long start = System.currentTimeMillis();
        int cnt = getCount(context);
        saveInt(context, cnt - 1);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Writes the current time only when the value read is zero or negative, so later calls keep a
     * positive value already in place.
     */
    public static void initTimeIfUnset(Context context) {
        final long start = System.currentTimeMillis();
        SharePrefenceUtils prefs = new SharePrefenceUtils(context, StringDecoder.decryptLabel(""));
        long now = prefs.getLong(
                StringDecoder.decryptLabel("")
        );
        if (now <= 0) {
            prefs.putLong(StringDecoder.decryptLabel(""), System.currentTimeMillis());
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604458L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
