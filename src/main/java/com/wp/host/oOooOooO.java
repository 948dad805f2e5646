package com.wp.host;

/** Same as {@link StringDecoder}: hands back the text it is given, as it is. */
public final class oOooOooO {
    private oOooOooO() {
    }

    public static String oo0OO0o(String text) {
        return StringDecoder.decode(text);
    }
}
