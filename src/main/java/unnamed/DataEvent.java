/*
 * Event type with an integer code and an optional KeyValuePair payload, set through BaseEvent's
 * constructors.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class DataEvent extends BaseEvent<KeyValuePair> {
    public static final int DEFAULT_CODE = 0;

    public DataEvent() {
    }

    public DataEvent(int code) {
        super(code);
    }

    public DataEvent(int code, KeyValuePair data) {
        super(code, data);
    }
}
