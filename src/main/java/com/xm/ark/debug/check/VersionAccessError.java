/*
 * Extends Error rather than Exception, so catch blocks for Exception let it through.
 */
package com.xm.ark.debug.check;

/**
 * 接入的广告 SDK 版本低于要求时在主线程抛出，让调试包崩溃
 */
public class VersionAccessError extends Error {

    public VersionAccessError(String message) {
        super(message);
    }
}
