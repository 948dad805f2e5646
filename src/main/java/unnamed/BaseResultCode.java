/*
 * Maps recoverability to a fixed error code: -99 when recoverable, otherwise -100.
 */
package unnamed;

public abstract class BaseResultCode implements ErrorCodeProvider {
    @Override
    public int getErrorCode() {
        if(isRecoverable()) {
            return -99;
        } else {
            return -100;
        }
    }
}
