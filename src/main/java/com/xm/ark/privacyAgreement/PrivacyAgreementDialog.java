/*
 * Shows the privacy agreement dialog for the Activity given at construction; the user must tap
 * agree or disagree to close it.
 */
package com.xm.ark.privacyAgreement;

import android.app.Activity;
import android.app.AlertDialog;

import com.xm.ark.R;

/**
 * 隐私协议弹窗：同意或不同意，不能取消
 */
public class PrivacyAgreementDialog {

    private final Activity activity;

    public PrivacyAgreementDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Call on the main thread while the Activity is alive; each call builds and shows a new
     * dialog, so repeated calls stack dialogs on top of each other.
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.xm_privacy_agreement_title)
                .setCancelable(false)
                .setPositiveButton(R.string.xm_privacy_agree, (dialog, which) -> onAgree.run())
                .setNegativeButton(R.string.xm_privacy_disagree, (dialog, which) -> onDisagree.run())
                .show();
    }
}
