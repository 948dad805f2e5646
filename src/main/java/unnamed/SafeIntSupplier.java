/*
 * Supplies an int. Factory wraps a supplier whose getAsInt may throw, and returns a fallback value
 * instead of throwing.
 */
package unnamed;

public interface SafeIntSupplier {
    int getValue();

    class Factory {

        private Factory() {

        }

        public static SafeIntSupplier withDefault(ThrowingSupplier<Throwable> supplier, int defaultValue) {
            return new SafeIntSupplier() {
                @Override
                public int getValue() {
                    int r;
                    try {
                        r = supplier.getAsInt();
                    } catch (Throwable e) {
                        r = defaultValue;
                    }
                    return r;

                }
            };
        }

        public static SafeIntSupplier withZeroDefault(ThrowingSupplier<Throwable> supplier) {
            return withDefault(supplier, 0);
        }
    }
}
