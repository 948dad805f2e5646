package com.tools.base.account.bean;

/**
 * WeChat's answer to a sign-in, as WeixinHelper maps it.
 */
public class WeixinLoginBean {
    public String openid;
    public String uid;
    public String accessToken;
    public String refreshToken;
    public String expiration;
    public String name;
    public String gender;
    public String iconUrl;
    public String city;
    public String prvinice;
    public String country;
}
