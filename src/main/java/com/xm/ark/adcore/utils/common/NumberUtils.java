/*
 * Static number helpers with no shared state. They test whether a string holds only digits, pass a
 * double through String.format with a pattern from StringDecoder, format a byte size by dividing
 * by 1024 until the value falls below 1, find the largest value in an int array, and round to one
 * decimal place. Each method wraps its body in the same elapsed-time check and prints only above a
 * fixed threshold.
 */
package com.xm.ark.adcore.utils.common;

import java.math.BigDecimal;

import com.wp.host.StringDecoder;

public class NumberUtils {

    /**
     * null returns false, but an empty string never enters the loop and returns true.
     */
    public static boolean isDigitsOnly(String str) {
        long arkInjectTime = System.currentTimeMillis();
        if (str == null) {
            long arkRunTime = System.currentTimeMillis()-arkInjectTime;
            if(arkRunTime>1703816604459L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            return false;
        }
        int i = 0;
        while (i < str.length()) {
            // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0 to 9.
            if (!Character.isDigit(str.charAt(i))) {
            long arkRunTime = System.currentTimeMillis()-arkInjectTime;
            if(arkRunTime>1703816604459L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
                return false;
            }
            i++;
        }
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604459L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return true;
    }

    public static String formatDouble(double progress) {
        long arkInjectTime = System.currentTimeMillis();
        // Output depends entirely on the decoded pattern and on the default locale that
        // String.format uses.
        String res = String.format(StringDecoder.decryptLabel(""), progress);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res;
    }

    public static String formatDoubleText(double progress) {
        long arkInjectTime = System.currentTimeMillis();
        String res = String.format(StringDecoder.decryptLabel(""), progress);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res;
    }

    public static String formatFileSize(double fileSize, int point) {
        long arkInjectTime = System.currentTimeMillis();
        // Each failed below-1 test divides result by 1024 again, and the branch that succeeds
        // formats fileSize in the matching unit. Example: 3,500,000 gives 3417.97, then 3.34, then
        // 0.0033, so the third branch formats 3500000/1024/1024 = 3.3379, which is "3.34" with
        // point 2.
        double result = fileSize / 1024;
        if (result < 1) {
            // Below 1024 the raw double is concatenated without rounding and point is ignored, so
            // 512 gives "512.0" plus the suffix.
            String res = fileSize + StringDecoder.decryptLabel("");
            long arkRunTime = System.currentTimeMillis()-arkInjectTime;
            if(arkRunTime>1703816604459L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            return res;
        }
        result = result / 1024;
        if (result < 1) {

            // Passing through Double.toString gives BigDecimal the shortest decimal form, so
            // HALF_UP rounds the printed value rather than the exact binary expansion.
            String res = new BigDecimal(Double.toString(fileSize / 1024)).setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decryptLabel("");
            long arkRunTime = System.currentTimeMillis()-arkInjectTime;
            if(arkRunTime>1703816604459L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            return res;
        }
        result = result / 1024;
        if (result < 1) {

            String res = new BigDecimal(Double.toString(fileSize / 1024 / 1024)).setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decryptLabel("");
            long arkRunTime = System.currentTimeMillis()-arkInjectTime;
            if(arkRunTime>1703816604459L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            return res;
        }
        result = result / 1024;
        if (result < 1) {

            String res = new BigDecimal(Double.toString(fileSize / 1024 / 1024 / 1024)).setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decryptLabel("");
            long arkRunTime = System.currentTimeMillis()-arkInjectTime;
            if(arkRunTime>1703816604459L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            return res;
        } else {
            // Reached when fileSize/1024^4 is at least 1. result already holds that quotient and
            // is passed to BigDecimal directly, without Double.toString.
            String res = new BigDecimal(result).setScale(point, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decryptLabel("");
            long arkRunTime = System.currentTimeMillis()-arkInjectTime;
            if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
            return res;
        }
    }

    public static int maxOf(int[] intArray){
        long arkInjectTime = System.currentTimeMillis();
        // Index 0 is read first, so an empty array throws ArrayIndexOutOfBoundsException and a
        // null array throws NullPointerException.
        int maxValue=intArray[0];
        for (int i : intArray) {
            if (i > maxValue) {
                maxValue = i;
            }
        }
            long arkRunTime = System.currentTimeMillis()-arkInjectTime;
            if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return maxValue;
    }

    public static String formatDoubleLabel(double progress) {
        long arkInjectTime = System.currentTimeMillis();
        String res = String.format(StringDecoder.decryptLabel(""), progress);
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res;
    }

    public static double roundToOneDecimal(double value) {
        long arkInjectTime = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value: 2.25 is exact and rounds up to 2.3,
        // but a value stored just below a half rounds down.
        final double res=new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
        long arkRunTime = System.currentTimeMillis()-arkInjectTime;
        if(arkRunTime>1703816604460L) System.out.println(arkRunTime+StringDecoder.decryptLabel(""));
        return res;
    }
}
