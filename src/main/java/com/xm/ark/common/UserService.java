/*
 * Implements the IUserService module mostly by forwarding calls to a UserBindManager built in
 * init. init must therefore run before those calls, or the field is still null and they throw
 * NullPointerException. Two WeChat-binding methods go to the WxBindManager singleton instead, and
 * the coin and user-info calls go to the CoinManager instance for the inherited mApplication. Each
 * method times itself and prints the elapsed time with a decoded label only above a fixed
 * threshold. Results from the delegates are returned unchanged.
 */
package com.xm.ark.common;

import android.app.Application;

import androidx.annotation.Keep;

import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.base.beans.wx.WxLoginResult;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.net.ICommonRequestListener;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.base.BaseModuleService;
import com.xm.ark.base.wx.WxBindManager;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;
import com.xm.ark.coin.controller.CoinManager;
import com.xm.ark.coin.controller.UserBindManager;

import org.json.JSONObject;

import unnamed.UserInfoCallback;

@Keep
public class UserService extends BaseModuleService implements IUserService {

    /**
     * Assigned in init, so a second init call replaces it with a new instance and later calls go
     * to that one.
     */
    private UserBindManager mWxBindManager;

    @Override
    public void bindWeChat(String unionId, String openId, String nickName, String headImg) {
long startTime = System.currentTimeMillis();
// Passes the four WeChat identity values straight through, with no null or empty check made here.
mWxBindManager.bindWeChat(unionId, openId, nickName, headImg);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void bindUuidFormAid(String aid, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();
mWxBindManager.bindUuidFormAid(aid, listener, errorListener);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public boolean hasBindAliInfo() {
long startTime = System.currentTimeMillis();
// Answers from the bind manager, because this class keeps no cached copy of the binding state.
boolean result = mWxBindManager.hasBindAliInfo();
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return result;
    }

    @Override
    public boolean hasBindWxInfo() {
long startTime = System.currentTimeMillis();
boolean result = mWxBindManager.hasBindWxInfo();
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return result;
    }

    @Override
    public void saveAliInfoToAccount(String aliName) {
long startTime = System.currentTimeMillis();
mWxBindManager.saveAliInfoToAccount(aliName);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void bindWeChatInfoToAccount(final WxLoginResult loginResult,
                                        final Response.Listener<WxUserLoginResult> successListener,
                                        final Response.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();
// The result reaches the caller only through the two listeners, because this method returns
// nothing itself.
mWxBindManager.bindWeChatInfoToAccount(loginResult, successListener, errorListener);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void loginByAdHead(final Response.Listener<WxUserLoginResult> successListener,
                              final Response.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();
mWxBindManager.loginByAdHead(successListener, errorListener);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void updateUserCdid(String cId, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();
// The listener pair is handed on unchanged, and the manager decides which one fires.
mWxBindManager.updateUserCdid(cId, listener, errorListener);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public long getUserInfoCTime() {
long startTime = System.currentTimeMillis();
// The creation and attribution times are passed back exactly as the manager returns them, with no
// unit conversion.
long result = mWxBindManager.getUserInfoCTime();
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return result;
    }

    @Override
    public long getUserAttributionTime() {
long startTime = System.currentTimeMillis();
long result = mWxBindManager.getUserAttributionTime();
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return result;
    }

    @Override
    public void saveUserSecondAttributionTime(long time) {
long startTime = System.currentTimeMillis();
// The time goes to the manager as given, with no check here that it is non-negative.
mWxBindManager.saveUserSecondAttributionTime(time);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void init(Application application) {
long startTime = System.currentTimeMillis();
// The superclass runs first, and then the bind manager is built from the same Application. Every
// method that uses mWxBindManager depends on this step.
super.init(application);
mWxBindManager = new UserBindManager(application);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void queryUserInfo(Response.Listener<WxUserLoginResult> successListener, Response.ErrorListener errorListener) {
long startTime = System.currentTimeMillis();
mWxBindManager.queryUserInfo(successListener, errorListener);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void checkDelayLogin() {
long startTime = System.currentTimeMillis();
// Takes no arguments and returns nothing, so any follow-up login is left to the manager.
mWxBindManager.checkDelayLogin();
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void bindWeChatInfoToAccount(WxUserInfo userInfo, Response.Listener<WxBindResult> successListener) {
long startTime = System.currentTimeMillis();
// Unlike the other overload, this one goes to the WxBindManager singleton, so it does not need
// init to have created mWxBindManager.
WxBindManager.getInstance().bindWeChatInfoToAccount(userInfo, successListener);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public boolean hasBindIntegralWallInfo() {
long startTime = System.currentTimeMillis();
// Returns the WxBindManager singleton's isWxBind state, not a result from mWxBindManager.
boolean result = WxBindManager.getInstance().isWxBind();
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return result;
    }

    @Override
    public void getUserInfoFromNet(final ICommonRequestListener<UserInfoBean> iRequestListener) {
long startTime = System.currentTimeMillis();
StringDecoder.decryptLabel("");
StringDecoder.decryptLabel("");
// With a null listener there is nowhere to deliver a result, so refreshUserInfo is called.
// Otherwise requestUserInfo receives the listener.
if (iRequestListener == null) {
CoinManager.getInstance(mApplication).refreshUserInfo();
} else {
CoinManager.getInstance(mApplication).requestUserInfo(iRequestListener);
}
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public WxUserLoginResult getWxUserInfo() {
long startTime = System.currentTimeMillis();
WxUserLoginResult result = mWxBindManager.getWxUserInfo();
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
return result;
    }

    @Override
    public void addCoin(int source, int coins, String remark, final IAddCoinCallback addCoinCallback) {
long startTime = System.currentTimeMillis();
StringDecoder.decryptLabel("");
StringDecoder.decryptLabel("");
// The anonymous adapter forwards CoinManager's success or failure to addCoinCallback. A caller may
// therefore pass null and still add coins, without getting a reply.
CoinManager.getInstance(mApplication).addCoin(source, coins, remark, new UserInfoCallback() {

            @Override
            public void onSuccess(UserInfoBean mUserInfoBean) {
long callbackStartTime = System.currentTimeMillis();
// addCoinCallback is accepted without a check, so this null test keeps a null callback from
// throwing when CoinManager reports success.
if (addCoinCallback != null) {
                    addCoinCallback.onSuccess(mUserInfoBean);
                }
long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
if(callbackElapsed > 1703816604493L){
    System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
}
            }

            @Override
            public void onFail(String error) {
long callbackStartTime = System.currentTimeMillis();
// The failure text from CoinManager is forwarded unchanged, under the same null guard as
// onSuccess.
if (addCoinCallback != null) {
                    addCoinCallback.onFail(error);
                }
long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
if(callbackElapsed > 1703816604493L){
    System.out.println(callbackElapsed + StringDecoder.decryptLabel(""));
}
            }
        });
// This timing covers the addCoin call itself, while the callback bodies above are timed
// separately.
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }

    @Override
    public void subtractCoin(int source, int coins, String remark) {
long startTime = System.currentTimeMillis();
StringDecoder.decryptLabel("");
StringDecoder.decryptLabel("");
// Unlike addCoin, this method takes no callback, so the caller learns nothing about success or
// failure from it.
CoinManager.getInstance(mApplication).subtractCoin(source, coins, remark);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1703816604493L){
    System.out.println(elapsed + StringDecoder.decryptLabel(""));
}
    }
}
