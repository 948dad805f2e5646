/*
 * Routes launch JSON to whichever opener accepts it: a static method found by reflection at class
 * load, then a reflective fallback, then LaunchChain. Before that, dispatchLaunch reads an
 * optional config object to set the app ID and the statistics referrer, and it may start the main
 * activity. The other methods wrap an action with its JSON or copy values onto an Intent.
 */
package com.xm.ark.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.statistics.StatisticsManager;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动帮助类
 */
public class LaunchHelper {

    /**
     * 打开方法
     */
    private static Method openMethod;
    /**
     * 备用打开方法
     */
    private static Method openMethodFallback;

    /*通过反射加载打开方法*/
    static {
        try {
            // A lookup failure is swallowed and leaves the Method null, and dispatchLaunch then
            // skips that opener.
            openMethod = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception e) {
        }

        try {
            openMethodFallback = Class.forName(StringDecoder.decode("")).getMethod(StringDecoder.decode(""), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    /**
     * 打包json。
     *
     * @param action 操作
     * @param json   json数据
     * @return 打包好的json字符串。
     */
    public static String packJson(String action, String json) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(""), action);
            // Malformed json throws JSONException, which is caught, so the result can hold only
            // the action entry.
            jsonObject.put(StringDecoder.decode(""), new JSONObject(json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 向Intent添加额外数据。
     *
     * @param intent    Intent对象
     * @param extraData 额外数据
     * @param extraJson 额外数据内容的json
     */
    public static void putExtras(Intent intent, String extraData, String extraJson) {
        // Nothing is added unless extraData is non-empty, and extraJson is added only when it is
        // non-empty.
        if (null == intent || TextUtils.isEmpty(extraData)) {
            return;
        }

        intent.putExtra(StringDecoder.decode(""), extraData);

        if (!TextUtils.isEmpty(extraJson)) {
            intent.putExtra(StringDecoder.decode(""), extraJson);
        }
    }

    /**
     * 向Intent添加JSON格式的额外数据。
     *
     * @param intent     Intent对象
     * @param jsonObject JSON对象
     */
    public static void putJsonExtra(Intent intent, JSONObject jsonObject) {
        if (null == intent || null == jsonObject) {
            return;
        }

        // optString returns an empty string, not null, for a missing key, so this extra is always
        // put.
        intent.putExtra(StringDecoder.decode(""), jsonObject.optString(StringDecoder.decode("")));
    }

    /**
     * 启动操作。
     *
     * @param context 上下文对象
     * @param json    操作相关的json数据
     */
    public static void dispatchLaunch(Context context, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Config handling is best-effort: any exception, including bad JSON, is swallowed, and
            // dispatch still goes on to the openers below.
            JSONObject configJson = jsonObject.optJSONObject(StringDecoder.decode(""));

            if (configJson != null) {
                String appId = configJson.optString(StringDecoder.decode(""));

                if (!TextUtils.isEmpty(appId)) {
                    AdApplicationHolder.setAppId(appId);
                }
                StatisticsManager.setReferrer(configJson.optString(StringDecoder.decode("")));

                boolean launchApp = configJson.optBoolean(StringDecoder.decode(""), false);
                if (launchApp) {
                    // The activity starts only if the app config names a main class, and
                    // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start it.
                    if (AdApplicationHolder.getAppConfig() != null && AdApplicationHolder.getAppConfig().getMainActivityClass() != null) {
                        Intent intent = new Intent(context, AdApplicationHolder.getAppConfig().getMainActivityClass());
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }

            }

        } catch (Exception e) {
        }

        boolean isLaunched = false;
        try {
            if (openMethod != null) {
                // If invoke returns null, unboxing throws and the catch leaves isLaunched false,
                // so the fallback still runs.
                isLaunched = (Boolean) openMethod.invoke(null, context, json);
            }
        } catch (Exception e) {
        }
        if (!isLaunched) {
            try {
                if (openMethodFallback != null) {
                    isLaunched = (Boolean) openMethodFallback.invoke(null, context, json);
                }
            } catch (Exception e) {
            }
        }

        // LaunchChain runs only when neither reflective opener exists or each one returned false
        // or threw, and its result is ignored.
        if (!isLaunched) {
            LaunchChain.launch(context, json);
        }
    }
}
