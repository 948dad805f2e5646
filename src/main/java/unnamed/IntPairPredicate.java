package unnamed;

/**
 * Represents a predicate (boolean-valued function) of two {@code int}-valued
 * arguments.
 */
public interface IntPairPredicate {

    /**
     * Evaluates this predicate on the given arguments.
     */
    boolean test(int startInclusive, int endExclusive);

    class Factory {
        private Factory() {
        }

        public static IntPairPredicate fromPredicate(final IntPairFunction function) {
            Preconditions.requireNonNull(function);
            return new IntPairPredicate() {
                @Override
                public boolean test(int t, int u) {
                    return function.test(u);
                }
            };
        }
    }
}
