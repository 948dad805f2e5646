/*
 * Holds the compliance-check stage in a volatile static int, so a write on one thread is visible
 * on others.
 */
package com.xm.ark.standard;

/**
 * 合规检查所处的阶段
 */
public class StandardHelper {

    private static volatile int state;

    public static void setState(int newState) {
        state = newState;
    }
}
