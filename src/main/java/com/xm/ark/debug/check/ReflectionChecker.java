/*
 * Looks up a class by a decoded name, and if it is absent records a missing warning and stops.
 * Otherwise it calls a no-argument method on that class by reflection and records the returned
 * String as a warning. It then passes its own message to reportMessage, which records it as a
 * failure with the suffix appended. The title, suffix and message come from decoded labels instead
 * of BaseChecker's empty defaults.
 */
package com.xm.ark.debug.check;

import android.content.Context;

import com.wp.host.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ReflectionChecker extends BaseChecker {

    ReflectionChecker(BaseChecker parent) {
        super(parent);
    }

    @Override
    String getSuffix() {
        long currentTimeMillis = System.currentTimeMillis();
        String suffix = StringDecoder.decryptLabel("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604503L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        return suffix;
    }

    @Override
    String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        String message = StringDecoder.decryptLabel("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604503L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        return message;
    }

    @Override
    public void report(Context context) {
        Class<?> clazz;
        long currentTimeMillis = System.currentTimeMillis();
        try {
            clazz = Class.forName(StringDecoder.decryptLabel(""));
        } catch (ClassNotFoundException e) {
            // reportMissing uses this class's getSuffix override, so the warning carries the
            // suffix when it is non-empty.
            reportMissing(getTitle());
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604503L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
            }
            return;
        }
        try {
            // A missing method or a failed invoke is swallowed and only skips this warning, so
            // reportMessage below still runs.
            Method method = clazz.getDeclaredMethod(StringDecoder.decryptLabel(""));
            String invoke = (String) method.invoke(clazz);
            addWarning(getTitle(), invoke);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException unused) {
        }
        // This runs whether or not the reflective call succeeded; an empty message would record
        // nothing.
        reportMessage(getMessage());
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703816604503L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String title = StringDecoder.decryptLabel("");
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604503L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        return title;
    }

}
