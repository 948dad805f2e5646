/*
 * Exposes one shared key string, decoded once at class initialization.
 */
package unnamed;

import com.wp.host.StringDecoder;

public class HostKeys {
    public static final String DEFAULT_KEY = StringDecoder.decryptLabel("");
}
