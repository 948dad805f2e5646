/*
 * Contract for the user module, covering account login and binding (WeChat, ali info, ids),
 * account time reads, and coin changes. The void calls take Volley listeners, a request listener
 * or the nested IAddCoinCallback. The boolean and long getters return their answers directly.
 */
package com.xm.ark.base.services;

import android.app.Application;

import com.android.volley.Response;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONObject;

/**
 * 用户模块：账号登录与绑定、用户信息、金币
 */
public interface IUserService {

    void init(Application application);

    void bindWeChat(String unionId, String openId, String nickName, String headImg);

    void bindUuidFormAid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    boolean hasBindAliInfo();

    boolean hasBindWxInfo();

    void saveAliInfoToAccount(String aliName);

    /**
     * Two overloads share this name. This one takes a WxLoginResult and reports a
     * WxUserLoginResult, with an error listener. The later one takes a WxUserInfo and has only a
     * success listener, which gets a WxBindResult.
     */
    void bindWeChatInfoToAccount(WxLoginResult loginResult, Response.Listener<WxUserLoginResult> successListener,
                                 Response.ErrorListener errorListener);

    void loginByAdHead(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener);

    void updateUserCdid(String cId, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener);

    long getUserInfoCTime();

    long getUserAttributionTime();

    void saveUserSecondAttributionTime(long time);

    void queryUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener);

    void checkDelayLogin();

    void bindWeChatInfoToAccount(WxUserInfo userInfo, Response.Listener<WxBindResult> successListener);

    boolean hasBindIntegralWallInfo();

    void getUserInfoFromNet(ICommonRequestListener<UserInfoBean> iRequestListener);

    WxUserLoginResult getWxUserInfo();

    /**
     * The outcome arrives through addCoinCallback: onSuccess carries a UserInfoBean, and onFail
     * carries a text message.
     */
    void addCoin(int source, int coins, String remark, IAddCoinCallback addCoinCallback);

    /**
     * Unlike addCoin, this takes no callback, so the caller gets no report of the outcome.
     */
    void subtractCoin(int source, int coins, String remark);

    /**
     * 加金币的结果
     */
    interface IAddCoinCallback {
        void onSuccess(UserInfoBean userInfoBean);

        void onFail(String msg);
    }
}
