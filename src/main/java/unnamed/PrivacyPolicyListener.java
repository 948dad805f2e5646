/*
 * Callback for the privacy dialog's result; onRefuse defaults to doing nothing.
 */
package unnamed;

/**
 * 隐私协议结果回调
 */
public interface PrivacyPolicyListener {

    void onPrivacyPolicyResult();

    default void onRefuse() {
    }
}
