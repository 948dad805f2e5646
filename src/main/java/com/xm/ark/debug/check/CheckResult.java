/*
 * Holds one result's title, message and level, which defaults to Integer.MIN_VALUE.
 */
package com.xm.ark.debug.check;

public class CheckResult {

    public int level = 0x80000000;
    public String title;
    public String message;

}
