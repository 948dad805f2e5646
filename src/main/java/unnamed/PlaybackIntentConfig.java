package unnamed;

import android.app.Activity;
import android.content.Intent;

/** One permission request of the permission fixer: its type (flags) and the intent of the page that grants it. */
public class PlaybackIntentConfig {
    private final int flags;
    private final Intent intent;

    public PlaybackIntentConfig(int flags, Intent intent) {
        this.flags = flags;
        this.intent = intent;
    }

    /** Opens the page; false when no activity takes the intent. */
    public boolean startActivity(Activity activity) {
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public Intent getIntent() {
        return intent;
    }

    public int getFlags() {
        return flags;
    }
}
