/*
 * Orders cache snapshots by their stored eCPM using NumberComparator.compare2, the same price
 * ordering AdLoaderComparator applies to loaders.
 */
package com.xm.ark.adcore.ad.cache;

import java.util.Comparator;

public class ValidCacheComparator extends NumberComparator implements Comparator<ValidCache> {

    @Override
    public int compare(ValidCache o1, ValidCache o2) {
        return compareCache(o1, o2);
    }

    public int compareCache(ValidCache l1, ValidCache l2) {
        // Null arguments throw NullPointerException here, because ecpm is read before the identity
        // check.
        double ecpm1 = l1.ecpm;
        double ecpm2 = l2.ecpm;
        if (l1 == l2) {
            return 0;
        } else {
            return compare2(ecpm1, ecpm2);
        }
    }

}
