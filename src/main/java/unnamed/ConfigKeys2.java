/*
 * Holds eight String constants, each set once when the interface is first initialized, from a
 * StringDecoder.decryptLabel call.
 */
package unnamed;

import com.wp.host.StringDecoder;

public interface ConfigKeys2 {
    String KEY_1 = StringDecoder.decryptLabel("");
    String KEY_2 = StringDecoder.decryptLabel("");
    String KEY_3 = StringDecoder.decryptLabel("");
    String KEY_4 = StringDecoder.decryptLabel("");
    String KEY_5 = StringDecoder.decryptLabel("");
    String KEY_6 = StringDecoder.decryptLabel("");
    String KEY_7 = StringDecoder.decryptLabel("");
    String KEY_8 = StringDecoder.decryptLabel("");
}
