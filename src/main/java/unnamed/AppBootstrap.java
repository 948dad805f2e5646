/*
 * Two static entry points, taking an Application or a base Context, both with empty bodies.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppBootstrap {
    public static void init(Application app) {
    }

    public static void attachContext(Context baseContext) {
    }
}
