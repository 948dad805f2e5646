/*
 * Static helpers for Sensors Data common properties: the OS name, the screen size in its natural
 * orientation, and two ways of copying keys from one JSONObject into another.
 */
package com.xm.ark.sensorsdata;

import android.view.Surface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * 神策数据公共属性与 JSON 合并的工具
 */
public final class StatisticsDataAUtils {

    private StatisticsDataAUtils() {
    }

    public static String getOsName() {
        return "Android";
    }

    /**
     * 屏幕自然方向（竖屏）下的宽度
     */
    public static int getScreenWidth(int rotation, int width, int height) {
        // Rotations 0 and 180 keep the sizes, while 90 and 270 swap the axes, so width 1920 and
        // height 1080 at ROTATION_90 give a width of 1080.
        return isNaturalRotation(rotation) ? width : height;
    }

    /**
     * 屏幕自然方向（竖屏）下的高度
     */
    public static int getScreenHeight(int rotation, int width, int height) {
        return isNaturalRotation(rotation) ? height : width;
    }

    private static boolean isNaturalRotation(int rotation) {
        return rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180;
    }

    /**
     * 把 source 的每个属性写进 dest，同名的覆盖
     */
    public static void mergeJSONObject(JSONObject source, JSONObject dest) throws JSONException {
        // A null source does nothing, while a JSONException from put reaches the caller.
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            dest.put(key, source.get(key));
        }
    }

    /**
     * 把 source 的属性追加进 dest：两边都是数组时接在后面，否则写入
     */
    public static void appendJSONObject(JSONObject source, JSONObject dest) {
        // Unlike mergeJSONObject, source must not be null. Arrays are joined only when both sides
        // hold one, and the values are added in place to dest's own array: dest {"a":[1]} with
        // source {"a":[2,3],"b":1} gives {"a":[1,2,3],"b":1}.
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                Object value = source.get(key);
                JSONArray target = dest.optJSONArray(key);
                if (value instanceof JSONArray && target != null) {
                    JSONArray values = (JSONArray) value;
                    for (int i = 0; i < values.length(); i++) {
                        target.put(values.get(i));
                    }
                } else {
                    dest.put(key, value);
                }
            } catch (JSONException e) {
                // A key that fails is logged and skipped, and the remaining keys are still copied.
                e.printStackTrace();
            }
        }
    }
}
