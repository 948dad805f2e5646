/*
 * Supplies an integer error code and whether that error is recoverable.
 */
package unnamed;

public interface ErrorCodeProvider {
    int getErrorCode();

    boolean isRecoverable();
}
