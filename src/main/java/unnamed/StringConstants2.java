/*
 * Holds five string keys, each decoded once when the class initializes, so their values are known
 * only at runtime.
 */
package unnamed;

public class StringConstants2 {

    public static final String keyOne = com.wp.host.StringDecoder.decryptLabel("");
    public static final String keyTwo = com.wp.host.StringDecoder.decryptLabel("");
    public static final String keyThree = com.wp.host.StringDecoder.decryptLabel("");
    public static final String keyFour = com.wp.host.StringDecoder.decryptLabel("");
    public static final String keyFive = com.wp.host.StringDecoder.decryptLabel("");
}
