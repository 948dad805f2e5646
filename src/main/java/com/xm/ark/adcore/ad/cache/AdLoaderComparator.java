/*
 * Orders ad loaders by their property eCPM using NumberComparator.compare2, so loaders can be
 * sorted by price.
 */
package com.xm.ark.adcore.ad.cache;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends NumberComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader o1, AdLoader o2) {
        return compareLoader(o1, o2);
    }

    public int compareLoader(AdLoader l1, AdLoader l2) {
        // A null loader is given eCPM -1 instead of throwing.
        double ecpm1 = l1 != null ? l1.getEcpmByProperty() : -1;
        double ecpm2 = l2 != null ? l2.getEcpmByProperty() : -1;
        // Identical references, including two nulls, compare as 0 without consulting compare2.
        if (l1 == l2) {
            return 0;
        } else {
            return compare2(ecpm1, ecpm2);
        }
    }

}
