/*
 * Turns a JSON description of a web page into an Intent and starts a web activity.
 * startWebFromJson goes on only when the open type equals one decoded value and a nested params
 * object exists. It copies many params fields into extras, with per-field defaults for missing
 * booleans, and adds a statistics URL built from the page URL and two ad identifiers. The target
 * activity is chosen by the style number. Any exception is caught and printed, so callers such as
 * LaunchOwnerJumpProtocolHandle receive no failure signal.
 */
package com.wp.host.scenead;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.launch.LaunchIntentHelper;
import com.xm.ark.adcore.web.CommonWebViewStyle1Activity;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.statistics.StatisticsHelper;

import org.json.JSONObject;

public class WebJumpLauncher {

    /**
     * Returns without starting anything on an empty open type, a non-matching type or missing
     * params.
     */
    public static void startWebFromJson(Context context, JSONObject innerJson) {
        try {
            String openType = innerJson.optString(StringDecoder.decryptLabel(""));
            if (TextUtils.isEmpty(openType)) {
                return;
            }
            // optJSONObject yields null when the key is absent or not an object; that null is
            // checked only inside the matching branch.
            JSONObject openParams = innerJson.optJSONObject(StringDecoder.decryptLabel(""));
            if (!TextUtils.isEmpty(openType) && openType.equals(StringDecoder.decryptLabel(""))) {
                if (openParams == null) {
                    return;
                }
                // optInt gives 0 when style is absent or not numeric, which sends the intent to
                // the app's own activity below.
                int style = openParams.optInt(StringDecoder.decryptLabel(""));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decryptLabel(""), style);
                String webTitle = openParams.optString(StringDecoder.decryptLabel(""));
                intent.putExtra(StringDecoder.decryptLabel(""), webTitle);
                String webUrl = openParams.optString(StringDecoder.decryptLabel(""));
                intent.putExtra(StringDecoder.decryptLabel(""), webUrl);
                // Missing booleans default per field: this one and the two near the end of the
                // list default to true, the others to false.
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), true));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), false));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), false));
                // optString returns an empty string for an absent key, so these string extras are
                // never null.
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optString(StringDecoder.decryptLabel("")));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), false));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), false));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), false));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), false));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optString(StringDecoder.decryptLabel("")));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), false));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optString(StringDecoder.decryptLabel("")));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optString(StringDecoder.decryptLabel("")));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optString(StringDecoder.decryptLabel("")));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optString(StringDecoder.decryptLabel("")));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optString(StringDecoder.decryptLabel("")));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optString(StringDecoder.decryptLabel("")));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), true));
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel(""), true));
                // Both ad ids are read once and serve both as their own extras and as the input to
                // the ad-path URL.
                String adPosId = openParams.optString(StringDecoder.decryptLabel(""));
                String adScId = openParams.optString(StringDecoder.decryptLabel(""));
                intent.putExtra(StringDecoder.decryptLabel(""), adPosId);
                intent.putExtra(StringDecoder.decryptLabel(""), adScId);
                // url carrying the ad path for statistics
                String adPathUrl = StatisticsHelper.appendAdPath(webUrl, new SceneAdPath(adPosId, adScId));
                intent.putExtra(StringDecoder.decryptLabel(""), adPathUrl);
                // NEW_TASK lets the activity start even when context is not an Activity, such as
                // an application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(StringDecoder.decryptLabel(""), openParams.optBoolean(StringDecoder.decryptLabel("")));
                LaunchIntentHelper.putJsonExtras(intent, openParams);
                LaunchIntentHelper.putStringExtra(intent, StringDecoder.decryptLabel(""), webUrl);

                // style 1 opens the SDK's web page, any other style the app's own
                if (style == 1) {
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    // Only style 1 receives these two flags, both forced to false.
                    intent.putExtra(StringDecoder.decryptLabel(""), false);
                    intent.putExtra(StringDecoder.decryptLabel(""), false);
                } else {
                    intent.setClass(context, WallpaperCommonWebActivity.class);
                }
                // Failures from startActivity, such as a missing activity, are swallowed by the
                // catch below.
                context.startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
