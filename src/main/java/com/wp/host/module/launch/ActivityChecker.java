/*
 * Decides whether an activity is accepted by calling a static method found by reflection, and
 * caches the answer per class name. isAccepted asks only for activities whose canonical name
 * contains the app's package name and returns false for any other activity. It keeps each boolean
 * result in a static map, so later calls for the same class skip reflection. isAcceptedWithName
 * adds a second test: the activity's local class name must also contain a decoded label.
 */
package com.wp.host.module.launch;

import android.app.Activity;

import com.wp.host.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ActivityChecker {
    /**
     * A plain HashMap with no locking, keyed by canonical class name; only successful lookups are
     * stored.
     */
    private static final Map<String, Boolean> cache = new HashMap<>();

    public static boolean isAccepted(Activity activity) {
        String canonicalName = activity.getClass().getCanonicalName();
        if (canonicalName.contains(activity.getPackageName())) {
            if (!cache.containsKey(canonicalName)) {
                try {
                    Class<?> clazz = Class.forName(StringDecoder.decryptLabel(""));
                    Method method = clazz.getMethod(StringDecoder.decryptLabel(""), Activity.class);
                    boolean result = (Boolean) method.invoke(null, activity);
                    //放入缓存
                    cache.put(canonicalName, result);
                    return result;
                } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
                    e.printStackTrace();
                    // Nothing is cached on failure, so the reflective lookup is tried again on the
                    // next call for that class.
                    return false;
                }
            } else {
                return cache.get(canonicalName);
            }
        } else {
            return false;
        }
    }

    public static boolean isAcceptedWithName(Activity activity) {
        if (!isAccepted(activity)) {
            return false;
        }
        String localClassName = activity.getLocalClassName();
        return localClassName.contains(StringDecoder.decryptLabel(""));
    }
}
