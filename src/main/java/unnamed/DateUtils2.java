/*
 * Formats and compares dates through SimpleDateFormat instances cached per pattern, with one
 * instance per thread. Each public method resolves a pattern, using DEFAULT_PATTERN when the
 * pattern is empty, and gets a formatter from getDateFormat. When no formatter can be built or the
 * input can't be formatted or parsed, it returns an empty string or false instead of throwing.
 * Every method times itself with System.currentTimeMillis and prints the elapsed milliseconds with
 * a decoded label when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import com.wp.host.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils2 {

    public static final String DEFAULT_DATE_PATTERN = StringDecoder.decryptLabel("");

    /**
     * Used when a caller passes a null or empty pattern, and by formatDate, formatDefault and both
     * reference-date checks; its text is decoded at class load.
     */
    public static final String DEFAULT_PATTERN = StringDecoder.decryptLabel("");

    /**
     * Maps a pattern to a ThreadLocal so that each thread gets its own SimpleDateFormat, since
     * that class is not thread-safe. The key is the pattern alone: the locale given on the call
     * that first creates an entry is captured by that ThreadLocal and used for every thread's
     * formatter of that pattern. All access happens inside the synchronized getDateFormat.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap();

    /**
     * Synchronized on the class so that lookups and inserts into the plain HashMap cannot race.
     */
    private static synchronized SimpleDateFormat getDateFormat(String pattern, final Locale locale) {

        long startTime = System.currentTimeMillis();

        ThreadLocal<SimpleDateFormat> sdfThreadLocal = formatCache.get(pattern);
        if (sdfThreadLocal == null) {
            // initialValue runs once per thread, on that thread's first get(), and builds a
            // formatter from the captured pattern and locale.
            sdfThreadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                protected SimpleDateFormat initialValue() {
                    long initStartTime = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = createFormat();
                    long initElapsed = System.currentTimeMillis() - initStartTime;
                    if (initElapsed > 1703816604532L) {
                        System.out.println(initElapsed + StringDecoder.decryptLabel(""));
                    }
                    return simpleDateFormat;
                }

                protected SimpleDateFormat createFormat() {
                    long createStartTime = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = null;
                    try {
                        // A null locale falls back to Locale.getDefault(). An invalid pattern
                        // makes the constructor throw; the exception is caught so that the thread
                        // gets null instead.
                        simpleDateFormat = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                        simpleDateFormat = null;
                    }
                    long createElapsed = System.currentTimeMillis() - createStartTime;
                    if (createElapsed > 1703816604532L) {
                        System.out.println(createElapsed + StringDecoder.decryptLabel(""));
                    }
                    return simpleDateFormat;
                }
            };
            // This get() builds the current thread's formatter. The ThreadLocal is cached only
            // when that formatter is not null, so a pattern that fails is rebuilt, and fails
            // again, on every call rather than being stored.
            if (sdfThreadLocal.get() != null) formatCache.put(pattern, sdfThreadLocal);
        }

        // On a cache hit, this is where a new thread's formatter is first built. The result may be
        // null if the pattern could not be built.
        SimpleDateFormat format = sdfThreadLocal.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604532L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return format;
    }

    /**
     * Uses DEFAULT_PATTERN with the given locale. A null locale means the default locale, but only
     * when no formatter for that pattern is cached yet.
     */
    public static String formatDate(Date date, Locale locale) {
        long startTime = System.currentTimeMillis();
        String formatted = formatDateInLocale(date, DEFAULT_PATTERN, locale);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604533L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return formatted;
    }

    /**
     * Uses the default locale; an empty pattern is replaced further down, in formatDateInLocale.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        long startTime = System.currentTimeMillis();
        String formatted = formatDateInLocale(date, pattern, Locale.getDefault());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604533L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return formatted;
    }

    public static String formatDateInLocale(Date date, String pattern, Locale locale) {

        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so either falls back to DEFAULT_PATTERN.
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }

        SimpleDateFormat sdf = getDateFormat(pattern, locale);
        if (sdf == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604533L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            // No formatter could be built for this pattern, so the caller gets an empty string.
            return "";
        } else {
            String formatDate = "";
            try {
                // If format rejects its argument with IllegalArgumentException, the result stays
                // the empty string.
                formatDate = sdf.format(date);
            } catch (IllegalArgumentException illegalArgumentException) {
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604533L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return formatDate;
        }
    }

    /**
     * Same flow as formatDateInLocale, but with the default locale and a timestamp in epoch
     * milliseconds. The long is boxed, and DateFormat.format(Object) accepts a Number as
     * milliseconds; for example, 0 formats as the epoch instant in the default time zone.
     */
    public static String formatTime(long time, String pattern) {

        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(pattern)) {
            pattern = DEFAULT_PATTERN;
        }

        SimpleDateFormat sdf = getDateFormat(pattern, Locale.getDefault());
        if (sdf == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604532L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return "";
        } else {
            String formatDate = "";
            try {
                formatDate = sdf.format(time);
            } catch (IllegalArgumentException illegalArgumentException) {

            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604533L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return formatDate;
        }
    }

    public static String formatDefault(Date date) {

        long startTime = System.currentTimeMillis();
        // Equivalent to formatDateWithPattern with DEFAULT_PATTERN, which means the default
        // locale.
        String formatDefault = formatDateWithPattern(date, DEFAULT_PATTERN);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604533L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return formatDefault;
    }

    public static boolean isAfterReferenceDate(Date date) {

        long startTime = System.currentTimeMillis();
        boolean after = false;
        try {
            // Parses a decoded reference date with the default pattern and reports whether date is
            // strictly later. A reference that fails to parse leads to false.
            after = date.after(getDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decryptLabel("")));
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604533L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604533L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return after;
    }

    /**
     * Returns true only when the reference date parsed from a decoded string lies strictly before
     * time. For example, with a reference of 1000 ms, a time of 1001 gives true and a time of 1000
     * gives false. A parse failure gives false.
     */
    public static boolean isDateBefore(long time) {

        long startTime = System.currentTimeMillis();
        boolean isDateAfter = false;
        try {

            Date parseDate = getDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(StringDecoder.decryptLabel(""));
            if (parseDate == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604533L) {
                    System.out.println(elapsed + StringDecoder.decryptLabel(""));
                }
                return false;
            }

            isDateAfter = parseDate.getTime() < time;
        } catch (ParseException e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604533L) {
                System.out.println(elapsed + StringDecoder.decryptLabel(""));
            }
            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604533L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return isDateAfter;
    }


}
