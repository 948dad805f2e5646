package unnamed;

/**
 * Argument checks of the functional-interface copies.
 */
final class Preconditions {
    private Preconditions() {
    }

    static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }
}
