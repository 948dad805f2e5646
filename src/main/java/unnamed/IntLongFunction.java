package unnamed;

/**
 * Represents a function that accepts an int-valued and a long-valued argument and produces a
 * result.
 *
 */
public interface IntLongFunction<R> {

    /**
     * Applies this function to the given arguments.
     *
     */
    R apply(int i, long t);

    class Factory {
        private Factory() {
        }

        public static <R> IntLongFunction<R> fromLongFunction(final LongSupplierFunction<? extends R> function) {
            Preconditions.requireNonNull(function);
            return new IntLongFunction<R>() {
                @Override
                public R apply(int i, long t) {
                    return function.apply(t);
                }
            };
        }
    }
}
