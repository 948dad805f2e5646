package com.tools.base.account.bean;

/**
 * The signed-in user as the app keeps it (fastjson bean, stored by UserInfoManager).
 */
public class UserInfoBean {
    public String userId;
    public boolean bindWeixinFlag;
    public String weixinName;
    public String headImgUrl;
    public String wxAccessToken;
}
