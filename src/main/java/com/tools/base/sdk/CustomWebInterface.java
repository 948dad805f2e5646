package com.tools.base.sdk;

/**
 * 宿主注入 SDK 网页的 JS 接口对象; 网页调用的方法在代码中没有出现, 这里不添加
 */
public class CustomWebInterface {
}
