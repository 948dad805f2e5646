package unnamed;

/**
 * Takes three values at once, for example a widget's layout id, its next render delay and its views.
 */
public interface ResultConsumer<A, B, C> {
    void invoke(A first, B second, C third);
}
