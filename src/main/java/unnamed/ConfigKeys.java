/*
 * Exposes one shared default key string, decoded once by StringDecoder when the class initializes.
 */
package unnamed;

import com.wp.host.StringDecoder;

public class ConfigKeys {
    public static final String DEFAULT_KEY =  StringDecoder.decryptLabel("");
}
