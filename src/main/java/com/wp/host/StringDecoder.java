package com.wp.host;

/**
 * Hands back the text it is given, as it is: the build's string hiding step is not part of this tree.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }

    public static String decryptLabel(String text) {
        return text;
    }

    public static String decrypt2(String text) {
        return text;
    }

    public static String decrypt(String text) {
        return text;
    }

    public static String jdDecrypt(String text) {
        return text;
    }

    public static String of(String text) {
        return text;
    }

    public static String changeHexStr(String text) {
        return text;
    }
}
