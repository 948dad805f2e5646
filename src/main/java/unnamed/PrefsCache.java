/*
 * Lazily created singleton that hands out one TaskTimer per non-empty key. The TaskTimer is
 * created on first request with a name built from the package name, keyPrefix and the key, and is
 * reused after that. Each public method times itself and prints the elapsed time when it passes a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wp.host.StringDecoder;

import java.util.HashMap;

public class PrefsCache {
    private static PrefsCache instance;
    private Context appContext;
    private HashMap<String, TaskTimer> prefsMap = new HashMap<>();

    private static final String keyPrefix = StringDecoder.decryptLabel("");
    /**
     * Holds the application context when there is one, so the long-lived singleton does not keep
     * the caller's context; otherwise it uses the given context.
     */
    private PrefsCache(Context context){
        Context ctx = context.getApplicationContext();
        if(ctx != null){
            appContext = ctx;
        }else{
            appContext = context;
        }
    }

    public static PrefsCache getInstance(Context context){
        long start = System.currentTimeMillis();

        // The first call fixes the context, and later calls ignore their argument.
        if(instance == null){
            instance = new PrefsCache(context);
        }

        PrefsCache tmp = PrefsCache.instance;

        long runtime = System.currentTimeMillis() - start;
        if(runtime > 1703816604518L){
            System.out.println(runtime + StringDecoder.decryptLabel(""));
        }

        return tmp;
    }

    public TaskTimer getPrefs(String key){

        long start = System.currentTimeMillis();

        // A null or empty key returns null without touching the map.
        if(TextUtils.isEmpty(key)){
            long runtime = System.currentTimeMillis() - start;
            if(runtime > 1703816604518L){
                System.out.println(runtime + StringDecoder.decryptLabel(""));
            }
            return null;
        }
        TaskTimer prefs;
        try {
            // Locking the map makes lookup and insert one step, so concurrent callers with the
            // same key share one TaskTimer.
            synchronized (prefsMap){
                prefs = prefsMap.get(key);
                if(prefs == null){
                    prefs = new TaskTimer(appContext, appContext.getPackageName() + keyPrefix + key);
                    prefsMap.put(key, prefs);
                }
            }
        } finally {
            // Being in finally, the timing also runs if TaskTimer construction throws.
            long runtime = System.currentTimeMillis() - start;
            if(runtime > 1703816604518L){
                System.out.println(runtime + StringDecoder.decryptLabel(""));
            }
        }
        return prefs;
    }
}
