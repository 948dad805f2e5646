/*
 * Holds an on/off flag with a long timestamp as plain public fields.
 */
package unnamed;

/**
 * 定时开关
 */
public class TimedToggle {

    /**
     * 开关状态
     */
    public boolean enabled;

    public long timestamp;



}
