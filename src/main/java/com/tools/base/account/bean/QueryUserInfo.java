package com.tools.base.account.bean;

/**
 * The user's WeChat binding as the app's server answers the user-info query (fastjson bean).
 */
public class QueryUserInfo {
    public String wxOpenid;
    public String wxUnionid;
    public String nickname;
    public String headImg;
}
