/*
 * Static analytics entry points that all forward to DebugLog.logTaggedPair as a tag and a value;
 * none sends anything elsewhere.
 */
package com.tools.base.utils;

import com.telravik.tool.utils.DebugLog;

/**
 * The app's analytics calls: events and user properties, written to the debug log.
 */
public class LogUtils2 {

    public static void logEvent(String event, String value) {
        DebugLog.logTaggedPair(event, value);
    }

    public static void logProperty(String property, String value) {
        DebugLog.logTaggedPair(property, value);
    }

    public static void logTrigger(String trigger, String value) {
        DebugLog.logTaggedPair(trigger, value);
    }

    public static void log(String tag, String message) {
        DebugLog.logTaggedPair(tag, message);
    }

    public static void trackClick(String page, String element) {
        // The page is the tag and the element the value, the same split as the two-argument event
        // methods.
        DebugLog.logTaggedPair(page, element);
    }

    public static void trackShow(String page) {
        // Calls with only one argument log it as both tag and value.
        DebugLog.logTaggedPair(page, page);
    }

    public static void trackScreen(String page) {
        DebugLog.logTaggedPair(page, page);
    }

    public static void trackEvent(String event) {
        DebugLog.logTaggedPair(event, event);
    }

    public static void trackEvent(String event, String value) {
        DebugLog.logTaggedPair(event, value);
    }

    public static void trackChoice(String page, String choice) {
        DebugLog.logTaggedPair(page, choice);
    }

    public static void setCurrentTab(String tab) {
        // Only logs the tab; no current tab is kept here.
        DebugLog.logTaggedPair(tab, tab);
    }
}
