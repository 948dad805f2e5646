/*
 * Converts between bytes and hexadecimal text and formats chars and ints as prefixed hex strings,
 * where the prefixes and padding come from decoded labels. encodeHex is the single byte-to-text
 * routine behind the public encoders, and decodeHex reverses it through digitValue.
 */
package com.telravik.tool.utils;

import com.wp.host.StringDecoder;

public class HexUtil {
    private static final char[] LOWER_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] UPPER_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Emits all four nibbles of the 16-bit char in lowercase, high nibble first, so 'A' (0x41)
     * yields the prefix followed by 0041.
     */
    public static String charToPrefixedHex(char c) {
        char[] chars = LOWER_DIGITS;
        return new StringBuilder(6).append(StringDecoder.decryptLabel("")).append(chars[(c >> 12) & 15]).append(chars[(c >> 8) & 15]).append(chars[(c >> 4) & 15]).append(chars[c & 15]).toString();
    }

    private static String encodeToString(byte[] data, char[] toDigits) {
        return new String(encodeHex(data, toDigits));
    }

    /**
     * Output is twice the input length. Masking with 240 before the unsigned shift avoids sign
     * extension, so byte -1 (0xFF) becomes "ff" or "FF".
     */
    private static char[] encodeHex(byte[] data, char[] toDigits) {
        int l = data.length;
        char[] out = new char[l << 1];
        int i = 0;
        int j = 0;
        while (i < l) {
            int i2 = j + 1;
            out[j] = toDigits[(data[i] & 240) >>> 4];
            j = i2 + 1;
            out[i2] = toDigits[data[i] & 15];
            i++;
        }
        return out;
    }

    /**
     * Skips one leading character when the string starts with the first label, then accepts any of
     * three labels at that position. A null string throws NullPointerException.
     */
    public static boolean hasKnownPrefix(String str) {
        int startIndex = 0;
        if (str.startsWith(StringDecoder.decryptLabel(""))) {
            startIndex = 1;
        }
        return str.startsWith(StringDecoder.decryptLabel(""), startIndex) || str.startsWith(StringDecoder.decryptLabel(""), startIndex) || str.startsWith(StringDecoder.decryptLabel(""), startIndex);
    }

    public static char[] encodeHexChars(byte[] data, boolean toLowerCase) {
        return encodeHex(data, toLowerCase ? LOWER_DIGITS : UPPER_DIGITS);
    }

    public static String toHex(byte[] data, boolean toLowerCase) {
        return encodeToString(data, toLowerCase ? LOWER_DIGITS : UPPER_DIGITS);
    }

    /**
     * Pads to at least four hex digits by taking the first 4 - length characters of a decoded
     * label. 0x1F gives two padding characters followed by 1f. Negative values produce all eight
     * digits and are not padded.
     */
    public static String intToPrefixedHex(int i) {
        StringBuilder sb = new StringBuilder(6);
        sb.append(StringDecoder.decryptLabel(""));
        String hexString = Integer.toHexString(i);
        int length = hexString.length();
        if (length < 4) {
            sb.append(StringDecoder.decryptLabel(""), 0, 4 - length);
        }
        sb.append(hexString);
        return sb.toString();
    }

    public static char[] toLowerHexChars(byte[] data) {
        return encodeHexChars(data, true);
    }

    /**
     * An odd input length throws before any work. Each pair becomes one byte, so "7f" gives 0x7f,
     * and Character.digit accepts upper and lower case.
     */
    public static byte[] decodeHex(char[] data) {
        int len = data.length;
        if ((len & 1) != 0) {
            throw new RuntimeException(StringDecoder.decryptLabel(""));
        }
        byte[] out = new byte[(len >> 1)];
        int f = 0;
        int i = 0;
        while (i < len) {
            int i2 = i + 1;
            int f2 = (digitValue(data[i], i) << 4) | digitValue(data[i2], i2);
            i = i2 + 1;
            out[f] = (byte) (f2 & 255);
            f++;
        }
        return out;
    }

    private static int digitValue(char c, int pos) {
        int a = Character.digit(c, 16);
        if (a != -1) {
            return a;
        }
        // The failure message includes the offending character and its index in the input.
        throw new RuntimeException(StringDecoder.decryptLabel("") + c + StringDecoder.decryptLabel("") + pos);
    }

    public static String toLowerHex(byte[] data) {
        return toHex(data, true);
    }
}
