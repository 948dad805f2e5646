/*
 * Asks before a reward ad plays and reports to a ConfirmDialogListener. Confirm and cancel each
 * close the dialog and then call their own callback. Every close, by button or otherwise, calls
 * onDismiss.
 */
package com.wk.wallpaper.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.wk.wallpaper.R;

import unnamed.ConfirmDialogListener;

/**
 * Asks before a reward ad is played.
 */
public class AdConfirmDialog extends Dialog {
    private ConfirmDialogListener confirmListener;

    public AdConfirmDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_ad_confirm);
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onConfirm();
        });
        findViewById(R.id.btn_cancel).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) confirmListener.onCancel();
        });
        // onDismiss also runs after a button press, since both buttons dismiss. A null listener
        // just means no callbacks.
        setOnDismissListener(d -> {
            if (confirmListener != null) confirmListener.onDismiss();
        });
    }

    public void setConfirmListener(ConfirmDialogListener listener) {
        confirmListener = listener;
    }
}
