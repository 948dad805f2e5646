package unnamed;

/**
 * Supplies an int, or throws.
 */
public interface ThrowingSupplier<E extends Throwable> {
    int getAsInt() throws E;
}
