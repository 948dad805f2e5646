/*
 * Ad request event sink: records tagged log lines and exposure counts, and returns an intercept
 * code for each request.
 */
package unnamed;

/**
 * 广告请求事件的记录与拦截查询
 */
interface EventLogger {

    void recordEvent(String tag, String level, String message);

    void logEvent(String posId, String adPlatform, String adCode, int exposedCount, String timeRange);

    /**
     * @return 非 0 的拦截码表示拦截这次请求
     */
    int queryCount(String posId, String adPlatform, String adCode, boolean isSuccess, boolean isPopup);
}
