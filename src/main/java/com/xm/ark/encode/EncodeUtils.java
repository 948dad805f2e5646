/*
 * Encrypts and decrypts server data with a fixed AES key, producing and reading Base64 text, and
 * decrypts Base64 data with an RSA public key one block at a time. Every method catches any
 * exception, including null input or an invalid key, and returns null instead.
 */
package com.xm.ark.encode;

import android.util.Base64;

import com.wp.host.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务端数据加解密：AES（Base64 文本）与 RSA 公钥解密（按密钥长度分块）
 */
public class EncodeUtils {
    private static final String aesKey = StringDecoder.decryptLabel("");
    private static final String publicKey = StringDecoder.decryptLabel("");

    /**
     * @return 密文；密钥无效时为 null
     */
    public static String aEn1(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of aesKey; AES accepts only 16, 24 or 32 bytes, and any
            // other length makes init throw, so the method returns null.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            // NO_WRAP keeps the ciphertext on one line with no trailing newline.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return 明文；密钥或密文无效时为 null
     */
    public static String aDe1(String base64Data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey.getBytes(StandardCharsets.UTF_8), "AES"));
            // DEFAULT decoding accepts line breaks, so both wrapped and unwrapped input decode;
            // bad padding or a wrong key makes doFinal throw and the method returns null.
            return new String(cipher.doFinal(Base64.decode(base64Data, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @return 明文；密钥或密文无效时为 null
     */
    public static String decryptByPublic(String base64Data) {
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            // The public key must be the Base64 of an X.509 SubjectPublicKeyInfo encoding, or
            // generatePublic throws.
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(base64Data, Base64.DEFAULT);
            // Each ciphertext block is exactly the modulus length in bytes: a 2048-bit key gives
            // 256, so 512 input bytes take two doFinal calls whose plaintexts are joined.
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
