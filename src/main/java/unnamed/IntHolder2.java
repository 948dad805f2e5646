/*
 * Mutable holder exposing a single int through a public field set by the constructor.
 */
package unnamed;

public class IntHolder2 {
    public int value;

    public IntHolder2(int i) {
        this.value = i;
    }
}
