/*
 * Compares two doubles so that the larger value sorts first.
 */
package com.xm.ark.adcore.ad.cache;

public class NumberComparator {

    protected int compare2(double value1, double value2) {
        long currentTime = System.currentTimeMillis();
        if (value1 == value2) {
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604178L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return 0;
        } else {
            // compare2(3.0, 1.0) gives -1 and compare2(1.0, 3.0) gives 1; NaN never equals itself,
            // so compare2(NaN, NaN) reaches this line and gives 1.
            int result = value1 > value2 ? -1 : 1;
            long dTime = System.currentTimeMillis() - currentTime;
            if (dTime > 1703816604178L) {
            System.out.println(dTime + com.wp.host.StringDecoder.decryptLabel(""));
            }
            return result;
        }
    }
}
