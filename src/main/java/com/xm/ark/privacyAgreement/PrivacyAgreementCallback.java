package com.xm.ark.privacyAgreement;

/**
 * Answer of a privacy agreement dialog.
 */
public interface PrivacyAgreementCallback {
    /**
     * @param refused true when the user did not agree
     */
    void onResult(boolean refused);
}
