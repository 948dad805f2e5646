/*
 * Single callback reporting whether an operation succeeded, with a message.
 */
package unnamed;

public interface AdResultCallback {

    void onResult(boolean isSuccess, String message);
}
