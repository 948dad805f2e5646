/*
 * Initialization hook that takes a context and application and does nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppInitHelper {

    public static void init(Context context, Application application) {
    }
}
