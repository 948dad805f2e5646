package unnamed;

/**
 * Takes one value. Some callers name the call invoke, others accept; both reach accept.
 */
public interface ValueConsumer<T> {
    void accept(T value);

    default void invoke(T value) {
        accept(value);
    }
}
