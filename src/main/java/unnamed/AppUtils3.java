/*
 * Static Android helpers for toasts, soft-keyboard control, starting activities, package queries,
 * a charset round-trip test and copying an asset to external storage. System service names, intent
 * actions, data types and other fixed strings come from DecryptedStringsStore.getDecryptedLabel,
 * not literals. Most helpers catch exceptions, print the stack trace and return a neutral value
 * such as false, null, 0 or an empty string instead of throwing. openUri and openLink go through
 * startActivitySafely. copyAssetToExternal calls createFile before writing, so a refused create
 * skips the copy and returns null.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.wp.host.DecryptedStringsStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The class holds only static members, and the private constructor below keeps it from being
 * instantiated.
 */
@SuppressLint("NewApi")
public final class AppUtils3 {
    public static boolean sEnabled = false;

    private AppUtils3() {
    }

    /**
     * showMessage, showShortMessage and showMessageLegacy all funnel into this with
     * Toast.LENGTH_SHORT, and ToastUtils2.show does the actual display.
     */
    public static void showToast(Context context, String text, int duration) {
        ToastUtils2.show(context, text, duration);
    }

    public static void hideKeyboardFromActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            // peekDecorView returns null when the window has no decor view yet, and a null window
            // token means the view is not attached, so in either case there is no window to hide
            // the keyboard from.
            View view = activity.getWindow().peekDecorView();
            if (view != null && view.getWindowToken() != null) {
                // If the service looked up by this label is not an InputMethodManager, the cast or
                // the call throws and the catch below only logs it.
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(DecryptedStringsStore.getDecryptedLabel(""));
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The action and data type come from labels, and FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * Context start the intent. Any launch failure is swallowed by startActivitySafely, so callers
     * get no result.
     */
    public static void openUri(Uri uri, Context context) {
        Intent intent = new Intent();
        intent.setAction(DecryptedStringsStore.getDecryptedLabel(""));
        intent.setDataAndType(uri, DecryptedStringsStore.getDecryptedLabel(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // From API 24 the read-URI grant gives the receiving activity temporary read access to the
        // uri's content.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        startActivitySafely(context, intent);
    }

    public static void toggleKeyboard(Context context) {
        if (context == null) {
            // With a null context the label lookups still run, but their results are discarded and
            // nothing is toggled.
            DecryptedStringsStore.getDecryptedLabel("");
            DecryptedStringsStore.getDecryptedLabel("");
            return;
        }
        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(DecryptedStringsStore.getDecryptedLabel(""));
            // 2 is the value of InputMethodManager.SHOW_FORCED, and 0 passes no hide flags.
            inputManager.toggleSoftInput(2, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the single top task from getRunningTasks(1) is read. It reports background when that
     * task's top activity belongs to another package, and a null or empty list counts as
     * foreground. There is no catch here, so exceptions reach the caller.
     */
    public static boolean isAppInBackground(Context context) {
        boolean isInBackground = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(DecryptedStringsStore.getDecryptedLabel(""));
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = activityManager.getRunningTasks(1);

        if (runningTaskInfo != null && !runningTaskInfo.isEmpty()) {
            ComponentName componentInfo = runningTaskInfo.get(0).topActivity;
            if (!componentInfo.getPackageName().equals(context.getPackageName())) {
                isInBackground = true;
            }
        }
        return isInBackground;
    }

    /**
     * Returns null when the app's own package cannot be found. getVersionCode is the int
     * counterpart and returns 0 in that case.
     */
    public static String getVersionName(Context context) {
        String version = null;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                version = packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * A null context or package name, an unknown package, or any other failure yields null. The
     * label is cast to String, so a CharSequence label that is not a String throws, is caught, and
     * also returns null.
     */
    public static String getAppName(Context context, String packageName) {
        if (context != null && packageName != null) {
            try {
                PackageManager manager = context.getPackageManager();
                ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
                return (String) manager.getApplicationLabel(info);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    public static void openLink(String url, Context context) {
        Intent intent = new Intent();
        intent.setAction(DecryptedStringsStore.getDecryptedLabel(""));
        // The url is appended to a fixed label prefix before parsing, so the final Uri is that
        // prefix followed by exactly what the caller passed.
        intent.setDataAndType(Uri.parse(DecryptedStringsStore.getDecryptedLabel("") + url), DecryptedStringsStore.getDecryptedLabel(""));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivitySafely(context, intent);
    }

    /**
     * Loads a class named by a label and instantiates it. It reads a field named by another label,
     * parses that value as an int and uses it as a dimension resource id. getDimensionPixelSize
     * then converts that resource to pixels for the current display.
     */
    @SuppressWarnings("deprecation")
    public static int getDimensionForDensity(Context context) {
        try {
            Class<?> clazz = Class.forName(
                    DecryptedStringsStore.getDecryptedLabel(""));
            Object instance = clazz.newInstance();
            int dimensionIndex = Integer.parseInt(clazz.getField(DecryptedStringsStore.getDecryptedLabel("")).get(instance).toString());
            return context.getResources().getDimensionPixelSize(dimensionIndex);
        } catch (Exception e) {
            e.printStackTrace();
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            // On any failure it falls back to a table keyed by exact density: 2.0 gives 50, 1.5
            // gives 38, 1.0 gives 25 and 0.75 gives 19. Any other density, such as 3.0, gives 0.
            return metrics.density == 2F ? 50 : metrics.density == 1.5F ? 38 : metrics.density == 1F ? 25 : metrics.density == .75 ? 19 : 0;
        }
    }

    /**
     * Tries four charsets in order and returns the first one for which encoding input and decoding
     * it back gives an equal string. Characters the charset cannot encode are replaced during
     * getBytes, so that comparison fails. An unsupported charset name throws and is skipped. A
     * null input throws in every try, so it returns the empty string, the same as when no charset
     * round-trips.
     */
    public static String detectCharset(String input) {
        String defCharset = null;
        String charset8 = DecryptedStringsStore.getDecryptedLabel("");
        try {
            defCharset = charset8;
            if (input.equals(new String(input.getBytes(defCharset), defCharset))) {
                return defCharset;
            }
        } catch (Exception ignore) {
        }
        String charset2 = DecryptedStringsStore.getDecryptedLabel("");
        try {
            defCharset = charset2;
            if (input.equals(new String(input.getBytes(defCharset), defCharset))) {
                return defCharset;
            }
        } catch (Exception ignore) {
        }
        String charset5 = DecryptedStringsStore.getDecryptedLabel("");
        try {
            defCharset = charset5;
            if (input.equals(new String(input.getBytes(defCharset), defCharset))) {
                return defCharset;
            }
        } catch (Exception ignore) {
        }
        String charset7 = DecryptedStringsStore.getDecryptedLabel("");
        try {
            defCharset = charset7;
            if (input.equals(new String(input.getBytes(defCharset), defCharset))) {
                return defCharset;
            }
        } catch (Exception ignore) {
        }

        return ""; // failed;
    }

    /**
     * A null context does nothing. An unknown resId throws Resources.NotFoundException from
     * getString, which is caught and logged, so no toast appears.
     */
    public static void showToastResource(Context context, int resId) {
        if (context != null) {
            try {
                showMessage(context, context.getString(resId));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the int versionCode field and leaves 0 when the package lookup fails.
     */
    public static int getVersionCode(Context context) {
        int code = 0;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                code = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Unlike hideKeyboardFromActivity, the caller supplies the view. A null view throws at
     * getWindowToken, and the catch logs it.
     */
    public static void hideKeyboardFromView(Context context, View view) {
        if (context == null) {
            DecryptedStringsStore.getDecryptedLabel("");
            DecryptedStringsStore.getDecryptedLabel("");
            return;
        }

        try {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(DecryptedStringsStore.getDecryptedLabel(""));
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when startActivity returned normally. Any exception from looking up the
     * launch intent or starting it leaves the result false.
     */
    public static boolean launchPackage(Context context, String packageName) {
        boolean result = false;
        try {
            PackageManager packageManager = context.getPackageManager();
            Intent appIntent = packageManager.getLaunchIntentForPackage(packageName);
            context.startActivity(appIntent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Deprecated
    public static void showShortMessage(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * Proceeds only when the external storage state equals a label value, and otherwise returns
     * false without touching the file.
     */
    public static boolean createFile(File file) {
        if (Environment.getExternalStorageState().equals(DecryptedStringsStore.getDecryptedLabel(""))) {
            String pathMessage = DecryptedStringsStore.getDecryptedLabel("") + file.getPath();

            // mkdirs on the file's own path also creates any missing parent directories. The
            // directory it makes at the path itself is empty, so the delete below removes it
            // before createNewFile runs.
            if (file.mkdirs()) {
                DecryptedStringsStore.getDecryptedLabel("");
            }
            if (file.exists()) {
                String deleteMessage = DecryptedStringsStore.getDecryptedLabel("") + file.delete();
            }
            try {
                // Returns true whether createNewFile reports true or false. Only an IOException
                // gives false.
                boolean success = file.createNewFile();
                String createMessage = DecryptedStringsStore.getDecryptedLabel("") + success;
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                DecryptedStringsStore.getDecryptedLabel("");
                return false;
            }
        } else {
            DecryptedStringsStore.getDecryptedLabel("");
            return false;
        }
    }

    public static void showMessage(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * A null name returns false. Otherwise the package counts as installed only when
     * getPackageInfo returns info, and NameNotFoundException leaves packageInfo null.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        DecryptedStringsStore.getDecryptedLabel("");
        String MY_PATH = DecryptedStringsStore.getDecryptedLabel("") + packageName;
        if (packageName == null) {
            return false;
        }

        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        //noinspection RedundantIfStatement
        if (packageInfo != null) {
            return true;
        }

        return false;
    }

    /**
     * A null context or package name, or any failure in the lookup, returns null. Otherwise the
     * icon is loaded through the same PackageManager.
     */
    @SuppressWarnings("unused")
    public static Drawable getAppIcon(Context context, String packageName) {
        if (context != null && packageName != null) {
            try {
                PackageManager manager = context.getPackageManager();
                ApplicationInfo info = manager.getApplicationInfo(packageName, 0);
                return info.loadIcon(manager);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null context returns before the service lookup, and a null view is skipped without error.
     * Both cases leave the keyboard unchanged.
     */
    public static void showKeyboard(Context context, View view) {
        try {
            if (context == null) {
                DecryptedStringsStore.getDecryptedLabel("");
                DecryptedStringsStore.getDecryptedLabel("");
                return;
            }
            InputMethodManager manager = (InputMethodManager) context.getSystemService(DecryptedStringsStore.getDecryptedLabel(""));
            if (view != null) {
                manager.showSoftInput(view, 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the written File, or null when createFile refuses or any step of the copy throws.
     * The target path is the external storage root, then a label, then assetName joined with no
     * separator added.
     */
    public static File copyAssetToExternal(Context context, String assetName) {
        String sdcardPath = Environment.getExternalStorageDirectory().getAbsolutePath() + DecryptedStringsStore.getDecryptedLabel("");
        File file;
        try {
            // copies the asset to external storage
            String outFileName = sdcardPath + assetName;
            file = new File(outFileName);
            if (AppUtils3.createFile(file)) {
                InputStream e = context
                        .getResources()
                        .getAssets()
                        .open(assetName);

                OutputStream myOutput = new FileOutputStream(outFileName);
                // Copies in 80 KB chunks (81920 = 80 × 1024). read returns -1 at end of stream,
                // which ends the loop, and the > 0 test also stops on a zero-length read.
                byte[] buffer = new byte[81920];
                int length;

                while ((length = e.read(buffer)) > 0) {
                    myOutput.write(buffer, 0, length);
                }

                myOutput.close();
                e.close();
                return file;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
            DecryptedStringsStore.getDecryptedLabel("");
        }

        return null;
    }

    /**
     * Returns true when startActivity returned normally. ActivityNotFoundException or any other
     * exception is logged and gives false.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        boolean result = false;
        try {
            context.startActivity(intent);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Deprecated
    public static void showMessageLegacy(Context context, String text) {
        showToast(context, text, Toast.LENGTH_SHORT);
    }
}
