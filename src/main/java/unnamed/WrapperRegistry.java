package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * A registry of factories that wrap objects according to their type.
 */
public class WrapperRegistry {

  private static final Wrapper.WrapperFactory<?> defaultFactory = new Wrapper.WrapperFactory<Object>() {
    @NonNull @Override public Wrapper<Object> wrap(@NonNull final Object object) {
      return new DirectWrapper(object);
    }

    @NonNull @Override public Class<Object> getWrappedClass() {
      throw new UnsupportedOperationException("Not implemented");
    }
  };
  private final Map<Class<?>, Wrapper.WrapperFactory<?>> factories = new HashMap<Class<?>, Wrapper.WrapperFactory<?>>();

  /**
   * Register a new {@link Wrapper.WrapperFactory} to wrap objects of a specific type.
   */
  public synchronized void register(@NonNull final Wrapper.WrapperFactory<?> factory) {
    factories.put(factory.getWrappedClass(), factory);
  }

  /**
   * Wrap {@code object} with the factory registered for its class or one of its superclasses,
   * or with a direct wrapper if none matches.
   */
  @SuppressWarnings("unchecked")
  @NonNull public synchronized <T> Wrapper<T> wrap(@NonNull final T object) {
    com.bumptech.glide.util.Preconditions.checkNotNull(object);
    Wrapper.WrapperFactory factory = factories.get(object.getClass());
    if (factory == null) {
      // If the object doesn't have an exact registered type try to find a factory for a class this object is a
      // subclass from.
      for (Wrapper.WrapperFactory candidate : factories.values()) {
        if (candidate.getWrappedClass().isAssignableFrom(object.getClass())) {
          factory = candidate;
          break;
        }
      }
    }
    if (factory == null) {
      factory = defaultFactory;
    }
    return (Wrapper<T>) factory.wrap(object);
  }

  private static final class DirectWrapper implements Wrapper<Object> {
    private final Object value;

    DirectWrapper(@NonNull final Object value) {
      this.value = value;
    }

    @NonNull @Override public Object get() {
      return value;
    }

    @Override public void recycle() {
      // Do nothing.
    }
  }
}
