package com.xm.ark.base.wx;

/**
 * 服务端返回的微信绑定结果
 */
public class WxBindResult {
}
