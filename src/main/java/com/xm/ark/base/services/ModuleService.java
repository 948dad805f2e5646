package com.xm.ark.base.services;

import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's module services: the implementation a module lists under META-INF/services, else the
 * service's own {@code EmptyService} (the module is not in this app).
 */
public final class ModuleService {
    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private ModuleService() {
    }

    public static <T> T getService(Class<T> type) {
        Object service = services.get(type);
        if (service == null) {
            Iterator<T> found = ServiceLoader.load(type, type.getClassLoader()).iterator();
            service = found.hasNext() ? found.next() : emptyService(type);
            if (service != null) {
                services.put(type, service);
            }
        }
        return type.cast(service);
    }

    private static Object emptyService(Class<?> type) {
        try {
            return Class.forName(type.getName() + "$EmptyService").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
