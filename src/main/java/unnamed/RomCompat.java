package unnamed;

import android.os.Build;

/** Version checks the permission fixer branches on. */
public class RomCompat {
    /** Android 12 (API 31) or later. */
    public static boolean isRomVersionAtLeast31() {
        return Build.VERSION.SDK_INT >= 31;
    }

    public static boolean isRomSupportedCompat() {
        return RomProfile.isSupportedDevice();
    }
}
