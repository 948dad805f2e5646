/*
 * An eagerly built singleton storing the Application given to onAppCreate; the field is null until
 * then, and each call overwrites it.
 */
package unnamed;

import android.app.Application;

/**
 * The application, kept from its creation on.
 */
public class AppStartup {
    private static final AppStartup instance = new AppStartup();
    private Application application;

    public static AppStartup getInstance() {
        return instance;
    }

    public void onAppCreate(Application application) {
        this.application = application;
    }
}
