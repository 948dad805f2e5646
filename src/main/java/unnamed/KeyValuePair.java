package unnamed;

/**
 * The data a {@link DataEvent} carries.
 */
public class KeyValuePair {
}
