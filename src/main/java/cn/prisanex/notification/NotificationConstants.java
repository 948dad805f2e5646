package cn.prisanex.notification;

/**
 * Notification 常量信息类
 */
public class NotificationConstants {

    /**
     * Display names. Each pairs with the ID of the same prefix below.
     */
    public static final String WALLPAPER_NOTIFICATION_NAME = "壁纸常驻通知";
    public static final String PUSH_MESSAGE_NAME = "推送消息";


    public static final String PUSH_MESSAGE = "PUSH_MESSAGE";
    public static final String WALLPAPER_NOTIFICATION = "WALLPAPER_NOTIFICATION";



}
