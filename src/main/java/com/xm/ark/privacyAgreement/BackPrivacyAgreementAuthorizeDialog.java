/*
 * Shows a second privacy prompt when the user backs out, offering only agree and disagree buttons.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.ark.R;

/**
 * 返回时再次询问隐私授权：同意或拒绝
 */
public class BackPrivacyAgreementAuthorizeDialog {

    public static void show(Activity activity, Runnable onAgree, Runnable onRefuse) {
        // The dialog cannot be cancelled, so back presses and outside taps do nothing; only a
        // button press closes it, and that press runs its runnable.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.xm_privacy_agreement_title)
                .setCancelable(false)
                .setPositiveButton(R.string.xm_privacy_agree, (dialog, which) -> onAgree.run())
                .setNegativeButton(R.string.xm_privacy_disagree, (dialog, which) -> onRefuse.run())
                .show();
    }
}
