/*
 * Blocks ad requests by platform. setConfig stores an intercept code and the blocked platforms.
 * queryCount returns that code for a listed platform and 0 for any other. The logging methods do
 * nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置的广告平台（{@link #setConfig}）的请求被拦截
 */
class ExposureGuard implements EventLogger {

    private int interceptCode;

    private List<String> blockedPlatforms = new ArrayList<>();

    void setConfig(int interceptCode, List<String> blockedPlatforms) {
        this.interceptCode = interceptCode;
        // A null list is replaced by an empty one, so the contains call in queryCount cannot
        // throw.
        this.blockedPlatforms = blockedPlatforms != null ? blockedPlatforms : new ArrayList<>();
    }

    @Override
    public void recordEvent(String tag, String level, String message) {
    }

    @Override
    public void logEvent(String posId, String adPlatform, String adCode, int exposedCount, String timeRange) {
    }

    @Override
    public int queryCount(String posId, String adPlatform, String adCode, boolean isSuccess, boolean isPopup) {
        // If the configured code is 0, a listed platform is still let through.
        return blockedPlatforms.contains(adPlatform) ? interceptCode : 0;
    }
}
