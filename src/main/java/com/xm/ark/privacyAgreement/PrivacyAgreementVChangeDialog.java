/*
 * Tells the user that the privacy agreement has changed, showing the given message with a single
 * OK button.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.ark.R;

/**
 * 隐私协议有变更时的提示
 */
public class PrivacyAgreementVChangeDialog {

    public static void show(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.xm_privacy_agreement_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
