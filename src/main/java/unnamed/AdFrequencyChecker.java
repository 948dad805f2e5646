/*
 * Reports whether ad frequency control is switched on in a wrapped GlobalConfigBean. Each method
 * times its own body and prints the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.config.GlobalConfigBean;

public class AdFrequencyChecker {
    private final GlobalConfigBean config;

    public AdFrequencyChecker(GlobalConfigBean config) {
        this.config = config;
    }

    /**
     * Goes through getConfig, so a null bean, a null adFrequencyConfig or any status other than 1
     * all give false.
     */
    public boolean isAdFrequencyEnabled() {
        long lStart = System.currentTimeMillis(); boolean enabled = null != getConfig() &&
                null != getConfig().adFrequencyConfig && getConfig().adFrequencyConfig.status == 1; long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604444L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return enabled;
    }

    public GlobalConfigBean getConfig() {
        long lStart = System.currentTimeMillis(); GlobalConfigBean globalConfigBean = config; long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604444L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return globalConfigBean;
    }
}
