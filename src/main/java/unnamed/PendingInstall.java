/*
 * Mutable record of a package name, a millisecond timestamp and a JSON string, with an expiry
 * check on the timestamp.
 */
package unnamed;

/**
 * 点击广告后等待安装的应用
 */
public class PendingInstall {

    private String packageName;

    private long timestamp;

    private String adBeanJson;

    /**
     * 超过跟踪有效期（一天）
     */
    public boolean isExpired() {
        // Expired only once more than 86,400,000 ms have passed since timestamp. An unset
        // timestamp of 0 therefore always counts as expired.
        return System.currentTimeMillis() - timestamp > 24 * 60 * 60 * 1000L;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getAdBeanJson() {
        return adBeanJson;
    }

    public void setAdBeanJson(String adBeanJson) {
        this.adBeanJson = adBeanJson;
    }
}
