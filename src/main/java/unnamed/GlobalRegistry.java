package unnamed;

import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide registry: the application and the entries registered at start-up.
 */
public class GlobalRegistry {
    private static Application application;
    private static final List<RegistryEntry> entries = new ArrayList<>();

    public static void init(Application app) {
        application = app;
    }

    public static void register(RegistryEntry entry) {
        entries.add(entry);
    }
}
