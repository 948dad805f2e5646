/*
 * Sets, reads and clears the device wallpaper. Both setting paths first insert the image path
 * through MediaStoreHelper to get a content Uri and then start an activity for a result.
 * setWallpaperViaChooser builds a ROM-specific intent and otherwise falls back to
 * cropAndSetWallpaper. A true return only means an activity was launched, not that the wallpaper
 * was applied.
 */
package unnamed;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.annotation.RequiresPermission;

import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.media.MediaStoreHelper;
import com.wp.host.StringDecoder;

import java.io.FileDescriptor;
import java.io.IOException;

/**
 * @description: 壁纸工具类
 */
public class WallpaperUtils {

    /**
     * 设置静态壁纸
     */
    public static boolean cropAndSetWallpaper(String were, Activity activity, int acrequese) {
        // A null Uri skips the crop intent entirely, and the method returns false.
        Uri uri = MediaStoreHelper.insertImage(activity, were);


        WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity.getApplicationContext());
        if (wallpaperManager != null && uri != null) {
            try {
                Intent localIntent = wallpaperManager.getCropAndSetWallpaperIntent(uri);
                if (localIntent != null) {
                    // The result of the crop-and-set screen comes back to the activity's
                    // onActivityResult under request code acrequese.
                    activity.startActivityForResult(localIntent, acrequese);
                    return true;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Here acrequese travels as an intent extra and type is the request code. The delegate
     * activity is always launched, so this method returns true whenever the launch does not throw.
     */
    public static boolean openStaticWallpaperSettings(String were, int acrequese, Activity activity, int type) {
        Intent intent = new Intent(activity, StaticWallpaperSettingDelegateActivity.class);
        intent.putExtra(StringDecoder.decryptLabel(""), acrequese);
        intent.putExtra(StringDecoder.decryptLabel(""), were);
        intent.setPackage(activity.getPackageName());
        activity.startActivityForResult(intent, type);

        return true;
    }

    /**
     * 获取壁纸
     */
    @RequiresPermission("android.permission.READ_EXTERNAL_STORAGE")
    public static Object getWallpaper(Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            // On Android N and later, the lock-screen wallpaper file is tried first and the system
            // one second. The file is decoded to a Bitmap and its descriptor is closed, so the
            // return type is Object to allow either a Bitmap or a Drawable. If decoding yields
            // null, that null is returned rather than falling through to getDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ParcelFileDescriptor parcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_LOCK);
                if (parcelFileDescriptor == null) {
                    parcelFileDescriptor = wallpaperManager.getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
                }
                if (parcelFileDescriptor != null) {
                    FileDescriptor wallpaper = parcelFileDescriptor.getFileDescriptor();
                    Bitmap bitmap = BitmapFactory.decodeFileDescriptor(wallpaper);
                    try {
                        parcelFileDescriptor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return bitmap;
                }
            }

            // Reached below N, or when neither the lock nor the system flag has a wallpaper file.
            Drawable drawable = wallpaperManager.getDrawable();
            return drawable;
        }
        return null;
    }

    /**
     * 清除壁纸
     */
    public static boolean clearWallpaper(int stcoe, Context context) {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context.getApplicationContext());
        if (wallpaperManager != null) {
            // On N and later, stcoe selects which wallpaper flags to clear. Below N, clear() is
            // used and stcoe is ignored. Each path returns false only when clear throws
            // IOException.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    wallpaperManager.clear(stcoe);
                    return true;
                } catch (IOException iOException) {
                    iOException.printStackTrace();
                }

            } else {
                try {
                    wallpaperManager.clear();
                    return true;
                } catch (IOException iOException2) {
                    iOException2.printStackTrace();

                }
            }
        }
        return false;
    }

    public static boolean setWallpaperViaChooser(String were, Activity activity, int acrequese) {
        Uri uri = MediaStoreHelper.insertImage(activity, were);
        if (uri != null) {
            Intent localIntent = new Intent();
            // ROM checks run in order and the first match wins. For example, an OPPO device below
            // N skips the OPPO branch, fails the EMUI check and goes to cropAndSetWallpaper.
            if (RomDetector.isMiui()) {
                localIntent.setAction(StringDecoder.decryptLabel(""));
                localIntent.setComponent(new ComponentName(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("")));
            } else if (RomDetector.isSmartisan()) {
                localIntent.setAction(StringDecoder.decryptLabel(""));
                // The Smartisan intent is restricted to a package only on KitKat and later; on
                // earlier versions the action alone is used.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    localIntent.setPackage(StringDecoder.decryptLabel(""));
                }
            } else if (RomDetector.isOppo() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                localIntent.setAction(StringDecoder.decryptLabel(""));
                localIntent.setPackage(StringDecoder.decryptLabel(""));
            } else if (RomDetector.isEmui()) {
                localIntent.setAction(StringDecoder.decryptLabel(""));
                localIntent.setPackage(StringDecoder.decryptLabel(""));
            } else {
                return cropAndSetWallpaper(were, activity, acrequese);
            }
            // The extra and the data type are shared by all four ROM branches, and the intent is
            // wrapped in a system chooser.
            localIntent.putExtra(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
            localIntent.setDataAndType(uri, StringDecoder.decryptLabel(""));
            try {
                activity.startActivityForResult(Intent.createChooser(localIntent, StringDecoder.decryptLabel("")), acrequese);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached when the Uri is null or the chooser launch threw. cropAndSetWallpaper then
        // inserts the image again and tries the generic crop intent.
        return cropAndSetWallpaper(were, activity, acrequese);

    }
}
