package com.xm.ark.base.wx;

/**
 * 要绑定到账号的微信用户信息
 */
public class WxUserInfo {
}
