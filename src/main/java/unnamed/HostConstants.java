/*
 * Holds three string constants, each computed once when the interface initializes by passing a
 * literal through StringDecoder.decryptLabel.
 */
package unnamed;

import com.wp.host.StringDecoder;

public interface HostConstants {
    public static final String HOST_VALUE_1 = StringDecoder.decryptLabel("");
    public static final String HOST_VALUE_2 = StringDecoder.decryptLabel("");
    public static final String HOST_VALUE_3 = StringDecoder.decryptLabel("");
}
