/*
 * Hashes strings or bytes with a MessageDigest whose algorithm name is decoded at runtime, and
 * renders the result as lowercase hex. The digest is fetched from a ThreadLocal and removed after
 * every call, so each digest call creates a new instance.
 */
package unnamed;

import com.wp.host.StringDecoder;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();
    private static final ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<MessageDigest>() {
        @Override
        protected MessageDigest initialValue() {
            try {
                return MessageDigest.getInstance(StringDecoder.decryptLabel(""));
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }
    };

    public static String digestString(String input, String charset) {
        try {
            // Any failure, including an unsupported charset, a null input or a missing algorithm,
            // is rethrown wrapped in RuntimeException.
            return digest(input.getBytes(charset));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String toHex(byte[] bytes) {
        int byteLength = bytes.length;
        char[] hexChars = new char[byteLength << 1];
        int hexIndex = 0;

        for (int byteIndex = 0; byteIndex < byteLength; byteIndex++) {
            // Each byte becomes two chars, high nibble first: 0x3A gives '3' then 'a'. Masking
            // before the shift keeps negative bytes from sign-extending.
            hexChars[hexIndex++] = HEX_DIGITS[(bytes[byteIndex] & 0xF0) >>> 4];
            hexChars[hexIndex++] = HEX_DIGITS[bytes[byteIndex] & 0x0F];
        }

        return new String(hexChars);
    }

    public static String digest(byte[] data) throws NoSuchAlgorithmException {
        try {
            MessageDigest messageDigest = digestHolder.get();
            // initialValue returns null when the algorithm is unavailable; that null is turned
            // into a checked exception here.
            if (messageDigest == null) {
                throw new NoSuchAlgorithmException(StringDecoder.decryptLabel(""));
            }

            return toHex(messageDigest.digest(data));
        } finally {
            // Removing the value in finally means the next get on this thread calls initialValue
            // again.
            digestHolder.remove();
        }
    }
}
