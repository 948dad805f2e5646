package unnamed;

/**
 * A copyable part of {@link ConnectionSettings}.
 */
public class Dispatcher implements Cloneable {
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
