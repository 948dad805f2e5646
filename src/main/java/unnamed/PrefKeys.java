/*
 * Declares fifteen string constants, which are implicitly public static final as fields of an
 * interface with no methods. Names and values differ in places, such as FIRST_LAUNCH_TIMESTAMP_KEY
 * holding FIRST_LAUNCH_APP_TIMESTAMP, so any code that compares or stores these strings depends on
 * the value and not on the constant's name.
 */
package unnamed;

public interface PrefKeys {
    String HAS_WALLPAPER_REFRESH_COMPLETED_KEY = "HAS_WALLPAPER_REFRESH_COMPLETED";
    String FIRST_LAUNCH_TIMESTAMP_KEY = "FIRST_LAUNCH_APP_TIMESTAMP";
    String SPLASH_AD_SHOWN_TIMESTAMP_PREFIX = "SPLASH_AD_SHOWN_TIMESTAMP_";
    String UNITY_SETTING_DATA_KEY = "key_unity_setting_data";
    String COLD_LAUNCH_TIMES_KEY = "wukong_cold_launch_times";
    String TOUCH_COVER_FILE_KEY = "key_touch_cover_file";
    String PREVIEW_TOUCH_BACKGROUND_FILE_KEY = "key_preview_touch_background_file";
    String CALL_SHOW_IS_VIDEO_KEY = "key_call_show_is_video";
    String CALL_SHOW_VOICE_ENABLE_KEY = "key_call_show_voice_enable";
    String SETTING_SCENE_NAME_KEY = "key_setting_scene_name";
    String CALL_SHOW_ENABLE_KEY = "key_call_show_enable";
    String TOUCH_BACKGROUND_FILE_KEY = "key_touch_background_file";
    String PREVIEW_TOUCH_COVER_FILE_KEY = "key_preview_touch_cover_file";
    String SHOW_PACKET_DIALOG_COUNT_KEY = "COUNT_SHOW_PACKET_DIALOG";
    String OPEN_TICKET_PAGE_TIMES_KEY = "OPEN_TICKET_PAGE_TIMES";
}
