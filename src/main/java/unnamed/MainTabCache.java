package unnamed;

import com.telravik.tool.utils.MmkvStore;
import com.wp.host.StringDecoder;

/**
 * The last tab list the server sent (JSON), for starts when the server answers with no list.
 */
public class MainTabCache {
    public static String getStoredValue() {
        return MmkvStore.getString(StringDecoder.decryptLabel(""));
    }

    public static void setStoredValue(String value) {
        MmkvStore.putString(StringDecoder.decryptLabel(""), value);
    }
}
