package unnamed;

/**
 * A predicate of one int-valued argument.
 */
public interface IntPairFunction {
    boolean test(int value);
}
