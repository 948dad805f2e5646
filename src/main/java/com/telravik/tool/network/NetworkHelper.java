/*
 * Builds a fresh org.json header object on each call from the bucket config, the channel, the
 * build version and the device model.
 */
package com.telravik.tool.network;

import android.content.Context;
import android.os.Build;

import com.telravik.tool.bucket.BucketBootstrap;
import com.telravik.tool.bucket.BucketConfig;
import com.tools.base.utils.ChannelUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Common request header of the app's requests: product, channel, app version and device.
 */
public class NetworkHelper {

    public static JSONObject getRequestHeader(Context context) {
        JSONObject header = new JSONObject();
        BucketConfig config = BucketBootstrap.getConfig();
        try {
            // With no config yet, prdid is put as null, and org.json's put with a null value
            // removes the key, so the header then has no prdid.
            header.put("prdid", config == null ? null : config.getProductId());
            header.put("channel", ChannelUtils.getChannel(context));
            header.put("versionName", BucketBootstrap.getVersionName());
            header.put("versionCode", BucketBootstrap.getVersionCode());
            header.put("phoneType", Build.MODEL);
            header.put("platform", "android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return header;
    }
}
