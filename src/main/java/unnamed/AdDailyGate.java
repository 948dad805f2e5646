/*
 * Records the current time in shared preferences.
 */
package unnamed;

import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

/**
 * 每日一次的展示记录：记下今天已经展示（或领取已达上限）的时间
 */
public class AdDailyGate {

    private static final String PREFS = "ad_daily_gate";

    private static final String KEY_SHOW_DATE = "show_date";

    public static void saveShowDate() {
        // Each call overwrites the value under show_date in the ad_daily_gate preferences with
        // System.currentTimeMillis().
        new SharePrefenceUtils(AdApplicationHolder.getApplication(), PREFS)
                .putLong(KEY_SHOW_DATE, System.currentTimeMillis());
    }
}
