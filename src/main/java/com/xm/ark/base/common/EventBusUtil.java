/*
 * Static helpers around EventBus.getDefault() that check the registration state first, so repeated
 * calls in either direction are harmless.
 */
package com.xm.ark.base.common;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus 注册与注销（重复注册、未注册时注销都不出错）
 */
public class EventBusUtil {

    public static void register(Object subscriber) {
        // EventBus throws if the same subscriber registers twice, so this check keeps a second
        // register call from failing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
