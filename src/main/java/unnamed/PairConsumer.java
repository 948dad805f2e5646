/*
 * Defines a callback that takes two arguments, and a Factory that chains two of them into one.
 */
package unnamed;

public interface PairConsumer<T, U> {
    void accept(T t, U u);

    class Factory {
        private Factory() {

        }

        public static <T, U> PairConsumer<T, U> andThen(final PairConsumer<? super T, ? super U> first, final PairConsumer<? super T, ? super U> second) {
            return new PairConsumer<T, U>() {
                @Override
                public void accept(T t, U u) {
                    // first runs before second, and both get the same arguments. If first throws,
                    // second is not called.
                    first.accept(t, u);
                    second.accept(t, u);
                }
            };
        }
    }
}
