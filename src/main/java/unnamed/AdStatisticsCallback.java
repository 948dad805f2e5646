/*
 * Callback for the result of an ad statistics report, with separate outcomes for success with
 * timing data, an error carrying the statistics bean, and a failure.
 */
package unnamed;

import com.xm.ark.adcore.ad.statistics.bean.AdStatisticsBean;
import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;

public interface AdStatisticsCallback {

    void onReported(StatisticsAdBean adBean, long taskStartTime, long taskCostTime, long taskTimeout);

    void onError(StatisticsAdBean adBean, AdStatisticsBean statisticsBean, int code, String msg);

    void onFailure(StatisticsAdBean adBean, int code, String msg);
}
