/*
 * Reads and writes one string value under a fixed key in a shared-preferences file, with both the
 * file name and the key coming from StringDecoder. The preferences handle is created when the
 * object is built, so AdApplicationHolder must already hold the application at that point.
 */
package unnamed;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

public class StringPrefStore {

    private final SharePrefenceUtils prefs = new SharePrefenceUtils(AdApplicationHolder.getApplication(), StringDecoder.decryptLabel(""));

    public String getSavedValue() {
        long startTime = System.currentTimeMillis();

        // getSavedValue uses the same decoded key that saveValue writes to, so it returns what was
        // last saved.
        String result = prefs.getString(StringDecoder.decryptLabel(""));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816604532L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
        return result;
    }

    public void saveValue(String value) {
        long startTime = System.currentTimeMillis();

        prefs.putString(StringDecoder.decryptLabel(""), value);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed >1703816604532L ){
            System.out.println(elapsed + StringDecoder.decryptLabel(""));
        }
    }
}
