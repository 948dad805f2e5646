/*
 * Parses the protocol string as JSON and reads a type field from it. When the type equals one
 * expected decoded value, the nested object is passed to WebJumpLauncher.startWebFromJson to open
 * a web page, and the method returns true; otherwise it returns false.
 */
package com.wp.host.scenead;

import android.content.Context;
import android.text.TextUtils;

import com.telravik.tool.web.BaseModuleProtocolHandle;
import com.wp.host.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchOwnerJumpProtocolHandle extends BaseModuleProtocolHandle {

    @Override
    public boolean doLaunchSelf(Context context, String protocol) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(protocol);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Malformed JSON only prints the stack trace and leaves jsonObject null, so the method
        // reports false.
        if (jsonObject == null) {
            return false;
        }
        String type = jsonObject.optString(StringDecoder.decryptLabel(""));
        if (TextUtils.isEmpty(type)) {
            return false;
        }
        // A matching type returns true even when the nested object is absent and nothing is
        // launched.
        if (type.equals(StringDecoder.decryptLabel(""))) {
            JSONObject innerJson = jsonObject.optJSONObject(StringDecoder.decryptLabel(""));
            if (innerJson != null) {
                WebJumpLauncher.startWebFromJson(context, innerJson);
            }
            return true;
        } else {
            return false;
        }
    }

}
