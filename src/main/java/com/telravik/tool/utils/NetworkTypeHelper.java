/*
 * Maps the connection type reported by NetworkUtils.getNetworkType to a label returned by
 * StringDecoder.decrypt2, with a default label for any type that is not listed.
 */
package com.telravik.tool.utils;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.wp.host.StringDecoder;

public class NetworkTypeHelper {
   public static String   getNetworkTypeName(Context ctx){
       NetworkUtils.NetworkType netWorkType=NetworkUtils.getNetworkType();
       switch (netWorkType){
           case NETWORK_ETHERNET:
                return StringDecoder.decrypt2("");
           case NETWORK_WIFI:
               return StringDecoder.decrypt2("");
           case NETWORK_4G:
               return StringDecoder.decrypt2("");
           case NETWORK_3G:
               return StringDecoder.decrypt2("");
           case NETWORK_2G:
               return StringDecoder.decrypt2("");
           case NETWORK_UNKNOWN:
               return StringDecoder.decrypt2("");
           case NETWORK_NO:
               return StringDecoder.decrypt2("");
           default:
               return StringDecoder.decrypt2("");
       }
   }
}
