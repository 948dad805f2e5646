/*
 * Holds 32 string constants, each produced by passing a literal to StringDecoder.decryptLabel when
 * the class is initialized. The values come from a method call rather than a compile-time literal,
 * so they are not compile-time constants and are not inlined into other classes. Callers therefore
 * read the decoded result at runtime, the first time any member of ConfigKeys3 is touched.
 */
package unnamed;

import com.wp.host.StringDecoder;

public class ConfigKeys3 {

    /**
     * Each field is assigned once during static initialization. An unchecked exception thrown by
     * the decoder here would surface as ExceptionInInitializerError on first use of the class.
     */
    public static final String configKey01 = StringDecoder.decryptLabel("");
    public static final String configKey02= StringDecoder.decryptLabel("");
    public static final String configKey03 = StringDecoder.decryptLabel("");
    public static final String configKey04 = StringDecoder.decryptLabel("");
    public static final String configKey05 = StringDecoder.decryptLabel("");

    public static final String configKey06 = StringDecoder.decryptLabel("");
    public static final String configKey07 = StringDecoder.decryptLabel("");
    public static final String configKey08 = StringDecoder.decryptLabel("");
    public static final String configKey09 = StringDecoder.decryptLabel("");
    public static final String configKey10 = StringDecoder.decryptLabel("");

    /**
     * Blank lines split the keys into groups of five, five, seven, nine and six. The grouping has
     * no effect on the values.
     */
    public static final String configKey11 = StringDecoder.decryptLabel("");
    public static final String configKey12 = StringDecoder.decryptLabel("");
    public static final String configKey13 = StringDecoder.decryptLabel("");
    public static final String configKey14 = StringDecoder.decryptLabel("");
    public static final String configKey15 = StringDecoder.decryptLabel("");
    public static final String configKey16 = StringDecoder.decryptLabel("");
    public static final String configKey17 = StringDecoder.decryptLabel("");

    public static final String configKey18 = StringDecoder.decryptLabel("");
    public static final String configKey19 = StringDecoder.decryptLabel("");
    public static final String configKey20 = StringDecoder.decryptLabel("");
    public static final String configKey21 = StringDecoder.decryptLabel("");
    public static final String configKey22 = StringDecoder.decryptLabel("");
    public static final String configKey23 = StringDecoder.decryptLabel("");
    public static final String configKey24 = StringDecoder.decryptLabel("");
    public static final String configKey25 = StringDecoder.decryptLabel("");
    public static final String configKey26 = StringDecoder.decryptLabel("");

    public static final String configKey27 = StringDecoder.decryptLabel("");
    public static final String configKey28 = StringDecoder.decryptLabel("");
    public static final String configKey29 = StringDecoder.decryptLabel("");
    public static final String configKey30 = StringDecoder.decryptLabel("");
    public static final String configKey31 = StringDecoder.decryptLabel("");
    public static final String configKey32 = StringDecoder.decryptLabel("");
}
