/*
 * Accumulates ad eCPM into a running total persisted in MMKV and reports a derived value through a
 * callback. load passes the loader's position ID and eCPM to recordEcpm. recordEcpm drops the
 * value when the user's attribution time is more than a day old; otherwise it hands the value to
 * EcpmRevenueTracker, whose callback runs updateTotals. Under the write lock, updateTotals
 * increments the show count, adds the eCPM, derives total × 100 / 1000, calls back when that value
 * changed, and saves the count, total and value as JSON. The constructor restores these three
 * values from the store and defaults the totals to zero.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.utils.MMKVUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EcpmAccumulator implements AdLoaderQueue {

    private static final String PREF_KEY = StringDecoder.decryptLabel("");
    private static final String STORAGE_KEY = StringDecoder.decryptLabel("");

    /**
     * Only the write lock is taken, in updateTotals, which serializes every change to the three
     * counters below and every save to the store.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV store = MMKVUtils.mmkvWithID(StringDecoder.decryptLabel(""));
    private int showCount = 0;
    /**
     * Running sum of every eCPM passed to updateTotals; never null after construction.
     */
    private BigDecimal totalEcpm;
    /**
     * Holds the derived value computed in the previous updateTotals call, not a raw eCPM. It is
     * persisted as accumulativeARPU.
     */
    private BigDecimal lastEcpm;

    public EcpmAccumulator() {

        final String jsonStr = store.decodeString(StringDecoder.decryptLabel(""), null);
        if (!TextUtils.isEmpty(jsonStr)) {
            // If stored JSON is present, it overwrites the count and both totals. Otherwise they
            // keep their defaults: 0, and zero BigDecimals from the null checks below.
            final CachedState state = JSON.parseObject(jsonStr, CachedState.class);
            if (state != null) {
                this.showCount = state.adShowCount;
                this.totalEcpm = new BigDecimal(state.accumulativeEcpm);
                this.lastEcpm = new BigDecimal(state.accumulativeArpu);
            }
        }
        if (this.totalEcpm == null) {
            this.totalEcpm = new BigDecimal(0);
        }
        if (this.lastEcpm == null) {
            this.lastEcpm = new BigDecimal(0);
        }
    }

    private void recordEcpm(String positionId, double ecpm, AdLoaderQueue.ResultCallback resultCallback) {
        long 时间 = System.currentTimeMillis();
        final IUserService userService = ModuleService.getService(IUserService.class);
        if (userService != null) {
            final long attributionTime = userService.getUserAttributionTime();
            // 86400000 ms is 24 hours. Once that much time has passed since attribution, the eCPM
            // is discarded and the totals stay unchanged. With no user service, the check is
            // skipped.
            if (System.currentTimeMillis() - attributionTime > 86400000L) {
                StringDecoder.decryptLabel("");
                long 耗时 = System.currentTimeMillis() - 时间;
                if (耗时 > 1703816604441L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
                return;
            }
        }
        // updateTotals runs inside the tracker's callback with the BigDecimal it supplies, so the
        // totals change only when the tracker invokes it.
        EcpmRevenueTracker.getInstance().notifyEcpm(ecpm, ecpmDec ->
                updateTotals(positionId, userService, resultCallback, ecpmDec));
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816604441L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
    }

    private void updateTotals(String positionId, IUserService userService,
                              AdLoaderQueue.ResultCallback resultCallback, BigDecimal ecpm) {
        long 时间 = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            final String s1 = StringDecoder.decryptLabel("") + positionId;
            final String s2 = StringDecoder.decryptLabel("") + ecpm;
            // 当前value
            final String s3 = StringDecoder.decryptLabel("") + showCount;
            final String s4 = StringDecoder.decryptLabel("") + totalEcpm.toString();
            final String s5 = StringDecoder.decryptLabel("") + lastEcpm.toString();

            // The count and total are updated before the derived value is computed, so the value
            // includes this eCPM.
            this.showCount++;
            this.totalEcpm = this.totalEcpm.add(ecpm);

            // 累加后的value
            final String s6 = StringDecoder.decryptLabel("") + showCount;
            final String s7 = StringDecoder.decryptLabel("") + this.totalEcpm.toString();

            // The total is scaled by 100/1000 to three decimals, rounding away from zero. For
            // example, a total of 12.34 gives 1.234, and 0.0125 gives 0.00125, which rounds up to
            // 0.002.
            final BigDecimal arpu = this.totalEcpm.multiply(BigDecimal.valueOf(100))
                    .divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            final String s8 = StringDecoder.decryptLabel("") + arpu.toString();

            if (userService != null) {
                long attributionTime = userService.getUserAttributionTime();
                if (System.currentTimeMillis() - attributionTime <= 86400000L) {
                    // compareTo ignores scale, so 1.230 and 1.23 count as unchanged and no
                    // callback fires. With no user service, or past 24 hours, there is no callback
                    // either, but the totals are still saved.
                    if (arpu.compareTo(this.lastEcpm) != 0) {
                        StringDecoder.decryptLabel("");
                        if (resultCallback != null) {
                            resultCallback.onResult(arpu.toString());
                        }
                    }
                } else {
                    StringDecoder.decryptLabel("");
                }
            }
            StringDecoder.decryptLabel("");
            // lastEcpm is updated on every call, whether or not the callback fired.
            this.lastEcpm = arpu;

            final String jsonState = CachedState.serialize(this.showCount,
                    this.totalEcpm.toString(), lastEcpm.toString());
            store.encode(STORAGE_KEY, jsonState);
        } finally {
            // Unlocking in finally keeps a failed JSON encode or store write from leaving the
            // write lock held.
            lock.writeLock().unlock();
            long 耗时 = System.currentTimeMillis() - 时间;
            if (耗时 > 1703816604441L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        }
    }

    @Override
    public void setCallback(AdLoaderQueue.ResultCallback callback) {
        long 时间 = System.currentTimeMillis();
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816604441L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
    }

    @Override
    public int size() {
        long 时间 = System.currentTimeMillis();
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816604441L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
        // Always returns this fixed value, whatever has been recorded.
        return 0x272D;
    }

    @Override
    public void load(AdLoader adLoader, AdLoaderQueue.ResultCallback resultCallback) {
        long 时间 = System.currentTimeMillis();
        recordEcpm(adLoader.getPositionId(), adLoader.getEcpm(), resultCallback);
        long 耗时 = System.currentTimeMillis() - 时间;
        if (耗时 > 1703816604441L) System.out.println(耗时 + StringDecoder.decryptLabel(""));
    }

    /**
     * JSON shape of the persisted state; the JSONField names fix the keys stored in MMKV.
     */
    private static class CachedState {

        /**
         * 当前广告展示次数
         */
        @JSONField(name = "currentAdShowCount")
        public int adShowCount;

        /**
         * 累计收益
         */
        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        /**
         * 累计arpu
         */
        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        /**
         * Builds a CachedState from the three values and serializes it with fastjson.
         */
        public static String serialize(int adShowCount, String accumulateEcpm,
                                       String accumulateArpu) {
            long 时间 = System.currentTimeMillis();
            final CachedState state = new CachedState();
            state.adShowCount = adShowCount;
            state.accumulativeEcpm = accumulateEcpm;
            state.accumulativeArpu = accumulateArpu;
            final String result = JSON.toJSONString(state);
            long 耗时 = System.currentTimeMillis() - 时间;
            if (耗时 > 1703816604441L)
                System.out.println(耗时 + StringDecoder.decryptLabel(""));
            return result;
        }
    }
}
