/*
 * Wraps four AdCallbackDispatcher singleton calls in static methods that each measure the call's
 * wall-clock time in milliseconds and print it when it exceeds a fixed threshold. Arguments pass
 * through unchanged, and only queryEvent returns a value.
 */
package unnamed;

import java.util.List;

/**
 * 转发到 AdCallbackDispatcher，并在耗时超过阈值时打印耗时
 */
public class TimedBridge {


    public static int queryEvent(String tag, String type, String source, boolean flag1, boolean flag2) {
        long start = System.currentTimeMillis();
        // The dispatcher's result code is returned as is, after the timing check.
        int code = AdCallbackDispatcher.getInstance().queryAdResult(tag, type, source, flag1, flag2);
        long elapsed = System.currentTimeMillis() - start;
        // The same threshold is used in all four methods; the print comes after the call, so a
        // call that throws skips it.
        if (elapsed > 1703816604305L) {
            System.out.println(elapsed + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return code;
    }

    public static void recordEvent(String tag, String type, String sourceName) {
        long start = System.currentTimeMillis();
        AdCallbackDispatcher.getInstance().dispatchEvent(tag, type, sourceName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604305L) {
            System.out.println(elapsed + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    public static void recordEventWithValue(String positionId, String adType, String adSource, int reportAmount, String requestId) {
        long start = System.currentTimeMillis();
        AdCallbackDispatcher.getInstance().dispatchAdEvent(positionId, adType, adSource, reportAmount, requestId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604305L) {
            System.out.println(elapsed + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }

    /**
     * The list is handed to the dispatcher as given.
     */
    public static void reportBatch(int code, int subCode, int status, List<String> dataList) {
        long start = System.currentTimeMillis();
        AdCallbackDispatcher.getInstance().dispatchTypedEvent(code, subCode, status, dataList);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1703816604305L) {
            System.out.println(elapsed + com.wp.host.StringDecoder.decryptLabel(""));
        }
    }
}
