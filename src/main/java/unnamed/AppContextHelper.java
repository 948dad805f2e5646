/*
 * Turns an Application into its application context, passing a null application through as null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHelper {
    public static Context toAppContext(Application application) {
        return application == null ? null : application.getApplicationContext();
    }
}
