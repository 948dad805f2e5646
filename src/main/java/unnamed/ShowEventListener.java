/*
 * Counts load failures per ad position in a concurrent map. Once setConfig gives a positive limit,
 * queryCount answers with the configured intercept code for positions whose count has reached that
 * limit, and 0 otherwise.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按广告位统计加载失败：配置了上限（{@link #setConfig}）后，失败次数达到上限的广告位的请求被拦截
 */
class ShowEventListener implements EventLogger {

    private final Map<String, Integer> failures = new ConcurrentHashMap<>();

    private int interceptCode;

    private int limit;

    void setConfig(int interceptCode, int limit) {
        this.interceptCode = interceptCode;
        this.limit = limit;
    }

    @Override
    public void recordEvent(String tag, String level, String message) {
    }

    @Override
    public void logEvent(String posId, String adPlatform, String adCode, int exposedCount, String timeRange) {
        // Any exposedCount other than 200 counts as a failure, and events with a null posId are
        // ignored.
        if (posId != null && exposedCount != 200) {
            Integer count = failures.get(posId);
            failures.put(posId, count == null ? 1 : count + 1);
        }
    }

    @Override
    public int queryCount(String posId, String adPlatform, String adCode, boolean isSuccess, boolean isPopup) {
        Integer count = posId == null ? null : failures.get(posId);
        // Example: with limit 3, a third failure makes count 3 ≥ 3, so interceptCode is returned.
        // A limit of 0 or less never intercepts.
        return limit > 0 && count != null && count >= limit ? interceptCode : 0;
    }
}
