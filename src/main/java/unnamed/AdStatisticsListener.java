/*
 * Callback that receives a statistics bean together with the loader it concerns.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public interface AdStatisticsListener {

    void onAdStatistics(StatisticsAdBean adBean, AdLoader loader);
}
