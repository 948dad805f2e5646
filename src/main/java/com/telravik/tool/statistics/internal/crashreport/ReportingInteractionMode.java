package com.telravik.tool.statistics.internal.crashreport;

/**
 * How a crash is told to the user.
 */
public enum ReportingInteractionMode {
    NOTIFICATION
}
