/*
 * Identifies the device ROM through a fixed chain of checks, where the first one that matches
 * returns. Each of the first seven checks calls AppUtils2.invokeStringStatic with two encoded
 * arguments and accepts a result that is non-null and differs from a decoded comparison string. It
 * wraps the result in a RomProperty whose key is a fixed decoded label and whose value is that
 * result. If no check matches, Build.FINGERPRINT is searched instead, and its prefix plus one more
 * probed value form the result.
 */
package com.fenberen.ringshow.accessibilitysuper.util;

import android.os.Build;
import android.text.TextUtils;

import com.wp.host.StringDecoder;

import unnamed.AppUtils2;

public class RomDetector{
    /**
     * Static-only helper, so the constructor is private.
     */
    private RomDetector() {
    }

    /**
     * The order of the checks decides which ROM is reported when several probes answer, so
     * reordering them changes results.
     */
    public static RomProperty detect() {
        String name = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        if(name != null && !name.equals(StringDecoder.decryptLabel(""))){
            return new RomProperty(StringDecoder.decryptLabel(""), name);
        }

        name = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        if(name != null && !name.equals(StringDecoder.decryptLabel(""))){
            return new RomProperty(StringDecoder.decryptLabel(""), name);
        }

        name = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        if(name != null && !name.equals(StringDecoder.decryptLabel(""))){
            return new RomProperty(StringDecoder.decryptLabel(""), name);
        }

        name = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        if(name != null && !name.equals(StringDecoder.decryptLabel(""))){
            return new RomProperty(StringDecoder.decryptLabel(""), name);
        }

        name = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        if(name != null && !name.equals(StringDecoder.decryptLabel(""))){
            return new RomProperty(StringDecoder.decryptLabel(""), name);
        }

        name = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        if(name != null && !name.equals(StringDecoder.decryptLabel(""))){
            return new RomProperty(StringDecoder.decryptLabel(""), name);
        }

        name = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        if(name != null && !name.equals(StringDecoder.decryptLabel(""))){
            return new RomProperty(StringDecoder.decryptLabel(""), name);
        }

        name = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        // Unlike the earlier checks, a value here counts only if its lowercased form contains one
        // of two encoded substrings; otherwise control falls through with name still holding this
        // value.
        if(name != null && !name.equals(StringDecoder.decryptLabel(""))){
            String lowerName = name.toLowerCase();
            if(lowerName.contains(StringDecoder.decryptLabel(""))){
                return new RomProperty(StringDecoder.decryptLabel(""), name);
            }else{
                if(lowerName.contains(StringDecoder.decryptLabel(""))){
                    return new RomProperty(StringDecoder.decryptLabel(""), name);
                }
            }
        }

        String fingerprint = null;
        // On an exception fingerprint stays null, which the emptiness check below handles.
        try{
            fingerprint = Build.FINGERPRINT.toLowerCase();
        }catch(Exception e){
            e.printStackTrace();
        }
        if(fingerprint != null && fingerprint.contains(StringDecoder.decryptLabel(""))){
            // name at this point is either null or the value left over from the previous check.
            return new RomProperty(StringDecoder.decryptLabel(""), name);
        }

        if(TextUtils.isEmpty(fingerprint)){
            // With no fingerprint the key is name, which may be null, and the value is empty.
            return new RomProperty(name, "");
        }
        int i = fingerprint.indexOf(StringDecoder.decryptLabel(""));
        if(i == -1){
            return new RomProperty(name, "");
        }

        // The key becomes the lowercased fingerprint text before the first marker; for example, a
        // marker found at index 6 gives the first six characters.
        name = fingerprint.substring(0, i);
        String version;
        // The version comes from one more probe and may be null.
        version = AppUtils2.invokeStringStatic(StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel(""));
        return new RomProperty(name, version);
    }

    /**
     * Immutable key/value pair; the private constructor, which takes key first, lets only detect()
     * create it.
     */
    public static class RomProperty{
        private String value;
        private String key;

        public String getValue(){
            return value;
        }

        public String getKey(){
            return key;
        }

        private RomProperty(String key, String value){
            this.key = key;
            this.value = value;
        }

    }
}
