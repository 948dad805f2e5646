/*
 * Decrypts JSON objects whose values are RSA-encrypted strings, using RSAUtils.decryptByPrivate
 * with a private key from StringDecoder. parseNestedJson replaces each value with the JSON object
 * it decrypts to, but only in debug builds, and it builds the result text without returning it.
 * parseStringListMap turns each decrypted value into a list of four strings through
 * parseValueList. JSON errors are printed and swallowed, not thrown.
 */
package unnamed;

import android.text.TextUtils;

import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加密Json解析类
 */
public class EncryptedConfigParser {
    /**
     * Key passed to every decrypt call; it is set once when the class initializes.
     */
    private static final String privateKey = com.wp.host.StringDecoder.decryptLabel("");

    /**
     * 解析加密Json
     */
    public static void parseNestedJson(String encryptedJson) {
        // Outside debug builds the method returns at once, so nothing is parsed or decrypted.
        long lStart = System.currentTimeMillis(); if (!AdApplicationHolder.isDebug()){ long lEnd = System.currentTimeMillis(); if (lEnd - lStart > 1703816604303L) { System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel("")); } return; } 
        if (TextUtils.isEmpty(encryptedJson)) {
            String decryptedString = com.wp.host.StringDecoder.decryptLabel("");
            long lEnd2 = System.currentTimeMillis();
if (lEnd2 - lStart > 1703816604303L) {
    System.out.println((lEnd2 - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return;

        }
        JSONObject resultJson;
        try {
            resultJson = new JSONObject(encryptedJson);
            Iterator<String> it = resultJson.keys();
            while (it.hasNext()) {
                String key = it.next();
                String encryptedValue = resultJson.optString(key);
                if (TextUtils.isEmpty(encryptedValue)) {
                    continue;
                }
                String decrypt = decrypt(encryptedValue);
                // A decrypted value that is not valid JSON throws JSONException, which drops all
                // the work so far and leaves an empty object.
                resultJson.put(key, new JSONObject(decrypt));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            resultJson = new JSONObject();
        }
        String formatJson = resultJson.toString();
        String decryptedString = com.wp.host.StringDecoder.decryptLabel("") + formatJson;
        long lEnd3 = System.currentTimeMillis();
if (lEnd3 - lStart > 1703816604303L) {
    System.out.println((lEnd3 - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}

    }

    /**
     * 解析Map <String, List<String>>
     */
    public static Map<String, List<String>> parseStringListMap(String encryptedJson) {
        // Empty or null input returns an empty, mutable HashMap rather than null.
        long lStart = System.currentTimeMillis(); Map<String, List<String>> resultMap = new HashMap<>(); if (TextUtils.isEmpty(encryptedJson)) {        long lEnd13 = System.currentTimeMillis();
if (lEnd13 - lStart > 1703816604303L) {
    System.out.println((lEnd13 - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return resultMap;
     } 
        try {
            JSONObject resultJson = new JSONObject(encryptedJson);
            Iterator<String> it = resultJson.keys();
            while (it.hasNext()) {
                String key = it.next();
                String encryptedValue = resultJson.optString(key);
                // Every key gets an entry, so an empty value or an empty decryption maps to an
                // empty list; for example {"a":""} gives a -> [].
                List<String> values = new ArrayList<>();
                if (!TextUtils.isEmpty(encryptedValue)) {
                    //加密参数
                    String decrypt = decrypt(encryptedValue);
                    if (!TextUtils.isEmpty(decrypt)) {
                        values.addAll(parseValueList(decrypt));
                    }
                }
                resultMap.put(key, values);
            }
        } catch (JSONException e) {
            // A parse error stops the loop but keeps the entries already added, so the returned
            // map can be partial.
            e.printStackTrace();
        }
        long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604303L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return resultMap;

    }

    /**
     * Decrypts one Base64 RSA ciphertext with the class private key; what comes back on bad input
     * depends on RSAUtils.
     */
    public static String decrypt(String base64EncryptData) {
        long lStart = System.currentTimeMillis(); String decrypt = RSAUtils.decryptByPrivate(base64EncryptData, privateKey); long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604303L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return decrypt;
     
    }

    /**
     * Reads four named fields in a fixed order and uses an empty string for any missing field.
     * Valid JSON therefore always yields exactly four entries, and invalid JSON yields an empty
     * list.
     */
    private static List<String> parseValueList(String resultString) {
        long lStart = System.currentTimeMillis(); List<String> list = new ArrayList<>();
        try {
            JSONObject nestedObject = new JSONObject(resultString);

            String firstValue = nestedObject.optString(com.wp.host.StringDecoder.decryptLabel(""), "");
            String secondValue = nestedObject.optString(com.wp.host.StringDecoder.decryptLabel(""), "");
            String thirdValue = nestedObject.optString(com.wp.host.StringDecoder.decryptLabel(""), "");
            String fourthValue = nestedObject.optString(com.wp.host.StringDecoder.decryptLabel(""), "");

            list.add(firstValue);
            list.add(secondValue);
            list.add(thirdValue);
            list.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long lEnd = System.currentTimeMillis();
if (lEnd - lStart > 1703816604303L) {
    System.out.println((lEnd - lStart) + com.wp.host.StringDecoder.decryptLabel(""));
}
return list;

    }

}
