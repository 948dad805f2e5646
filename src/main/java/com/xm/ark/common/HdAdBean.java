/*
 * Holds four string fields for an ad entry: a click callback URL, an image, a jump protocol and a
 * label. Because it is Serializable, standard Java serialization can write it out. Every getter
 * and setter wraps its single field read or write in a timing check. It reads the clock before and
 * after, and prints the elapsed milliseconds plus a decoded label to standard output only when
 * that interval exceeds a fixed constant.
 */
package com.xm.ark.common;

import com.wp.host.StringDecoder;

import java.io.Serializable;

public class HdAdBean implements Serializable {
    /**
     * All four fields start null and stay null until their setter is called, and no getter
     * substitutes a default value.
     */
    private String clickCallbackUrl;
    private String image;
    private String jumpProtocol;
    private String label;

    public String getClickCallbackUrl() {
long startTime = System.currentTimeMillis();
String value = clickCallbackUrl;
// The elapsed value is a plain difference of two wall-clock readings, so a clock change between
// them can even make it negative. The print below runs only when the value is above the threshold.
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604492L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return value;
    }

    public String getImage() {
long startTime = System.currentTimeMillis();
String value = image;
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604492L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return value;
    }

    public String getJumpProtocol() {
long startTime = System.currentTimeMillis();
String value = jumpProtocol;
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604492L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return value;
    }

    public String getLabel() {
long startTime = System.currentTimeMillis();
String value = label;
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604492L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return value;
    }

    public void setClickCallbackUrl(String clickCallbackUrl) {
long startTime = System.currentTimeMillis();
this.clickCallbackUrl = clickCallbackUrl;
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604492L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    public void setImage(String image) {
long startTime = System.currentTimeMillis();
this.image = image;
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604492L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    public void setJumpProtocol(String jumpProtocol) {
long startTime = System.currentTimeMillis();
this.jumpProtocol = jumpProtocol;
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604492L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    public void setLabel(String label) {
long startTime = System.currentTimeMillis();
this.label = label;
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604492L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }
}
