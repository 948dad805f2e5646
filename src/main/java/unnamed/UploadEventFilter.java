/*
 * Fetches the filter name list from the scene ad service on every call and compares the event name
 * against it and against three fixed special names. An ordinary name is dropped whenever it is in
 * that list. Each special name is dropped only under its own condition, which combines list
 * membership or fields read from the JSON payload. Anything not dropped here falls through to the
 * delegate, and with no delegate the event is kept.
 */
package unnamed;

import com.xm.ark.base.services.IModuleSceneAdService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.statistics.support.StatisticsFilter;

import java.util.List;

import org.json.JSONObject;

/**
 * Decides whether a statistics event is dropped before upload,
 * otherwise defers to the wrapped filter.
 */
public class UploadEventFilter implements StatisticsFilter {


    private final StatisticsFilter delegate;

    UploadEventFilter(StatisticsFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldFilter(String adName, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        List<String> uploadEventFilterList = ModuleService.getService(
                IModuleSceneAdService.class).getFilterUploadEventList();
        int businessCode = jsonObject.optInt(com.wp.host.oOooOooO.oo0OO0o(""));
        // optInt returns 0 when the key is missing or not numeric, so an event without this field
        // counts the same as one whose value is 0.
        boolean removeByStart = businessCode == 0;
        // A null or empty list from the service means that no name counts as listed.
        boolean inFilterList = uploadEventFilterList != null && uploadEventFilterList.size() > 0
                && uploadEventFilterList.contains(adName);
        // Escaping this condition needs the second field to equal 200; a missing field reads as 0
        // and so counts as not 200.
        boolean removeByEnd = inFilterList
                && jsonObject.optInt(com.wp.host.oOooOooO.oo0OO0o("")) != 200;
        boolean removeByDraw = com.wp.host.oOooOooO.oo0OO0o("").equals(adName);
        boolean removeByFullVideo = com.wp.host.oOooOooO.oo0OO0o("").equals(adName);
        boolean removeByInterstitialFull = com.wp.host.oOooOooO.oo0OO0o("").equals(adName);
        // A name that is not one of the three special ones is dropped just for being listed.
        // Special names are judged only by the paired conditions in the else branch; for example,
        // the draw name must also be listed, and the full-video name needs the first field to read
        // 0.
        if (!removeByFullVideo && !removeByInterstitialFull && !removeByDraw) {
            if (inFilterList) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1703816604685L) {
                    System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
                }
                return true;
            }
        } else if ((removeByFullVideo && removeByStart)
                || (removeByInterstitialFull && removeByEnd)
                || (removeByDraw && inFilterList)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1703816604685L) {
                System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
            }
            return true;
        }
        // Events not dropped above go to the delegate; if there is no delegate, the event is kept.
        boolean callResultBoolen = delegate != null && delegate.shouldFilter(adName, jsonObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604685L) {
            System.out.println(elapsed + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return callResultBoolen;
    }


}
