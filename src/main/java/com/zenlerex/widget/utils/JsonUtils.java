/*
 * Wraps Gson conversions so that failures come back as null, making a fresh Gson on each call.
 * parseJson and fromJson2 first look for any character above a space; for null or blank text they
 * return null without calling Gson. The other methods pass their input straight to Gson.
 */
package com.zenlerex.widget.utils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public final class JsonUtils {

    public static final JsonUtils INSTANCE = new JsonUtils();

    private JsonUtils() {}

    public static boolean equalsSafe(Object a, Object b) {
        // Two nulls count as equal; otherwise a's equals decides.
        return a == null ? b == null: a.equals(b);
    }

    public final Map<String, Object> fromJsonToMap(String jsonString) {
        try {
            // Only JsonSyntaxException becomes null here; any other exception from Gson reaches
            // the caller.
            return (Map)((new Gson()).fromJson(jsonString, (new JsonUtils.MapTypeToken()).getType()));
        } catch (JsonSyntaxException ex) {
            return null;
        }
    }

    public final <T> T fromJsonType(String jsonString, Type token) {
        try {
            // Any exception, including a type mismatch, yields null.
            return (new Gson()).fromJson(jsonString, token);
        } catch (Exception ex) {
            return null;
        }

    }
    public final Object parseJson(String json, Type token) {
        Object result;
        if (json != null) {
            try {
                boolean startFromLeft = false;
                // The loop skips blank characters from the left until it finds a non-blank one,
                // then switches to trimming from the right end. Any character at or below a space
                // counts as blank.
                int startIndex = 0, endIndex = json.length() - 1;
                while (startIndex <= endIndex) {
                    boolean condition = compareInts(startFromLeft ? json.charAt(endIndex) : json.charAt(startIndex), ' ') <= 0;
                    if (!startFromLeft) {
                        if (!condition) startFromLeft = true;
                        else startIndex++;
                    } else {
                        if (condition) endIndex--;
                        else break;
                    }
                }
                // For "  \n" the left scan runs past the end, the slice is empty and null is
                // returned; otherwise Gson parses the untrimmed json.
                result = !equalsSafe("", json.subSequence(startIndex, endIndex + 1).toString()) ? (new Gson()).fromJson(json, token) : null;
            } catch (Exception ex) {
                ex.printStackTrace();
                result = null;
            }
        } else {
            result = null;
        }

        return result;
    }

    public final <T> T fromJson2(String json, Class<T> clazz) {
        Object result;
        if (json != null) {
            try {
                boolean startFromLeft = false;
                int startIndex = 0, endIndex = json.length() - 1;
                while (startIndex <= endIndex) {
                    boolean condition = compareInts(startFromLeft ? json.charAt(endIndex) : json.charAt(startIndex), ' ') <= 0;
                    if (!startFromLeft) {
                        if (!condition) startFromLeft = true;
                        else startIndex++;
                    } else {
                        if (condition) endIndex--;
                        else break;
                    }
                }
                // Uses the same blank check as parseJson; the unchecked cast to T relies on Gson
                // having built an instance of clazz.
                result = !equalsSafe("", json.subSequence(startIndex, endIndex + 1).toString()) ? (new Gson()).fromJson(json, clazz) : null;
            } catch (Exception ex) {
                ex.printStackTrace();
                result = null;
            }

        } else {
            result = null;
        }

        return (T) result;
    }

    public final String toJson2(Object value) {
        String result;
        try {
            // Any exception gives null; a null value is written by Gson as the text null.
            result = (new Gson()).toJson(value);
        } catch (Exception ex) {
            result = null;
        }
        return result;
    }
    public final String toJsonWithType(Object value, Type token) {
        String result;
        try {

            // The explicit type lets Gson serialize generic values by their declared type instead
            // of their runtime class.
            result = (new Gson()).toJson(value, token);
        } catch (Exception ex) {
            result = null;
        }

        return result;
    }

    /**
     * Returns -1, 0 or 1; the JSON helpers use it to compare a character's code with that of a
     * space.
     */
    public static int compareInts(int a, int b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }

    /**
     * Subclassing TypeToken captures Map<String, ?> so that Gson can read the generic type at
     * runtime.
     */
    public static final class MapTypeToken extends TypeToken<Map<String, ? extends Object>> {
        MapTypeToken() {}
    }
}
