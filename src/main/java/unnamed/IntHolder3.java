/*
 * Immutable wrapper around one int fixed at construction.
 */
package unnamed;

public class IntHolder3 {
    public final int value;

    public IntHolder3(int value) {
        this.value = value;
    }
}
