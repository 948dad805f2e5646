/*
 * Builds and caches one Glide Key per package from that package's version code. getSignature
 * checks a process-wide cache by package name. On a miss, createSignature reads PackageInfo,
 * versionOf turns it into a string, and the string is wrapped in an ObjectKey. clearCache empties
 * the shared cache.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class AppVersionSignature {
    private static final String LOG_TAG = "AppVersionSignature";

    /**
     * Keyed by package name; a concurrent map lets several threads call getSignature without an
     * outer lock.
     */
    private static final ConcurrentMap<String, Key>
            SIGNATURE_CACHE = new ConcurrentHashMap<>();

    private AppVersionSignature() {

    }

    @NonNull
    private static Key createSignature(@NonNull Context context) {

        PackageInfo packageInfo = getPackageInfo(context);


        String versionCode = versionOf(packageInfo);

        return new ObjectKey(versionCode);
    }

    @VisibleForTesting
    static void clearCache() {
        SIGNATURE_CACHE.clear();
    }

    // Falls back to a random value when the package info is unavailable.
    @NonNull
    private static String versionOf(@Nullable PackageInfo packageInfo) {
        // Example: a versionCode of 42 gives "42". A random fallback key stays fixed once it is
        // cached, until clearCache runs.
        return packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
    }

    @Nullable
    private static PackageInfo getPackageInfo(@NonNull Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /*flags*/);
        } catch (PackageManager.NameNotFoundException e) {

            String message = "Cannot resolve info for" + context.getPackageName();

            // Returning null sends versionOf to its random fallback.
            return null;
        }
    }

    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();

        Key result = SIGNATURE_CACHE.get(packageName);
        if (result == null) {
            result = createSignature(context);
            // When two threads miss at the same time, putIfAbsent keeps the first key stored and
            // returns it to the other thread, which adopts it. This gives every caller one key per
            // package, even with random fallbacks.
            Key toInsert = SIGNATURE_CACHE.putIfAbsent(packageName, result);

            if (toInsert != null) {
                result = toInsert;
            }
        }

        return result;
    }
}
