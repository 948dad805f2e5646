/*
 * Keeps a process-wide counter and a requesting flag in memory and also in MMKV: the private
 * constructor reads stored values, and incrementCounter and setRequesting write them back.
 * reportIfNeeded sends one report through SensorsDataTracker unless the flag is already set. On
 * success the flag is set and stored; an error only clears it in memory. A stored true flag
 * therefore makes later reportIfNeeded calls return early.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.xm.ark.adcore.utils.common.MmkvUtils;
import com.xm.ark.sensorsdata.SensorsDataTracker;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class TrackingStore {

    /**
     * MMKV key under which incrementCounter stores the counter.
     */
    private static final String counterKey = com.wp.host.StringDecoder.decryptLabel("");
    /**
     * MMKV key under which setRequesting stores the flag.
     */
    private static final String flagKey = com.wp.host.StringDecoder.decryptLabel("");

    /**
     * Atomic, so concurrent increments are not lost; each new value is also written to MMKV.
     */
    private final AtomicLong counter = new AtomicLong(0);
    private final AtomicBoolean requesting = new AtomicBoolean(false);

    /**
     * Clears only the in-memory flag so that a later reportIfNeeded can try again; the stored copy
     * keeps its value.
     */
    private void onRequestError(VolleyError error) {
        long lStart = System.currentTimeMillis(); requesting.set(false); long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604372L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}

    }

    /**
     * The holder class is initialized once by the JVM, even with concurrent callers, so the
     * instance and its MMKV load are created on the first call.
     */
    public static TrackingStore getInstance() {
        long lStart = System.currentTimeMillis(); long lStart2 = System.currentTimeMillis(); TrackingStore trackingStore = InstanceHolder.instance; long lEnd2 = System.currentTimeMillis(); if (lEnd2 - lStart2 > 1703816604372L) { System.out.println((lEnd2 - lStart2) + com.wp.host.StringDecoder.decryptLabel("")); } long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604372L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return trackingStore;
    }

    public boolean isRequesting() {
        long lStart = System.currentTimeMillis(); boolean z = requesting.get(); long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604372L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return z;
    }

    public void reportIfNeeded() {
        long lStart = System.currentTimeMillis(); if (getInstance().isRequesting()) {
            long lEnd2 = System.currentTimeMillis();
if (lEnd2 - lStart > 1703816604372L) {
    System.out.println((lEnd2 - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return;

        }
        // Set before the network call, so any call made while the report is in flight returns
        // early.
        requesting.set(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(com.wp.host.StringDecoder.decryptLabel(""), true);
            // On success the flag is stored through setRequesting, and on error it goes to
            // onRequestError.
            SensorsDataTracker.getInstance().report(jsonObject, response -> {
                long lStart2222 = System.currentTimeMillis(); getInstance().setRequesting(true); long lEnd2222 = System.currentTimeMillis();
if (lEnd2222 - lStart2222 > 1703816604372L) {
    System.out.println((lEnd2222 - lStart2222) + com.wp.host.StringDecoder.decryptLabel(""));
}

            }, this::onRequestError);
        } catch (JSONException e) {
            // A JSONException from put is rethrown unchecked after the timing check, and the flag
            // is left set.
            RuntimeException runtimeException = new RuntimeException(e);
            long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604372L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
throw runtimeException;

        }
        long lEnd3 = System.currentTimeMillis();
if (lEnd3 - lStart > 1703816604372L) {
    System.out.println((lEnd3 - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}

    }

    public void setRequesting(boolean z) {
        // Writes the in-memory flag first, then its stored copy under flagKey.
        long lStart = System.currentTimeMillis(); requesting.set(z);
        MmkvUtils.getMmkv(com.wp.host.StringDecoder.decryptLabel(""))
                .encode(flagKey, z);

        com.wp.host.StringDecoder.decryptLabel(""); com.wp.host.StringDecoder.decryptLabel("");
        long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604372L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return;

    }

    public long getCounter() {
        long lStart = System.currentTimeMillis(); com.wp.host.StringDecoder.decryptLabel(""); com.wp.host.StringDecoder.decryptLabel(""); long j = counter.get(); long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604372L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return j;
    }

    public void incrementCounter() {
        // Stores the value just returned by incrementAndGet; for example, 4 becomes 5 and 5 is
        // written.
        long lStart = System.currentTimeMillis(); long newValue = counter.incrementAndGet();
        MmkvUtils.getMmkv(com.wp.host.StringDecoder.decryptLabel(""))
                .encode(counterKey, newValue);

        com.wp.host.StringDecoder.decryptLabel(""); com.wp.host.StringDecoder.decryptLabel(""); long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604372L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}

    }

    private TrackingStore() {
        // Loads the counter with a default of 0 and the flag with a default of false, so an empty
        // store starts at 0 and not requesting.
        MMKV mmkv = MmkvUtils.getMmkv(com.wp.host.StringDecoder.decryptLabel(""));
        counter.set(mmkv.decodeLong(com.wp.host.StringDecoder.decryptLabel(""), 0));
        requesting.set(mmkv.decodeBool(com.wp.host.StringDecoder.decryptLabel(""), false));
    }

    private static class InstanceHolder {
        private static final TrackingStore instance = new TrackingStore();
    }
}
