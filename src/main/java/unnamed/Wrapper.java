package unnamed;

import androidx.annotation.NonNull;

/**
 * Holds an object for {@link WrapperRegistry}; {@link #recycle()} frees what it holds.
 */
public interface Wrapper<T> {

    @NonNull
    T get();

    void recycle();

    /** Wraps objects of one class. */
    interface WrapperFactory<T> {
        @NonNull
        Wrapper<T> wrap(@NonNull T t);

        @NonNull
        Class<T> getWrappedClass();
    }
}
