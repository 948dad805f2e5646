/*
 * Supplies the statistics filter, an UploadEventFilter built with a null argument.
 */
package unnamed;

import com.xm.ark.statistics.support.StatisticsFilter;

public class StatisticsProvider {
    public StatisticsFilter createStatistics() {
        return new UploadEventFilter(null);
    }
}
