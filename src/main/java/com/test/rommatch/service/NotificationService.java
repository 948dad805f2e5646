package com.test.rommatch.service;

import android.service.notification.NotificationListenerService;

/**
 * 通知使用权服务：开启后，应用可以读取当前的媒体会话（来电接听/挂断时发送耳机键）
 */
public class NotificationService extends NotificationListenerService {
}
