/*
 * Adjusts an Activity's status bar: translucency, background color and light-mode icons, with the
 * code path chosen by SDK level. The 5.0+ and 4.4 branches hand off to LollipopStatusBarHelper and
 * StatusBarHelper3. The light-mode setters try reflection and return whether it worked.
 * setTransparentStatusBar and setStatusBarColorCompat chain these setters; when both attempts
 * fail, only 6.0+ gets the platform light-status-bar flag instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.ViewCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils2 {

    /**
     * 透明状态栏
     */
    public static void setStatusBarTranslucent(Activity activity, boolean translucent) {
        if (Build.VERSION.SDK_INT >= 21) {
            //21表示5.0
            LollipopStatusBarHelper.setTranslucent(activity, translucent);

        } else if (Build.VERSION.SDK_INT >= 19) {
            //19表示4.4
            StatusBarHelper3.setTranslucentStatus(activity);
        }
    }

    public static void setStatusBarColor2(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= 21) {
            //21表示5.0
            LollipopStatusBarHelper.setStatusBarColor(activity, color);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //19表示4.4
            StatusBarHelper3.setStatusBarColor(activity, color);
        }

    }

    /**
     * Converts dp to pixels with the device density and truncates the result; for example, 24dp at
     * density 2.0 gives 48.
     */
    static int dp2px(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * 还原/恢复状态栏，这里是设置为不透明
     */
    public static void resetStatusBar(Activity activity) {
        setStatusBarTranslucent(activity, false);
    }

    /**
     * 重设置状态栏透明
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上版本支持

            // The or short-circuits, so the LayoutParams route runs only when reflection fails.
            // Either success clears translucency through resetStatusBar; if both fail, devices
            // from 4.4 to 5.1 are left as they are.
            if (setLightStatusBarByReflection(activity, true) || setLightStatusBarByLayoutParams(activity, true)) {
                resetStatusBar(activity);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0以上重设
                    activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    // Replaces the whole system UI visibility value with light icons plus layout
                    // behind the status bar, which clears any flags set earlier.
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    resetStatusBar(activity);
                }
            }
        }
    }

    static void setStatusBarPadding(Activity activity, int statusBarHeight) {
        //给内容区域布局增加top padding
        ViewGroup contentLayout = (ViewGroup) activity.getWindow().findViewById(android.R.id.content);
        // Overwrites any existing padding: the top becomes the given height and the other three
        // sides become zero.
        contentLayout.setPadding(0, statusBarHeight, 0, 0);
    }

    /**
     * Makes the window draw its own status bar background, turns off translucency and sets the
     * light-status-bar visibility. It then looks up a flag value and a two-int window method by
     * reflected name and calls the method with the flag or 0 first and the flag second. Window
     * changes made before a reflection failure stay in place; any exception is printed and false
     * is returned.
     */
    public static boolean setLightStatusBarByReflection(Activity activity, boolean darkmode) {
        boolean result = false;
        try {
            Class flagHolderClass = Class
                    .forName(com.wp.host.StringDecoder.decryptLabel(""));
            Window window = activity.getWindow();

            // 由窗口绘制状态栏背景，并取消半透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            Class<? extends Window> clazz = activity.getWindow().getClass();
            // 通过反射改变状态栏字体颜色
            int statusBarFlag = flagHolderClass.getField(com.wp.host.StringDecoder.decryptLabel("")).getInt(flagHolderClass);
            Method flagSetter = clazz.getMethod(com.wp.host.StringDecoder.decryptLabel(""), int.class, int.class);
            flagSetter.invoke(activity.getWindow(), darkmode ? statusBarFlag
                    : 0, statusBarFlag);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 通过反射修改窗口LayoutParams中的标志位
     */
    static boolean setLightStatusBarByLayoutParams(Activity activity, boolean dark) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            Field flagField = WindowManager.LayoutParams.class
                    .getDeclaredField(com.wp.host.StringDecoder.decryptLabel(""));
            Field flagsField = WindowManager.LayoutParams.class
                    .getDeclaredField(com.wp.host.StringDecoder.decryptLabel(""));
            flagField.setAccessible(true);
            flagsField.setAccessible(true);
            int bit = flagField.getInt(null);
            int value = flagsField.getInt(lp);
            if (dark) {
                value |= bit;
            } else {
                value &= ~bit;
            }
            flagsField.setInt(lp, value);
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 修改状态栏颜色（4.4以上）
     *
     * @param colorHex #性的argb值，如：0xffffffff
     */
    public static void setStatusBarColorCompat(Activity activity, int colorHex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4以上版本支持

            // Unlike setTransparentStatusBar, the second attempt uses
            // StatusBarUtils.setLightStatusBar. On success, 5.0+ sets the color directly and 4.4
            // goes through setStatusBarColor2.
            if (setLightStatusBarByReflection(activity, true) || StatusBarUtils.setLightStatusBar(activity, true)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setStatusBarColor(colorHex);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    setStatusBarColor2(activity, colorHex);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //6.0以上重设
                    activity.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    activity.getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                    activity.getWindow().setStatusBarColor(colorHex);
                    ViewGroup mContentView = (ViewGroup) activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT);
                    View mChildView = mContentView.getChildAt(0);
                    // Only the first child of the content view fits system windows, so its insets
                    // keep it below the status bar despite the full-screen layout flag; an empty
                    // content view is skipped.
                    if (mChildView != null) {
                        //注意不是设置ContentView的FitsSystemWindows，而是设myChildView的FitsSystemWindows
                        mChildView.setFitsSystemWindows(true);
                        ViewCompat.requestApplyInsets(mChildView);
                    }

                }
            }
        }
    }

    /// 将颜色按α值与黑色混合，结果不透明
    public static int blendColorAlpha(int colorBegin, int mixAlpha) {
        // alpha is the share of each channel that is kept, and the input's alpha bits are ignored.
        // For example, 0xFF8040 with mixAlpha 128 keeps about 0.498 and gives 0xFF7F4020. A
        // mixAlpha of 0 keeps the color, and 255 gives black.
        float alpha = 1 - mixAlpha / 255f;
        int red = (int) (((colorBegin >> 16) & 0xff) * alpha + 0.5);
        int green = (int) (((colorBegin >> 8) & 0xff) * alpha + 0.5);
        int blue = (int) ((colorBegin & 0xff) * alpha + 0.5);

        return 0xff000000 | red << 16 | green << 8 | blue;
    }
}
