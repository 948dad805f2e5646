package unnamed;

/**
 * A functional interface that takes two {@code long} operands
 * and produces a {@code long} result.
 */
public interface LongBinaryOperator {

    /**
     * Computes the result of applying this operator to the given operands.
     */
    long applyAsLong(long left, long right);
}
