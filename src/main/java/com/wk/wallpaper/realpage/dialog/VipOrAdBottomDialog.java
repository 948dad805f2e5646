/*
 * A dialog placed at the bottom of its window with three buttons: close, confirm and alternative.
 * Each button dismisses the dialog first and then calls the matching listener method, if a
 * listener is set. The title is fixed at construction; the description can be set later.
 */
package com.wk.wallpaper.realpage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import com.wk.wallpaper.R;

import unnamed.DialogActionListener;

/**
 * Bottom sheet for a locked wallpaper: watch a reward ad (confirm) or become VIP (alternative), or close.
 */
public class VipOrAdBottomDialog extends Dialog {
    private DialogActionListener actionListener;

    public VipOrAdBottomDialog(Activity activity, String title) {
        super(activity);
        setContentView(R.layout.dialog_vip_or_ad);
        if (getWindow() != null) getWindow().setGravity(Gravity.BOTTOM);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
            if (actionListener != null) actionListener.onClose();
        });
        // Dismiss comes before the callback, so anything the listener opens appears after this
        // dialog has begun closing.
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (actionListener != null) actionListener.onConfirm();
        });
        findViewById(R.id.btn_alternative).setOnClickListener(v -> {
            dismiss();
            if (actionListener != null) actionListener.onAlternative();
        });
    }

    public void setActionListener(DialogActionListener listener) {
        actionListener = listener;
    }

    public void setDescription(String description) {
        ((TextView) findViewById(R.id.tv_message)).setText(description);
    }
}
