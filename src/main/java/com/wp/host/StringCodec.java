package com.wp.host;

/** Same as {@link StringDecoder}: hands back the text it is given, as it is. */
public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String text) {
        return StringDecoder.decode(text);
    }
}
