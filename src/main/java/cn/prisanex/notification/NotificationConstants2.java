package cn.prisanex.notification;

public interface NotificationConstants2 {

    /**
     * These actions are registered by the receiver in WallpaperNotification's constructor.
     */
    String ACTION_CLICK_WALLPAPER = "com.xm.wallpaper.notification.KEY_CLICK_WALLPAPER";
    String ACTION_VOICE_CHANGE = "com.xm.wallpaper.notification.VOICE_CHANGE";
    String ACTION_CLICK_VOICE = "com.xm.wallpaper.notification.KEY_CLICK_VOICE";
    String ACTION_CLICK_REFRESH = "com.xm.wallpaper.notification.KEY_CLICK_REFRESH";
    String CHANNEL_ID = "xm_notification";
}
