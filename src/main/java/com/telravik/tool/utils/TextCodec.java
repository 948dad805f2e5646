/*
 * One shared instance encrypts the UTF-8 text with AES in ECB mode with PKCS5 padding. The AES key
 * is the 16-byte MD5 digest of the key string, so any key length gives AES-128.
 */
package com.telravik.tool.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encodes a text for a request address: AES under the MD5 of the key, as lower-case hex.
 */
public class TextCodec {

    private static final TextCodec INSTANCE = new TextCodec();

    public static TextCodec getInstance() {
        return INSTANCE;
    }

    public String encode(String text, String key) {
        try {
            byte[] keyBytes = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"));
            // String.valueOf turns null text into "null". Padding rounds up to a whole 16-byte
            // block, so 5 bytes of text give 32 hex characters and 16 bytes give 64.
            return HexUtil.toLowerHex(cipher.doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Every failure, a null key included, reaches the caller as an IllegalStateException
            // wrapping the cause.
            throw new IllegalStateException(e);
        }
    }
}
