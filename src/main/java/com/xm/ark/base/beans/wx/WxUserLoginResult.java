/*
 * Mutable bean for account data returned by the server. ctime defaults to 0 and openId to null
 * when the reply does not set them.
 */
package com.xm.ark.base.beans.wx;

/**
 * 服务端返回的账号信息（登录、绑定微信、查询用户信息）
 */
public class WxUserLoginResult {

    /**
     * 绑定的微信 openId，未绑定时为空
     */
    private String openId;

    /**
     * 账号创建时间
     */
    private long ctime;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }
}
