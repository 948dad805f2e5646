/*
 * Forwards content changes, delivered through the given Handler, to a single ChangeListener with
 * the selfChange flag and the changed Uri. Changes without a Uri, or that arrive before a listener
 * is set, are dropped after the base class handling.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.wp.host.StringDecoder;

public class UriChangeObserver extends ContentObserver {
    public UriChangeObserver(Handler handler) {
        super(handler);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        long startTime = System.currentTimeMillis();
        super.onChange(selfChange, uri);
        if (changeListener != null && uri != null) {
            changeListener.onUriChanged(selfChange, uri);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604517L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }

    /**
     * Replaces any earlier listener, and setting null stops forwarding.
     */
    public void setChangeListener(ChangeListener changeListener) {
        long startTime = System.currentTimeMillis();
        this.changeListener = changeListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1703816604517L) {
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
    private ChangeListener changeListener;
    /**
     * Callback that receives each forwarded change, and the Uri it gets is never null.
     */
    interface ChangeListener {
        void onUriChanged(final boolean selfChange, Uri uri);
    }
}
