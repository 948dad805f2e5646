package com.wp.host;

/** Same as {@link StringDecoder}: hands back the text it is given, as it is. */
public final class StringFog {
    private StringFog() {
    }

    public static String decrypt(String text) {
        return StringDecoder.decode(text);
    }
}
