/*
 * Probes, through several independent mechanisms, whether the current app holds a shortcut-related
 * status, and reduces each answer to a small int code. Each public method stands alone and shares
 * only the log tag. One reads a content provider row keyed by the app's label, one calls an
 * AppOpsManager method by reflection, one invokes a static method of a class loaded by name, and
 * one scans a provider's intent strings for the package name. Every method returns 2 whenever it
 * cannot reach a decision, letting a caller treat 2 as no answer.
 */
package com.wk.theme.shortcut.setting;

import android.app.AppOpsManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.telravik.tool.utils.DebugLog;
import com.wp.host.StringDecoder;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ShortcutStatusChecker {

    private static final String logTag = StringDecoder.decryptLabel("");

    /**
     * Scans every provider row and compares its name column to the app's display label, not its
     * package name. In the first matching row, a state of 1 or 17 gives -1, 16 gives 0, and 18
     * gives 1. A matching row with any other state does not end the loop, so a later row with the
     * same name can still decide; if none does, 2 is returned.
     */
    public static int queryProviderStatus(@NonNull Context context) {
        DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));

        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));
            return 2;
        }
        Cursor cursor = null;
        try {
            Uri contentUri = Uri.parse(StringDecoder.decryptLabel(""));
            cursor = resolver.query(contentUri, null, null, null, null);
            if (null == cursor) {
                DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));
                return 2;
            }

            // Find the row whose name matches this app's label and map its status code
            while (cursor.moveToNext()) {
                String pkgName = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decryptLabel("")));
                DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel("") + pkgName);

                // getAppLabel runs once per row inside the loop, so the package lookup is repeated
                // for every row scanned.
                if (TextUtils.isEmpty(pkgName) || (!pkgName.equals(getAppLabel(context)))) {
                    continue;
                } else {
                    int state = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decryptLabel("")));
                    DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel("") + state);

                    if ((state == 1) || (state == 17))
                    {
                        return -1;
                    }
                    else if (state == 16)
                    {
                        return 0;
                    }
                    else if (state == 18)
                    {
                        return 1;
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logTaggedPair(logTag, e.getMessage());
            e.printStackTrace();
        } finally {
            // This closes the cursor on every exit path, including the early returns inside the
            // loop.
            if (cursor != null) {
                cursor.close();
            }
        }
        return 2;
    }

    /**
     * Resolves the user-visible label through the PackageManager; an unknown package yields an
     * empty string, which can never match, because empty provider names are skipped before the
     * comparison.
     */
    private static String getAppLabel(Context context) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = pm.getPackageInfo(context.getApplicationContext().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return pkgInfo == null ? null : pkgInfo.applicationInfo.loadLabel(pm).toString();
    }

    public static int checkAppOpsShortcut(@NonNull Context context) {
        DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));

        int sdk = Build.VERSION.SDK_INT;
        // AppOpsManager does not exist before KITKAT, so older devices get 2 without any attempt.
        if (sdk < Build.VERSION_CODES.KITKAT) {
            return 2;
        }
        try {
            AppOpsManager mAppOpsMgr = (AppOpsManager) context.getSystemService(StringDecoder.decryptLabel(""));
            final String pkgName = context.getApplicationContext().getPackageName();
            final int uid = context.getApplicationInfo().uid;

            Class<?> appOpsCls = Class.forName(AppOpsManager.class.getName());
            // The method is looked up by reflection with an (int, int, String) signature, so a raw
            // int op code can be passed; its result is compared by its toString form against three
            // decoded strings, mapping to 0, -1 and 1.
            Method checkOpNoThrowMethod = appOpsCls.getDeclaredMethod(
                    StringDecoder.decryptLabel(""),
                    new Class[]{int.class, int.class, String.class});
            // AppOps operation code queried for this app
            int shortcutCode = 10017;
            // The op code, the app's uid and its package name are passed in the order of the
            // reflected parameter types, and the two ints are boxed for invoke.
            Object op = checkOpNoThrowMethod.invoke(mAppOpsMgr, shortcutCode, uid, pkgName);
            if (op != null) {
                String opValue = op.toString();
                DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel("") + opValue);
                if (opValue.equals(StringDecoder.decryptLabel(""))) {
                    return 0;
                } else if (opValue.equals(StringDecoder.decryptLabel(""))) {
                    return -1;
                } else if (opValue.equals(StringDecoder.decryptLabel(""))) {
                    return 1;
                }
            } else {
                DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));

                return 2;
            }
        } catch (Exception e) {
            DebugLog.logTaggedPair(logTag, e.getMessage());
            e.printStackTrace();
        }
        // A non-null result that matches none of the three strings leaves the if chain and also
        // ends here with 2.
        return 2;
    }

    /**
     * Loads a class by a decoded name and invokes its static two-argument method with the context
     * and a fresh intent built from a decoded action; invoke gets the Class object as its
     * receiver, which a static call ignores. A Boolean true maps to 0, false to -1 and null to 2.
     */
    public static int checkShortcutByReflection(@NonNull Context mContext) {
        DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));

        final Intent shortcutIntent = new Intent(StringDecoder.decryptLabel(""));
        try {
            final Class<?> c = Class.forName(StringDecoder.decryptLabel(""));
            final Method getPackage = c.getDeclaredMethod(StringDecoder.decryptLabel(""), Context.class, Intent.class);
            Object obj = getPackage.invoke(c, mContext, shortcutIntent);
            if (obj != null)
            {
                // A non-Boolean result throws ClassCastException, which the generic handler
                // catches, giving 2.
                Boolean bool_value = (Boolean) obj;
                DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel("") + bool_value);

                if (bool_value) {
                    return 0;
                } else {
                    return -1;
                }
            }
            else
            {
                return 2;
            }

        } catch (ClassNotFoundException e) {
            // Each reflection failure is logged separately, but all of them lead to the same
            // fallback of 2.
            DebugLog.logTaggedPair(logTag, e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            DebugLog.logTaggedPair(logTag, e.getMessage());
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            DebugLog.logTaggedPair(logTag, e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            DebugLog.logTaggedPair(logTag, e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            DebugLog.logTaggedPair(logTag, e.getMessage());
            e.printStackTrace();
        }
        return 2;
    }

    /**
     * Walks the provider's rows and reads one column as an intent string. The first row containing
     * the package name joined with the first decoded suffix returns 0, and one containing it with
     * the second suffix returns -1. The first test runs before the second on each row, so a row
     * containing both returns 0.
     */
    public static int checkPackageInShortcuts(@NonNull Context context) {
        DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));

        ContentResolver resolver = context.getContentResolver();
        if (resolver == null) {
            DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));
            return 2;
        }

        Uri uri = Uri.parse(StringDecoder.decryptLabel(""));
        Cursor c;
        // The query sits in its own try, so a failure returns 2 before any cursor exists, and the
        // later finally can close c without a null check.
        try {
            c = resolver.query(uri, null, null, null, null);
        } catch (Exception e) {
            DebugLog.logTaggedPair(logTag, e.getMessage());
            return 2;
        }
        if (c == null) {
            DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel(""));

            return 2;
        }

        try {
            String packageName = context.getApplicationContext().getPackageName();
            while (c.moveToNext()) {
                String intentStr = c.getString(c.getColumnIndex(StringDecoder.decryptLabel("")));
                DebugLog.logTaggedPair(logTag, StringDecoder.decryptLabel("") + intentStr);

                if (TextUtils.isEmpty(intentStr))
                {
                    continue;
                }
                else
                {
                    if (intentStr.contains(packageName + StringDecoder.decryptLabel("")))
                    {
                        return 0;
                    }
                    else if (intentStr.contains(packageName +  StringDecoder.decryptLabel("")))
                    {
                        return -1;
                    }
                }
            }
        } catch (Exception e) {
            DebugLog.logTaggedPair(logTag, e.getMessage());
            e.printStackTrace();
        } finally {
            c.close();
        }
        // Reached when no row matched either pattern or iteration threw.
        return 2;
    }
}
