/*
 * Callback that receives one int index per call.
 */
package unnamed;

public interface IndexConsumer {
    void accept(int index);
}
