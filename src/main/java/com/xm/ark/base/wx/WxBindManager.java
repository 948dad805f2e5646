/*
 * Posts WeChat user info to the server and, on success, stores a bound flag in SharedPreferences
 * that isWxBind reads. fastjson serializes the user object into the request body, and the response
 * is parsed into WxBindResult for the caller. The singleton holds no state: the preferences
 * wrapper and the network controller are created on each call.
 */
package com.xm.ark.base.wx;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.net.BaseNetController;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把微信用户信息绑定到账号（积分墙），绑定成功后记下已绑定
 */
public class WxBindManager {

    private static final String PREFS = "xm_wx_bind";

    private static final String KEY_BIND = "wx_bind";

    private static volatile WxBindManager instance;

    /**
     * Double-checked locking on a volatile field creates a single instance, even when the first
     * calls come in at the same time.
     */
    public static WxBindManager getInstance() {
        if (instance == null) {
            synchronized (WxBindManager.class) {
                if (instance == null) {
                    instance = new WxBindManager();
                }
            }
        }
        return instance;
    }

    public void bindWeChatInfoToAccount(WxUserInfo userInfo, Response.Listener<WxBindResult> successListener) {
        JSONObject body;
        try {
            body = new JSONObject(JSON.toJSONString(userInfo));
        } catch (JSONException e) {
            // If fastjson's output cannot be parsed as a JSON object, an empty body is sent
            // instead.
            body = new JSONObject();
        }
        new BindNetController(AdApplicationHolder.getApplication()).bind(body, response -> {
            // The flag is set only on success and before the listener runs. No failure listener is
            // passed, so a failed bind leaves the flag unchanged and tells no one.
            prefs().putBoolean(KEY_BIND, true);
            if (successListener != null) {
                successListener.onResponse(JSON.parseObject(response.toString(), WxBindResult.class));
            }
        });
    }

    public boolean isWxBind() {
        return prefs().getBoolean(KEY_BIND, false);
    }

    private static SharePrefenceUtils prefs() {
        return new SharePrefenceUtils(AdApplicationHolder.getApplication(), PREFS);
    }

    private static final class BindNetController extends BaseNetController {

        BindNetController(Context context) {
            super(context);
        }

        @Override
        protected String getFunName() {
            return StringDecoder.decryptLabel("");
        }

        void bind(JSONObject body, Response.Listener<JSONObject> success) {
            requestBuilder().Url(getUrl(StringDecoder.decryptLabel(""))).Json(body).Success(success).build().request();
        }
    }
}
