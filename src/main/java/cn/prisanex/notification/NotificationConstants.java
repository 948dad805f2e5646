/*
 * Defines the notification constants shared across the package: display names paired with their
 * channel keys, four broadcast action strings and one channel id.
 */
package cn.prisanex.notification;

/**
 * Notification 常量信息类
 */
public class NotificationConstants {

    public static final String WALLPAPER_NOTIFICATION_NAME = "壁纸常驻通知";
    public static final String PUSH_MESSAGE_NAME = "推送消息";


    public static final String PUSH_MESSAGE = "PUSH_MESSAGE";
    public static final String WALLPAPER_NOTIFICATION = "WALLPAPER_NOTIFICATION";

    /**
     * These action values equal the literal strings that NotificationReceiver compares and
     * WallpaperNotificationView sets on its intents. Those files use the literals rather than
     * these fields, so any change here must be copied there.
     */
    public static final String ACTION_CLICK_WALLPAPER = "com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER";
    public static final String ACTION_VOICE_CHANGE = "com.xm.wallpaper.notification.VOICE_CHANGE";
    public static final String ACTION_CLICK_VOICE = "com.xm.wallpaper.notification.KEY_CLICK_VOICE";
    public static final String ACTION_CLICK_REFRESH = "com.xm.wallpaper.notification.KEY_CLICK_REFRESH";
    public static final String CHANNEL_ID = "xm_notification";



}
