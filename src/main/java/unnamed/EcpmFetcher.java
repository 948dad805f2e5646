/*
 * Turns an ad loader's eCPM into a string result through EcpmRevenueTracker. load acts only on
 * loaders whose position type is 5. It passes the loader's eCPM to the tracker's notifyEcpm, and
 * when the tracker calls back with a decimal value, it sends that value's string form to the
 * callback given to load. The callback passed to setCallback is not kept, and size reports 6.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.AdLoader;

public class EcpmFetcher implements AdLoaderQueue {

    private static final String TAG = StringDecoder.decryptLabel("");

    @Override
    public void setCallback(ResultCallback callback) {
        final long _st = System.currentTimeMillis();
        try {
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604443L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * Reports a fixed 6, independent of any loads made.
     */
    @Override
    public int size() {
        final long _st = System.currentTimeMillis();
        try {
            return 6;
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604443L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }

    /**
     * A null loader, or any position type other than 5, returns without calling the callback, so a
     * caller gets no result in those cases.
     */
    @Override
    public void load(AdLoader loader, ResultCallback callback) {
        final long _st = System.currentTimeMillis();
        try {
            if (loader == null) return;
            if (loader.getPositionType() == 5) {

                String positionId = loader.getPositionId();

                // The callback fires only when the tracker invokes this lambda, so the result
                // arrives whenever notifyEcpm calls back, not necessarily before load returns.
                EcpmRevenueTracker.getInstance().notifyEcpm(loader.getEcpm(), decimal -> {
                    final long _innerSt = System.currentTimeMillis();
                    try {
                        String positionLog = StringDecoder.decryptLabel("") + positionId;
                        String ecpmLog = StringDecoder.decryptLabel("") + decimal.toString();

                        // The decimal value is passed on in its toString form.
                        callback.onResult(decimal.toString());
                    } finally {
                        final long _et = System.currentTimeMillis();
                        final long _cu = 1703816604443L;
                        if ((_et - _innerSt) > _cu) {
                            System.out.println((_et - _innerSt) + StringDecoder.decryptLabel(""));
                        }
                    }
                });
            }
        } finally {
            final long _et = System.currentTimeMillis();
            final long _cu = 1703816604443L;
            if ((_et - _st) > _cu) {
                System.out.println((_et - _st) + StringDecoder.decryptLabel(""));
            }
        }
    }
}
