/*
 * Date helpers built on SimpleDateFormat and on millisecond arithmetic. Each formatting or parsing
 * method creates its own SimpleDateFormat from a pattern returned by StringDecoder.decrypt2, so no
 * formatter instance is shared between calls. The remaining methods work directly on epoch
 * milliseconds or on strings.
 */
package com.telravik.tool.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.wp.host.StringDecoder;

public class DateUtils2 {
    public static Date parseDate(final String pattern) {
        SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
        // Parsing through a ParsePosition returns null on failure instead of throwing
        // ParseException.
        return datetimeFormat.parse(pattern, new ParsePosition(0));
    }    //将long转换为指定格式的日期
    public static String formatDate(long dateLong) {
        SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
        return datetimeFormat.format(new Date(dateLong));
    }

    public static String formatDate(Date date) {
        SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
        return datetimeFormat.format(date);

    }
    public static String formatNow() {

        Date date = new Date();
        SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
        return datetimeFormat.format(date);

    }

    public static Date parseDateInt(int time) {
        try {
            SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
            // The int is parsed as its decimal text; on a ParseException the trace is printed and
            // null is returned.
            return datetimeFormat.parse(String.valueOf(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isNowBetween(String start,String end){
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decrypt2(""));
        String now = format.format(new Date());

            // Formatted strings are compared lexicographically, with both ends inclusive, so start
            // and end must use the same pattern as now.
            if (now.compareTo(start) >= 0  && now.compareTo(end) <=0){
                return true;
            }

        return false;
    }

    /**
     *
     * 判断两个日期所表示的日如果相同，则返回value为true，否则返回value为false
     */
    public static boolean isSameDay(long date1,long date2){
        boolean value=false;

        SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
        // Two times match only when their formatted strings are identical.
        String date1Str=datetimeFormat.format(date1);
        String date2Str=datetimeFormat.format(date2);

        if(date1Str.equals(date2Str))
            value=true;

        return value;
    }

    //将当前时间转换为指定格式的日期
    public static String formatCurrentTime(){
        Date date = new Date();
        SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
        return datetimeFormat.format(date);
    }

    //将指定日期转化为 TimeMillions
    public static long parseTimeMillis(String dateStr) {
        SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
        Date date = datetimeFormat.parse(dateStr, new ParsePosition(0));
        // Unparseable input yields 0 rather than an exception.
        return date == null ? 0 : date.getTime();
    }

    //获取TimeMillions 中 分 部分
    public static String getMinuteOfHour(long timeMillis) {
        long dayMills = 1000 * 60 * 60 * 24;
        long hourMills = 1000 * 60 * 60;
        long minuteMills = 1000 * 60;


        // Strips whole days and then whole hours from epoch milliseconds, with no time-zone
        // offset. 3,723,000 ms (1 h 2 min 3 s) leaves 123,000 ms, which gives "2".
        long dayOfhour = timeMillis - (timeMillis / dayMills) * dayMills;
        long minute = dayOfhour - (dayOfhour / hourMills) * hourMills;
        return minute / minuteMills + "";
    }

    public static int daysBetween(Date date1, Date date2) {
        // Integer division truncates toward zero, so 36 hours counts as 1 day; a negative result
        // means date2 is earlier.
        return (int) ((date2.getTime() - date1.getTime()) / (24 * 3600 * 1000));
    }
    public static String getDatePart(String datetime){
        // Keeps only the text before the first space; a string without a space is returned whole.
        String[] dateArray = datetime.split(" ");
        return dateArray[0];
    }
    public static String currentDateString(){
        Date date = new Date();
        SimpleDateFormat datetimeFormat = new SimpleDateFormat(StringDecoder.decrypt2(""));
        return datetimeFormat.format(date);
    }
}
