/*
 * Decrypts Base64 ciphertext with a Base64 PKCS#8 RSA private key, one modulus-sized block at a
 * time, and returns UTF-8 text, or null when any step throws.
 */
package com.xm.ark.encode;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 解密：用 Base64 的 PKCS#8 私钥解开 Base64 的密文（按密钥长度分块）
 */
public class RSAUtils {

    /**
     * @return 明文；密钥或密文无效时为 null
     */
    public static String decryptByPrivate(String base64Data, String base64PrivateKey) {
        try {
            byte[] keyBytes = Base64.decode(base64PrivateKey, Base64.DEFAULT);
            // The key bytes must be a PKCS#8 encoding; any other format makes generatePrivate
            // throw and the method return null.
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
            // With a 1024-bit key the block is 128 bytes, so 384 input bytes decrypt as three
            // blocks; a shorter last block makes doFinal fail and the method returns null.
            int block = key.getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
