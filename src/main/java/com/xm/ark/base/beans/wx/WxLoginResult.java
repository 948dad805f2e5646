/*
 * Mutable bean holding the three values of a WeChat login. Each field starts null and is set one
 * by one before the bean is passed on, for example to IUserService.bindWeChatInfoToAccount.
 */
package com.xm.ark.base.beans.wx;

/**
 * 微信授权登录的结果
 */
public class WxLoginResult {

    private String openId;

    private String unionId;

    private String accessToken;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
