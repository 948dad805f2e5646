package com.xm.ark.base.common.account;

/**
 * 服务端返回的金币账号信息
 */
public class UserInfoBean {
}
