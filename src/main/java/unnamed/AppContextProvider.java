package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The application context for the download notification items.
 */
final class AppContextProvider {
    private AppContextProvider() {
    }

    static Context getContext() {
        return Utils.getApp();
    }
}
