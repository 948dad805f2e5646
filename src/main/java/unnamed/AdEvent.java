/*
 * BaseEvent subclass whose event type is one of three codes: start, progress or finish.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class AdEvent extends BaseEvent {

    public AdEvent(int eventType) {
        super(eventType);
    }

    public static final int TYPE_START = 1;

    public static final int TYPE_PROGRESS = 2;

    public static final int TYPE_FINISH = 3;
}
