package com.tools.base.utils;

import com.tools.base.R;

/**
 * Placeholder pictures for list cells.
 */
public class PlaceholderUtils {

    /**
     * Shown in an ad cell until its ad is in.
     */
    public static int adPlaceholder() {
        return R.drawable.ad_placeholder;
    }
}
