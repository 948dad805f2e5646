/*
 * Keeps the user's account as the server returns it, both in memory and as raw JSON in
 * SharedPreferences. The constructor restores the account from preferences. Each login, query or
 * WeChat bind goes through userAnswer, which replaces the in-memory copy, saves the raw response
 * and then calls the caller's listener. The Alipay name and the second attribution time are
 * separate preference keys, read by the has and get methods.
 */
package com.xm.ark.coin.controller;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONObject;

import java.util.Collections;

/**
 * 账号：游客登录、微信与支付宝绑定、用户信息。请求走 {@link CoinAccountNetController}，
 * 服务端返回的账号信息保存在本地
 */
public class UserBindManager {

    private static final String PREFS = "xm_user_account";

    private static final String KEY_USER = "wx_user_login_result";

    private static final String KEY_ALI_NAME = "ali_name";

    private static final String KEY_SECOND_ATTRIBUTION_TIME = "second_attribution_time";

    private final CoinAccountNetController netController;

    private final SharePrefenceUtils prefs;

    /**
     * Null until a saved or fresh server response is parsed; hasBindWxInfo, getUserInfoCTime and
     * checkDelayLogin branch on it.
     */
    private WxUserLoginResult wxUserInfo;

    public UserBindManager(Application application) {
        netController = new CoinAccountNetController(application);
        prefs = new SharePrefenceUtils(application, PREFS);
        String saved = prefs.getString(KEY_USER);
        if (!TextUtils.isEmpty(saved)) {
            // Restored from the raw JSON of the last successful response, so after a restart the
            // account is available without a request.
            wxUserInfo = JSON.parseObject(saved, WxUserLoginResult.class);
        }
    }

    public void bindWeChat(String unionId, String openId, String nickName, String headImg) {
        // Only openId, unionId and the user id are sent; nickName and headImg are ignored and no
        // token is passed. The response is still saved through userAnswer, with no caller
        // listener.
        netController.bindWx(openId, unionId, null, AdApplicationHolder.getUserId(), userAnswer(null), null);
    }

    public void bindWeChatInfoToAccount(WxLoginResult loginResult, Response.Listener<WxUserLoginResult> successListener,
                                        Response.ErrorListener errorListener) {
        netController.bindWx(loginResult.getOpenId(), loginResult.getUnionId(), loginResult.getAccessToken(),
                AdApplicationHolder.getUserId(), userAnswer(successListener), errorListener);
    }

    /**
     * 用请求头里的设备信息登录（游客账号）
     */
    public void loginByAdHead(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        netController.requestWithoutBody(userAnswer(successListener), errorListener);
    }

    public void queryUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
        netController.queryInfo(userAnswer(successListener), errorListener);
    }

    /**
     * 还没有账号时登录
     */
    public void checkDelayLogin() {
        if (wxUserInfo == null) {
            // The guest login runs only when no account is held. Its result is saved, but no one
            // is notified.
            loginByAdHead(null, null);
        }
    }

    public void bindUuidFormAid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // These responses bypass userAnswer, so the saved account is not updated.
        netController.submitMapArray(Collections.singletonMap("aid", aid), listener, errorListener);
    }

    public void updateUserCdid(String cId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        netController.submitMapArray(Collections.singletonMap("cdid", cId), listener, errorListener);
    }

    public boolean hasBindAliInfo() {
        // Checks only the locally saved Alipay name.
        return !TextUtils.isEmpty(prefs.getString(KEY_ALI_NAME));
    }

    public void saveAliInfoToAccount(String aliName) {
        prefs.putString(KEY_ALI_NAME, aliName);
    }

    public boolean hasBindWxInfo() {
        // Counts as bound only when an account is held and its openId is non-empty; a guest
        // account without one counts as unbound.
        return wxUserInfo != null && !TextUtils.isEmpty(wxUserInfo.getOpenId());
    }

    public WxUserLoginResult getWxUserInfo() {
        return wxUserInfo;
    }

    public long getUserInfoCTime() {
        return wxUserInfo != null ? wxUserInfo.getCtime() : 0;
    }

    /**
     * 归因时间：二次归因的时间，没有时为账号创建时间
     */
    public long getUserAttributionTime() {
        long time = prefs.getLong(KEY_SECOND_ATTRIBUTION_TIME);
        // A zero or negative stored time falls back to the account creation time. For example,
        // with no saved value the stored time is 0, so the result is the ctime, or 0 when no
        // account is held.
        return time > 0 ? time : getUserInfoCTime();
    }

    public void saveUserSecondAttributionTime(long time) {
        prefs.putLong(KEY_SECOND_ATTRIBUTION_TIME, time);
    }

    /**
     * 保存服务端返回的账号信息，再交给调用方
     */
    private Response.Listener<JSONObject> userAnswer(Response.Listener<WxUserLoginResult> successListener) {
        return response -> {
            // The in-memory copy is replaced before the listener runs, so getWxUserInfo called
            // inside the listener already returns the new account.
            wxUserInfo = JSON.parseObject(response.toString(), WxUserLoginResult.class);
            prefs.putString(KEY_USER, response.toString());
            if (successListener != null) {
                successListener.onResponse(wxUserInfo);
            }
        };
    }
}
