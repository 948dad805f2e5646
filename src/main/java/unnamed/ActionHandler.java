package unnamed;

import android.content.Context;

/**
 * One link of a launch chain: handles the launch data itself, or hands it to the next link.
 */
public abstract class ActionHandler {
    private ActionHandler next;

    public void setNext(ActionHandler next) {
        this.next = next;
    }

    public boolean doLaunch(Context context, String data) {
        if (handle(context, data)) {
            return true;
        }
        return next != null && next.doLaunch(context, data);
    }

    public abstract boolean handle(Context context, String data);
}
