/*
 * Gathers screen measurements, unit conversions, layout helpers and cutout detection for views.
 * Size getters read either the application resources' display metrics or, on API 17 and later, the
 * default display's real metrics, and the dp/px converters round to the nearest whole number.
 * hasNotch folds a platform cutout check and several reflective or system-feature probes into one
 * answer, and getUsableHeightDp applies window flags before using that answer to decide whether to
 * subtract the status bar height. All members are static and keep no state between calls.
 */
package com.xm.ark.adcore.ad.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wp.host.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DisplayUtils {
    public static final int LOW_PROFILE_FLAG = 8;
    public static final int FEATURE_FLAG = 32;

    /**
     * Detaches a view so it can be re-added elsewhere; a null view or a parent that is not a
     * ViewGroup leaves everything unchanged.
     */
    public static void removeViewFromParent(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(view);
            }

        }
    }

    /**
     * Reads the application resources' metrics, which on API 17 and later can differ from the
     * real-display values used by getScreenSize.
     */
    public static int getScreenWidthPixels(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightOnly(Context context) {
        return context.getApplicationContext().getResources().getDisplayMetrics().heightPixels;
    }

    public static float getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the resource is not found, so the height falls back to 0
        // rather than throwing.
        int identifier = context.getApplicationContext().getResources().getIdentifier(StringDecoder.decrypt(""), StringDecoder.decrypt(""), StringDecoder.decrypt(""));
        float height = identifier > 0 ? (float) context.getApplicationContext().getResources().getDimensionPixelSize(identifier) : 0.0F;
        return height;
    }

    public static int getScreenHeightWithStatusBar(Context context) {
        // Adds the float status bar height and truncates, e.g. 2200 + 72.0 gives 2272.
        return (int) ((float) getScreenHeightOnly(context) + getStatusBarHeight(context));
    }

    public static int getScreenHeightPixels(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decrypt(""));
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics exists only from API 17; older devices fall back to getMetrics.
        if (Build.VERSION.SDK_INT >= 17) {
            display.getRealMetrics(metrics);
        } else {
            display.getMetrics(metrics);
        }
        return metrics.heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        // Guards against a zero or negative density so the division below cannot yield infinity or
        // a negative width.
        if (density <= 0.0F) {
            density = 1.0F;
        }
        return (float) context.getResources().getDisplayMetrics().widthPixels / density;
    }

    // Calls a static no-argument boolean method on a class looked up by name; false if unavailable.
    public static boolean invokeBooleanCheck(Context context) {
        try {
            Class<?> targetClass = context.getClassLoader().loadClass(StringDecoder.decrypt(""));
            Method method = targetClass.getMethod(StringDecoder.decrypt(""));
            // The class is passed as the receiver, which a static method ignores; a null result
            // fails unboxing and, like every other failure, is caught so the method returns false.
            return (Boolean) method.invoke(targetClass);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }

        return false;
    }

    // Same as invokeBooleanCheck, but passes FEATURE_FLAG's value as an int argument.
    public static boolean invokeBooleanCheckWithFlag(Context context) {
        try {
            Class<?> targetClass = context.getClassLoader().loadClass(StringDecoder.decrypt(""));
            Method method = targetClass.getMethod(StringDecoder.decrypt(""), Integer.TYPE);
            return (Boolean) method.invoke(targetClass, 32);
        } catch (ClassNotFoundException e) {
        } catch (NoSuchMethodException e) {
        } catch (Exception e) {
        } catch (Throwable e) {
        }

        return false;
    }

    public static boolean hasFeature(Context context) {
        // The feature name passes through replaceKeywords first, so an input matching neither
        // keyword queries the empty string.
        String feature = replaceKeywords(StringDecoder.decrypt(""));
        boolean hasSystemFeature = context.getPackageManager().hasSystemFeature(feature);
        return hasSystemFeature;
    }

    public static boolean hasDisplayCutout(Activity activity) {
        boolean hasCutout = false;
        if (Build.VERSION.SDK_INT >= 28) {
            DisplayCutout cutout = null;

            try {
                // Root insets are null until the decor view is attached, which makes this return
                // false when called too early.
                WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
                if (insets != null) {
                    cutout = insets.getDisplayCutout();
                }

                if (cutout != null) {
                    hasCutout = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return hasCutout;
    }

    public static String replaceKeywords(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            String firstReplacement = StringDecoder.decrypt("");
            String secondReplacement = StringDecoder.decrypt("");
            String result = "";
            if (text.contains(StringDecoder.decrypt(""))) {
                result = text.replace(StringDecoder.decrypt(""), firstReplacement);
            } else if (text.contains(StringDecoder.decrypt(""))) {
                result = text.replace(StringDecoder.decrypt(""), secondReplacement);
            }

            return result;
        }
    }

    public static boolean hasNotch(Activity activity) {
        boolean notch = false;
        // The checks short-circuit, so later reflective probes run only when every earlier one
        // reports no notch; any single positive makes the result true.
        if (!hasDisplayCutout(activity) && invokeIntCheck(StringDecoder.decrypt(""), activity) != 1 && !invokeBooleanCheck(activity) && !hasFeature(activity) && !invokeBooleanCheckWithFlag(activity)) {
            return false;
        } else {
            notch = true;
            return notch;
        }
    }

    public static int[] getScreenSize(Context context) {
        // A null context yields {0, 0}; otherwise index 0 is the width and index 1 the height.
        int[] size = new int[]{0, 0};
        if (context == null) {
            return size;
        } else {
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decrypt(""));
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealMetrics(metrics);
            } else {
                display.getMetrics(metrics);
            }

            size[0] = metrics.widthPixels;
            size[1] = metrics.heightPixels;
            return size;
        }
    }

    public static void setViewSize(View view, int width, int height) {
        // Only FrameLayout, RelativeLayout and LinearLayout parents are handled; a view with no
        // parent or another parent type keeps its size.
        if (view.getParent() instanceof FrameLayout) {
            FrameLayout.LayoutParams frameParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            frameParams.width = width;
            frameParams.height = height;
            view.setLayoutParams(frameParams);
            view.requestLayout();
        } else if (view.getParent() instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            relativeParams.width = width;
            relativeParams.height = height;
            view.setLayoutParams(relativeParams);
            view.requestLayout();
        } else if (view.getParent() instanceof LinearLayout) {
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) view.getLayoutParams();
            linearParams.width = width;
            linearParams.height = height;
            view.setLayoutParams(linearParams);
            view.requestLayout();
        }

    }

    public static float getUsableHeightDp(Activity activity) {
        // Applies the window flags before measuring, so calling this changes the activity's system
        // UI visibility as a side effect.
        setFullscreenFlags(activity);
        int screenHeight = getScreenHeightPixels(activity);
        float heightDp;
        if (hasNotch(activity)) {
            // Example at density 3: a 2400 px screen with a 96 px status bar gives 2304 px, and
            // 2304 / 3 + 0.5 truncates to 768, so the result is always a whole number.
            heightDp = (float) pxToDp(activity, (float) (screenHeight - getStatusBarHeight(activity)));
        } else {
            heightDp = (float) pxToDp(activity, (float) screenHeight);
        }

        return heightDp;
    }

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        if (density <= 0.0F) {
            density = 1.0F;
        }

        // Adding 0.5 before truncation rounds to nearest for positive values, e.g. 100 px at
        // density 3 gives 33.83, then 33.
        return (int) (px / density + 0.5F);
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding as pxToDp, e.g. 16 dp at density 2.75 gives 44.5, truncated to 44.
        int px = (int) (dp * density + 0.5F);
        return px;
    }

    // Calls a static (String, int) method on a class looked up by name, returning its int result or 0.
    public static int invokeIntCheck(String string, Activity activity) {
        int result = 0;
        // The reflective call is attempted only when isClassPresent succeeds; otherwise the result
        // stays 0, which hasNotch treats as no notch.
        if (isClassPresent()) {
            try {
                Class<?> targetClass = activity.getClassLoader().loadClass(StringDecoder.decrypt(""));
                Method method = targetClass.getMethod(StringDecoder.decrypt(""), String.class, Integer.TYPE);
                // Passes a new copy of the string and 0 as the int argument; each checked
                // reflection failure is logged and leaves the result at 0.
                result = (Integer) method.invoke(targetClass, new String(string), new Integer(0));
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    public static boolean isClassPresent() {

        try {
            // Any Exception from the lookup, such as ClassNotFoundException, maps to false.
            Class foundClass = Class.forName(StringDecoder.decrypt(""));
            if (foundClass == null) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public static void setFullscreenFlags(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            // API 12 to 18 set visibility to 8, the same value as LOW_PROFILE_FLAG; API 19 and
            // later set a combined value and a translucent navigation bar, while API 11 and below
            // get no change.
            if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= 19) {
                activity.getWindow().getDecorView().setSystemUiVisibility(3842);
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
