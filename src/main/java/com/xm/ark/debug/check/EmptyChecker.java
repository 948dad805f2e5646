/*
 * A checker that records nothing: report adds no results and getTitle returns null, so it can sit
 * in a checker tree without adding entries. It keeps BaseChecker's defaults for suffix, message
 * and the toast check, which are empty, empty and false.
 */
package com.xm.ark.debug.check;

import android.content.Context;

import com.wp.host.StringDecoder;

final class EmptyChecker extends BaseChecker {

    EmptyChecker(BaseChecker parent) {
        super(parent);
    }

    @Override
    public void report(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604503L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1703816604503L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decryptLabel(""));
        }
        return null;
    }

}
