/*
 * Hashes the input string's bytes with MD5 and renders the digest as a base-36 string.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5IdGenerator implements StringGenerator{
    private static final String ALGORITHM = "MD5";
    private static final int RADIX = 36;
    private byte[] md5(byte[] data) {
        byte[] digest = null;
        try {
            MessageDigest md5 = MessageDigest.getInstance(ALGORITHM);
            md5.update(data);
            digest = md5.digest();
        } catch (NoSuchAlgorithmException e) {
            Logger3.printError(e);
        }
        return digest;
    }

    @Override
    public String generate(String wallpaper) {
        byte[] digest = md5(wallpaper.getBytes());

        // BigInteger reads the 16 digest bytes as a signed two's-complement value, so a digest
        // whose top bit is set is negative. abs() removes the sign, so the output never contains a
        // minus sign. getBytes() uses the platform default charset.
        String bigInteger = new BigInteger(digest).abs().toString(RADIX);
        return bigInteger;
    }

}
