/*
 * Wraps another StatisticsHandler and forwards each handle call to it unchanged, adding only
 * timing around the call.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.statistics.support.StatisticsHandler;

import org.json.JSONObject;

class DelegatingStatisticsListener implements StatisticsHandler {

    private final StatisticsHandler delegate;

    DelegatingStatisticsListener(StatisticsHandler outer) {
        this.delegate = outer;
    }

    @Override
    public boolean handle(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        // A null delegate makes every event report false instead of throwing, and a false from the
        // delegate is passed back as it is.
        boolean result = delegate != null && delegate.handle(event, data);
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1703816604685L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }
}
