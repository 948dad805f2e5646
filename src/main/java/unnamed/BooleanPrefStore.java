/*
 * Reads and writes one boolean flag in a SharePrefenceUtils store bound to the application from
 * AdApplicationHolder, with the store and key names taken from StringDecoder.decode. Each call
 * times its own body in milliseconds and prints the duration, with a decoded suffix, only when it
 * exceeds a fixed threshold.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class BooleanPrefStore {
    private final SharePrefenceUtils prefs;

    public BooleanPrefStore() {
        this.prefs = new SharePrefenceUtils(AdApplicationHolder.getApplication(), StringDecoder.decode(""));
    }

    public boolean getFlag() {
        long startTime = System.currentTimeMillis();

        // The second argument, true, is passed as the default for this key.
        boolean flag = prefs.getBoolean(StringDecoder.decode(""), true);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604532L) {
            System.out.println(duration + StringDecoder.decode(""));
        }

        return flag;
    }

    public void setFlag(boolean value) {
        long startTime = System.currentTimeMillis();

        prefs.putBoolean(StringDecoder.decode(""), value);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1703816604532L) {
            System.out.println(duration + StringDecoder.decode(""));
        }
    }
}
