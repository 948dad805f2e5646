package unnamed;

/**
 * A function of one long-valued argument.
 */
public interface LongSupplierFunction<R> {
    R apply(long value);
}
