/*
 * Receives whether the user agreed in a custom privacy dialog.
 */
package com.xm.ark.privacyAgreement;

public interface AgreeResultListener {
    void onAgreeResult(boolean isAgree);
}
