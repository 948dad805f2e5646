/*
 * Two string constants, each resolved once through StringDecoder when the interface loads.
 */
package unnamed;

import com.wp.host.StringDecoder;

public interface KeyConstants {
    String SETTINGS_KEY = StringDecoder.decryptLabel("");
    String CACHE_KEY = StringDecoder.decryptLabel("");
}
