package com.xm.ark.privacyAgreement;

/**
 * Answer of a privacy agreement dialog.
 */
public interface PrivacyAgreementCallback {
    /**
     * @param refused true when the user did not agree
     */
    void onResult(boolean refused);

    /**
     * 热启动时由接入方自己弹窗（{@link #showCustomDialog}）
     */
    default boolean isHotStart() {
        return false;
    }

    /**
     * 弹窗状态：0 显示，1 同意，2 不同意
     */
    default void onStatusChanged(int status) {
    }

    default void showCustomDialog(AgreeResultListener listener) {
    }

    /**
     * 已同意（或无需弹窗），继续进入应用
     */
    default void onContinue() {
        onResult(false);
    }
}
