/*
 * Holds the settings of one ad source as public mutable fields, with isEnabled working out the
 * effective on/off switch from an optional override and a default.
 */
package unnamed;

import com.wp.host.StringDecoder;

import java.util.List;

public class AdConfig {
    public int type;
    public String name;
    public String appId;
    public boolean defaultEnabled = true;
    /**
     * Null means no override; when set, isEnabled returns it in place of defaultEnabled, so an
     * override of FALSE with a default of true gives false.
     */
    public Boolean enabledOverride;
    public long timeoutMs;
    public int retryCount;
    public int priority = 1;
    public List<String> urls;
    public TimedToggle loadConfig;
    public boolean cacheable;
    public boolean enabled;

    /**
     * 获取当前启用状态：有覆盖值时取覆盖值，否则取默认值
     *
     * @return 是否启用
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean result = this.enabledOverride != null
                ? this.enabledOverride
                : this.defaultEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed time with a label only above the fixed threshold; the returned value
        // does not depend on it.
        if (elapsed > 1703816604511L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    /**
     * Negative codes sit apart from the HTTP-style values 200 and 500.
     */
    public interface ResultCode {
        int CODE_UNKNOWN = -1;
        int CODE_NETWORK_ERROR = -2;
        int CODE_SUCCESS = 200;
        int CODE_SERVER_ERROR = 500;
    }
}
