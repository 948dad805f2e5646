/*
 * Adds a fixed channel name to the AdLoaderPool behaviour. getChannelName returns the name given
 * to the constructor. The load-failure, loader-check, load-result and priority overrides each call
 * the superclass method unchanged, adding only the elapsed-time print of the timing guard.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class ChannelAdLoader extends AdLoaderPool {

    /**
     * Set once in the constructor and stored as passed, so a null argument makes getChannelName
     * return null.
     */
    private final String channelName;

    public ChannelAdLoader(String channelName) {
        this.channelName = channelName;
    }

    @Override
    public String getChannelName() {
        final long _st = System.currentTimeMillis();
        try {
            return channelName;
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604371L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Only delegates; failure handling and its effect on the pool come entirely from AdLoaderPool.
     */
    @Override
    public void onLoadFailed(int errorCode) {
        final long _st = System.currentTimeMillis();
        try {
            super.onLoadFailed(errorCode);
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604371L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * The result is whatever AdLoaderPool decides for this loader; no channel-specific check is
     * added.
     */
    @Override
    public boolean checkLoader(AdLoader loader) {
        final long _st = System.currentTimeMillis();
        try {
            return super.checkLoader(loader);
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604371L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    @Override
    public void onLoadResult(AdLoader loader, boolean result) {
        final long _st = System.currentTimeMillis();
        try {
            super.onLoadResult(loader, result);
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604371L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Priority does not depend on the channel name; the superclass value is returned as is.
     */
    @Override
    public int getPriority() {
        final long _st = System.currentTimeMillis();
        try {
            return super.getPriority();
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604371L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }
}
