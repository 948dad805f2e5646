/*
 * Confirmation dialog for leaving the main screen: cancel just dismisses it, while confirm closes
 * it at once and finishes the activity given to the constructor.
 */
package com.wp.host.module.main.dialog;

import android.app.Activity;

import com.wp.host.R;
import com.xm.ark.base.dialog.AnimationDialog;

/**
 * 退出确认弹窗: 确认则关闭首页, 取消则留下
 */
public class ExitDialog extends AnimationDialog {
    private final Activity activity;

    public ExitDialog(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected void init() {
        findViewById(R.id.exit_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.exit_confirm).setOnClickListener(v -> {
            // Closes without the exit animation, so the dialog is gone in the same step that the
            // activity starts finishing.
            dismissNoAnimation();
            activity.finish();
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_exit;
    }
}
