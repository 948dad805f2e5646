package unnamed;

/**
 * A functional interface that supplies a {@code long} result
 * and whose {@code getAsLong()} may throw {@code E}.
 *
 */
public interface ThrowingLongSupplier<E extends Throwable> {

    /**
     * Gets a {@code long} result.
     *
     * @return a {@code long} result
     * @throws E if unable to produce an {@code long} result
     */
    long getAsLong() throws E;
}
