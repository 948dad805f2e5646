/*
 * Wraps an ad statistics bean with its app package name and the time it was recorded, so callers
 * can later read when and for which package the record was made. Instances come only from the
 * static factory, which returns null for a null bean or a bean without a package name. Each public
 * method times itself with System.currentTimeMillis and prints the elapsed milliseconds plus a
 * decoded label only when they exceed a fixed constant. That check never changes the value
 * returned.
 */
package unnamed;

import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdTrackingRecord {

    /**
     * The package name is read from the bean once here, so getPackageName returns the name as it
     * was at construction, not whatever the bean reports later.
     */
    private AdTrackingRecord(StatisticsAdBean adBean, long timestamp) {
        this.timestamp = timestamp;
        this.packageName = adBean.getAdAppPackageName();
        this.adBean = adBean;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so a bean whose package name is either gets
     * no record. Callers must handle the null result.
     */
    public static AdTrackingRecord create(StatisticsAdBean adBean) {
        long startTime = System.currentTimeMillis();
        if (adBean == null) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1703816604304L) {
                System.out.println(durationTime + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        if (TextUtils.isEmpty(adBean.getAdAppPackageName())) {
            long durationTime2 = System.currentTimeMillis() - startTime;
            if (durationTime2 > 1703816604304L) {
                System.out.println(durationTime2 + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        // The timestamp is taken after both checks pass, so it is equal to or slightly later than
        // startTime.
        AdTrackingRecord adTrackingRecord = new AdTrackingRecord(adBean, System.currentTimeMillis());
        long durationTime3 = System.currentTimeMillis() - startTime;
        if (durationTime3 > 1703816604304L) {
            System.out.println(durationTime3 + StringDecoder.decryptLabel(""));
        }
        return adTrackingRecord;
    }

    public long getTimestamp() {
        long startTime = System.currentTimeMillis();
        long value = this.timestamp;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816604304L) {
            System.out.println(durationTime + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    public String getPackageName() {
        long startTime = System.currentTimeMillis();
        String value = this.packageName;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1703816604304L) {
            System.out.println(durationTime + StringDecoder.decryptLabel(""));
        }
        return value;
    }

    private final long timestamp;

    private final String packageName;

    public final StatisticsAdBean adBean;
}
