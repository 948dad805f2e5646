package com.wp.host;

/** Same as {@link StringDecoder}: hands back the text it is given, as it is. */
public final class DecryptedStringsStore {
    private DecryptedStringsStore() {
    }

    public static String getDecryptedLabel(String text) {
        return StringDecoder.decode(text);
    }
}
