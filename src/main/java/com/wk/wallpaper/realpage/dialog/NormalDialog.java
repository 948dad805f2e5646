/*
 * A dialog on the dialog_normal layout whose close and confirm buttons each dismiss it and then
 * report to the listener, if one is set. Title, message, confirm text and the top image are all
 * set through setters after construction.
 */
package com.wk.wallpaper.realpage.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.wk.wallpaper.R;

import unnamed.DialogActionListener;

/**
 * A plain dialog: optional top picture, title, message and a confirm button; the close button closes it.
 */
public class NormalDialog extends Dialog {
    /**
     * May stay null; both buttons check it, so clicks without a listener just close the dialog.
     */
    private DialogActionListener actionListener;

    public NormalDialog(Activity activity, String tag) {
        super(activity);
        setContentView(R.layout.dialog_normal);
        findViewById(R.id.btn_close).setOnClickListener(v -> {
            dismiss();
            if (actionListener != null) actionListener.onClose();
        });
        findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            dismiss();
            if (actionListener != null) actionListener.onConfirm();
        });
    }

    /**
     * Sets the picture from a drawable resource and forces the view visible, whatever its
     * visibility in the layout was.
     */
    public void setTopImage(int resId) {
        ImageView top = findViewById(R.id.iv_top);
        top.setImageResource(resId);
        top.setVisibility(View.VISIBLE);
    }

    public void setConfirmText(String text) {
        ((TextView) findViewById(R.id.btn_confirm)).setText(text);
    }

    public void setTitle(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
    }

    public void setMessage(String message) {
        ((TextView) findViewById(R.id.tv_message)).setText(message);
    }

    public void setActionListener(DialogActionListener listener) {
        actionListener = listener;
    }
}
