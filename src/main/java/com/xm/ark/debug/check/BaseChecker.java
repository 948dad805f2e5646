/*
 * Base for debug checkers arranged as a tree: each checker has an optional parent, and every add
 * method forwards to that parent until it reaches the root, which alone owns the result lists.
 * Subclasses implement report to inspect something and record results. They may override
 * getSuffix, getMessage and getTitle to shape the text used by reportMessage and reportMissing.
 * loadAdInfo reads two static fields of a named class by reflection and returns null on any
 * failure, which callers treat as absent.
 */
package com.xm.ark.debug.check;

import android.content.Context;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdVersionInfos;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

abstract class BaseChecker {

    /**
     * Null marks the root, and a non-null parent means results are handed upward.
     */
    private final BaseChecker parent;

    /**
     * These lists are only created on the root; on a child they stay null and are never touched,
     * because every add method forwards when a parent is set.
     */
    List<CheckResult> warnings;
    List<CheckResult> failures;
    List<CheckResult> infos;

    BaseChecker(BaseChecker parent) {
        this.parent = parent;
        if (parent == null) {
            warnings = new ArrayList<>();
            failures = new ArrayList<>();
            infos = new ArrayList<>();
        }
    }

    /**
     * The recursion climbs parent links, so a failure added by a deeply nested checker lands in
     * the single root failures list.
     */
    void addFailure(String title, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseChecker baseChecker = this.parent;
        if (baseChecker == null) {
            CheckResult checkResult = new CheckResult();
            checkResult.title = title;
            checkResult.message = message;
            this.failures.add(checkResult);
        } else {
            baseChecker.addFailure(title, message);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604502L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }

    }

    void addWarning(String title, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseChecker baseChecker = this.parent;
        if (baseChecker == null) {
            CheckResult checkResult = new CheckResult();
            checkResult.title = title;
            checkResult.message = message;
            this.warnings.add(checkResult);
        } else {
            baseChecker.addWarning(title, message);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604502L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * Both fields are read with a null receiver, so they must be static fields of the named class.
     */
    AdVersionInfos.VersionInfo loadAdInfo(String className) {
        long currentTimeMillis = System.currentTimeMillis();
        AdVersionInfos.VersionInfo versionInfo = new AdVersionInfos.VersionInfo();
        try {
            Class<?> cls = Class.forName(className);
            Field declaredField = cls.getDeclaredField(StringDecoder.decryptLabel(""));
            Field declaredField2 = cls.getDeclaredField(StringDecoder.decryptLabel(""));
            declaredField.setAccessible(true);
            declaredField2.setAccessible(true);
            Object obj = declaredField.get(null);
            Object obj2 = declaredField2.get(null);
            // These casts unbox an Integer and take a String; a null value or a wrong type throws,
            // and the catch turns that into a null result.
            versionInfo.versionCode = (Integer) obj;
            versionInfo.versionName = (String) obj2;
        } catch (Exception unused) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604502L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703816604502L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decryptLabel(""));
        }
        return versionInfo;
    }

    /**
     * The default suffix is empty, so reportMessage and reportMissing take their unsuffixed branch
     * unless a subclass overrides this.
     */
    String getSuffix() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604502L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        return "";
    }

    /**
     * A null or empty message is ignored; otherwise a failure titled by getTitle is recorded, with
     * a label and the suffix appended when getSuffix is non-empty.
     */
    void reportMessage(String message) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(message)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1703816604502L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
            }
            return;
        }
        // getSuffix is called twice on the suffixed path, so an override should return the same
        // value on each call.
        if (TextUtils.isEmpty(getSuffix())) {
            addFailure(getTitle(), message);
        } else {
            addFailure(getTitle(), message + StringDecoder.decryptLabel("") + getSuffix());
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1703816604502L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decryptLabel(""));
        }
    }

    void addInfo(String title, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseChecker baseChecker = this.parent;
        if (baseChecker == null) {
            CheckResult checkResult = new CheckResult();
            checkResult.title = title;
            checkResult.message = message;
            this.infos.add(checkResult);
        } else {
            baseChecker.addInfo(title, message);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604502L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }

    }

    /**
     * The default message is empty, which makes reportMessage record nothing.
     */
    String getMessage() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604502L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        return "";
    }

    /**
     * A missing component is recorded as a warning, not a failure, and the suffix is appended when
     * one exists.
     */
    void reportMissing(String title) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(getSuffix())) {
            addWarning(title, StringDecoder.decryptLabel(""));
        } else {
            addWarning(title, StringDecoder.decryptLabel("") + getSuffix());
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604502L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * The default returns false, meaning nothing outdated was shown; AdVersionChecker overrides
     * it.
     */
    public boolean showOutdatedToast(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604502L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        return false;
    }

    /**
     * Unlike addInfo, this sets an explicit level, yet both store into infos, so their entries
     * share one list.
     */
    void addEntry(String title, int level, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        BaseChecker baseChecker = this.parent;
        if (baseChecker == null) {
            CheckResult checkResult = new CheckResult();
            checkResult.title = title;
            checkResult.level = level;
            checkResult.message = message;
            this.infos.add(checkResult);
        } else {
            baseChecker.addEntry(title, level, message);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604502L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
    }

    public abstract void report(Context context);

    abstract String getTitle();
}
