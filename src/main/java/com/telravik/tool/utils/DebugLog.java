/*
 * Gates a set of static logging helpers behind one process-wide switch, which setEnabled sets from
 * a build flag or a device check. Each public method first tests that switch. callerTag builds a
 * tag from the calling class, method and line number, with the shared tag field put in front when
 * it is set. The multi-line variants pass text through splitLines, which pretty-prints JSON
 * objects or arrays before splitting them into lines, so one call can emit a framed block of rows.
 */
package com.telravik.tool.utils;

import android.text.TextUtils;
import android.util.Log;

import com.wp.host.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DebugLog {
    /**
     * Shared by every log method; it stays false until setEnabled is called, so nothing is logged
     * before then.
     */
    private static boolean enabled;
    /**
     * Optional prefix that callerTag puts before every generated tag when it is non-empty; since
     * it is public and static, a change affects all later calls from any thread.
     */
    public static String tag = "";

    public static void setEnabled(boolean build) {
        // When build is true the || short-circuits and the device check is skipped; otherwise
        // every call starts an external process.
        enabled = build || isDeviceRooted();
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void logKeyValueSilently(String key, String value) {
        if (enabled) {

        }
    }

    public static void logTaggedPair(String key, String value) {
        if (enabled) {

        }
    }

    public static void logFatal(String message) {
        if (enabled) Log.wtf(callerTag(), message);
    }

    public static void logFailure(String message, Throwable throwable) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logException(String message, Throwable throwable) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logCritical(String message, Throwable throwable) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logWtf(String message, Throwable throwable) {
        if (enabled) Log.wtf(callerTag(), message, throwable);
    }

    public static void logError(String message, Throwable throwable) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logWarning(String message, Throwable throwable) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logNotice(String message) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logInfo(String message) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logDebug(String message) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logVerbose(String message) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logTrace(String message) {
        if (enabled) {
            callerTag();
        }
    }

    public static void logLinesWtf(String text) {
        if (enabled) {

            // The tag is computed once so that the header, every row and the footer share the same
            // caller tag.
            String tag = callerTag();
            String[] lines = splitLines(text);

            // A header row and a footer row frame the block, and each line gets the same decoded
            // prefix, so text that splits into three lines produces five Log.wtf calls.
            Log.wtf(tag, StringDecoder.decode(""));
            for (String line : lines) {
                Log.wtf(tag, StringDecoder.decode("") + line);
            }
            Log.wtf(tag, StringDecoder.decode(""));
        }
    }

    public static void logLinesError(String text) {
        if (enabled) {
            callerTag();
            String[] lines = splitLines(text);
            StringDecoder.decode("");
            for (String line : lines) {
                String row = StringDecoder.decode("") + line;
            }
            StringDecoder.decode("");
        }
    }

    public static void logLinesWarning(String text) {
        if (enabled) {
            callerTag();
            String[] lines = splitLines(text);
            StringDecoder.decode("");
            for (String line : lines) {
                String row = StringDecoder.decode("") + line;
            }
            StringDecoder.decode("");
        }
    }

    public static void logLinesInfo(String text) {
        if (enabled) {
            callerTag();
            String[] lines = splitLines(text);
            StringDecoder.decode("");
            for (String line : lines) {
                String row = StringDecoder.decode("") + line;
            }
            StringDecoder.decode("");
        }
    }

    public static void logLinesDebug(String text) {
        if (enabled) {
            callerTag();
            String[] lines = splitLines(text);
            StringDecoder.decode("");
            for (String line : lines) {
                String row = StringDecoder.decode("") + line;
            }
            StringDecoder.decode("");
        }
    }

    public static void logLinesVerbose(String text) {
        if (enabled) {
            callerTag();
            String[] lines = splitLines(text);
            StringDecoder.decode("");
            for (String line : lines) {
                String row = StringDecoder.decode("") + line;
            }
            StringDecoder.decode("");
        }
    }

    private static String[] splitLines(String text) {
        try {
            // if it is JSON, prettify it.
            if (text.startsWith(StringDecoder.decode(""))) {
                text = new JSONObject(text).toString(4);
            } else if (text.startsWith(StringDecoder.decode(""))) {
                text = new JSONArray(text).toString(4);
            }
        } catch (JSONException ex) {
            // swallow.  just split whatever we got into lines.
        }

        // When the property is absent, the code falls back to a newline; split treats the
        // separator as a regular expression and drops trailing empty strings, so text that ends in
        // a separator gives no final blank element.
        final String lineSeparator = System.getProperty(StringDecoder.decode(""));
        String[] lines = text.split(lineSeparator == null ? "\n" : lineSeparator);
        return lines;
    }

    private static String callerTag() {
        // The fixed index 4 counts the frames between the stack query and the code that called the
        // public log method. It holds only when a log method calls callerTag directly, and any
        // extra helper level in between shifts the reported caller.
        StackTraceElement caller = Thread.currentThread().getStackTrace()[4];
        String str = caller.getClassName();

        // Keeps the part after the last decoded delimiter; if the delimiter is absent, lastIndexOf
        // returns -1, and the +1 makes the whole class name the result.
        String callerClassName = str.substring(str.lastIndexOf(StringDecoder.decode("")) + 1);
        String callerMethodName = caller.getMethodName();
        int callerLineNumber = caller.getLineNumber();

        // The decoded pattern receives the class name, method name and line number in that order;
        // the line number is negative when the frame has no line information.
        String tag = String.format(StringDecoder.decode(""), callerClassName, callerMethodName, callerLineNumber);
        if (!TextUtils.isEmpty(DebugLog.tag)) {
            tag = DebugLog.tag + StringDecoder.decode("") + tag;
        }

        return tag;
    }

    public static boolean isDeviceRooted() {
        try {
            // Returns true only when the first line the command prints equals the decoded expected
            // text. A null first line, meaning no output, compares unequal, and any exception
            // while starting or reading the process is printed and gives false.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            InputStreamReader inputStream = new InputStreamReader(process.getInputStream());
            BufferedReader input = new BufferedReader(inputStream);

            String result = input.readLine();
            return StringDecoder.decode("").equals(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * log and print are aliases that forward both arguments unchanged to logTaggedPair.
     */
    public static void log(String tag, String message) {
        logTaggedPair(tag, message);
    }

    public static void print(String tag, String message) {
        logTaggedPair(tag, message);
    }

    /**
     * Forwarding through logNotice adds a stack frame, so the fixed index in callerTag reaches one
     * frame less far up the caller chain than it does for a direct logNotice call.
     */
    public static void logFine(String message) {
        logNotice(message);
    }
}
