/*
 * Singleton that turns a double eCPM into a BigDecimal and hands it straight to the caller's
 * callback. As an AdLoaderQueue it holds nothing and reports size zero.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

/**
 * 广告加载成功时的 eCPM：换成 {@link BigDecimal} 交给累计与上报
 */
public class EcpmRevenueTracker implements AdLoaderQueue {

    public interface EcpmCallback {
        void onEcpm(BigDecimal ecpm);
    }

    private static final EcpmRevenueTracker INSTANCE = new EcpmRevenueTracker();

    public static EcpmRevenueTracker getInstance() {
        return INSTANCE;
    }

    private EcpmRevenueTracker() {
    }

    public void notifyEcpm(double ecpm, EcpmCallback callback) {
        // BigDecimal.valueOf goes through the double's shortest string form, so 0.1 becomes
        // exactly 0.1 rather than its long binary expansion.
        callback.onEcpm(BigDecimal.valueOf(ecpm));
    }

    @Override
    public int size() {
        return 0;
    }

    /**
     * 本身不上报：{@link EcpmAccumulator}、{@link EcpmFetcher} 经 {@link #notifyEcpm} 上报
     */
    @Override
    public void load(AdLoader loader, ResultCallback resultCallback) {
    }

    @Override
    public void setCallback(ResultCallback callback) {
    }
}
