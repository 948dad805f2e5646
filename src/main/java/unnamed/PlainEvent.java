/*
 * BaseEvent subclass with three constructors forwarding nothing, an event type, or a type and
 * message to the base.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class PlainEvent extends BaseEvent {

    public static final int CODE_DEFAULT = 0;

    public PlainEvent() {
    }

    public PlainEvent(int eventType) {
        super(eventType);
    }

    public PlainEvent(int eventType, String msg){
        super(eventType, msg);
    }
}
