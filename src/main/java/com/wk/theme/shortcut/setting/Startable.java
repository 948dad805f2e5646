/*
 * Declares a single no-argument start() action for implementers to begin their work.
 */
package com.wk.theme.shortcut.setting;

public interface Startable {
    void start();
}
