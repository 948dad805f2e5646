/*
 * Static helpers over a single MMKV store, opened by a fixed id, that persist three values: a text
 * with the time it was saved, a long value and a plain string. The getters return an empty string
 * or 0 when nothing has been stored.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.xm.ark.base.utils.MMKVUtils;

public class KvCache {
    /**
     * The store id and all four keys come from the same decoding helper, and every method reads
     * and writes the store named by mmkvId.
     */
    private static final String mmkvId = com.wp.host.oOooOooO.oo0OO0o("");
    private static final String textKey = com.wp.host.oOooOooO.oo0OO0o("");
    private static final String timeKey = com.wp.host.oOooOooO.oo0OO0o("");
    private static final String valueKey = com.wp.host.oOooOooO.oo0OO0o("");
    private static final String stringKey = com.wp.host.oOooOooO.oo0OO0o("");

    public static void saveString(String value){
        long start_0 = System.currentTimeMillis();
        getStore().encode(stringKey, value);
        long cost = System.currentTimeMillis() - start_0;
        if(cost > 1703816604516L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }
    public static long getValue() {
        long start_1 = System.currentTimeMillis();
        // Returns 0 until setValue has been called.
        long _res = getStore().getLong(valueKey, 0L);
        long cost = System.currentTimeMillis() - start_1;
        if(cost > 1703816604516L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return _res;
    }

    public static void setValue(long value) {
        long start_2 = System.currentTimeMillis();
        getStore().encode(valueKey, value);
        long cost = System.currentTimeMillis() - start_2;
        if(cost > 1703816604516L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }

    /**
     * Called on every read and write, so each operation looks the store up again by its id instead
     * of caching the instance.
     */
    public static MMKV getStore() {
        long start_3 = System.currentTimeMillis();
        MMKV _res = MMKVUtils.mmkvWithID(mmkvId);
        long cost = System.currentTimeMillis() - start_3;
        if(cost > 1703816604516L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return _res;
    }

    public static String getText() {
        long start_4 = System.currentTimeMillis();
        // Returns an empty string when saveText has never run.
        String _res = getStore().getString(textKey, "");
        long cost = System.currentTimeMillis() - start_4;
        if(cost > 1703816604516L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return _res;
    }

    public static String getString() {
        long start_5 = System.currentTimeMillis();
        // Separate from the text key: saveString neither touches the text nor updates the
        // timestamp.
        String _res = getStore().getString(stringKey, "");
        long cost = System.currentTimeMillis() - start_5;
        if(cost > 1703816604516L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return _res;
    }


    public static long getTime() {
        long start_6 = System.currentTimeMillis();
        // Returns the epoch milliseconds of the last saveText call, or 0 if it never ran.
        // saveString and setValue never update it.
        long _res = getStore().getLong(timeKey, 0L);
        long cost = System.currentTimeMillis() - start_6;
        if(cost > 1703816604516L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
        return _res;
    }

    // 保存文本并记录保存时间
    public static void saveText(String text) {
        long start_7 = System.currentTimeMillis();
        getStore().encode(textKey, text);
        // The timestamp is taken after the text has been written, in a second encode call, so a
        // reader between the two calls can see the new text paired with the old time.
        getStore().encode(timeKey, System.currentTimeMillis());
        long cost = System.currentTimeMillis() - start_7;
        if(cost > 1703816604516L){
            System.out.println(cost + com.wp.host.oOooOooO.oo0OO0o(""));
        }
    }


}
