package unnamed;

import android.app.Activity;
import android.content.Context;

import com.telravik.tool.utils.MmkvStore;
import com.wk.wallpapersdk.activity.DynamicWallpaperPreviewActivity;
import com.wk.wallpapersdk.service.VideoWallpaperService;

/**
 * The video wallpaper's file and sound: the file in {@link MmkvStore}, the mute flag as {@link AppPrefs}' splash
 * flag (which the notification's sound button toggles and shows); {@link #apply} previews and sets it.
 */
public class VoiceController {
    private static final String KEY_VIDEO_PATH = "voice_controller_video_path";

    public interface OnApplyListener {
        void onError(String error);

        void onApplied(Activity activity);

        /** The preview page's apply button. */
        default void onApply(Activity activity) {
            onApplied(activity);
        }
    }

    public static String getVideoPath(Context context) {
        return MmkvStore.getString(KEY_VIDEO_PATH, "");
    }

    public static boolean isMuted(Context context) {
        return AppPrefs.isSplashEnabled(context);
    }

    public static void setMuted(boolean muted, Context context) {
        AppPrefs.setSplashEnabled(muted, context);
    }

    /**
     * Keeps {@code path} as the video wallpaper and opens its preview; its apply button sets
     * {@link VideoWallpaperService} and reports to {@code listener} with the calling activity.
     */
    public static void apply(String path, boolean lock, Activity activity, int requestCode,
                             OnApplyListener listener, int from) {
        MmkvStore.putString(KEY_VIDEO_PATH, path);
        DynamicWallpaperPreviewActivity.startFromActivity(activity, requestCode, new OnApplyListener() {
            @Override
            public void onError(String error) {
                if (listener != null) listener.onError(error);
            }

            @Override
            public void onApplied(Activity preview) {
                if (listener != null) listener.onApplied(activity);
            }

            @Override
            public void onApply(Activity preview) {
                VideoWallpaperService.setWallpaper(preview);
                preview.setResult(Activity.RESULT_OK);
                preview.finish();
                onApplied(preview);
            }
        });
    }
}
