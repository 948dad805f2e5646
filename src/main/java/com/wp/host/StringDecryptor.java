package com.wp.host;

/** Same as {@link StringDecoder}: hands back the text it is given, as it is. */
public final class StringDecryptor {
    private StringDecryptor() {
    }

    public static String decryptLabel(String text) {
        return StringDecoder.decode(text);
    }
}
