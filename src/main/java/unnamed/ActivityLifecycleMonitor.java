/*
 * Forwards four activity lifecycle events to one Callback: started, resumed, paused and destroyed.
 * Created, stopped and save-state events are dropped. register is the only way to build an
 * instance, and it adds that instance to the application's lifecycle callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Hands the app's activity lifecycle events to a callback.
 */
public class ActivityLifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    private final Callback callback;

    private ActivityLifecycleMonitor(Callback callback) {
        this.callback = callback;
    }

    public static void register(Application application, Callback callback) {
        // Each call adds a new listener, and this class never removes one, so registering twice
        // delivers every forwarded event twice.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleMonitor(callback));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The framework calls these for every activity in the application, not only one.
        callback.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        callback.onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        callback.onActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        callback.onActivityDestroyed(activity);
    }

    public interface Callback {
        void onActivityStarted(Activity activity);

        void onActivityDestroyed(Activity activity);

        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);
    }
}
