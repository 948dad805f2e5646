/*
 * Shows a dialog with a result message that only its two buttons can close. showWithMessage stores
 * the text before showing, because onCreate runs on the first show and copies the text into the
 * result view. onCreate runs once per dialog instance, so a second showWithMessage on the same
 * instance keeps the earlier text.
 */
package com.xm.ark.standard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.utils.graphics.PxUtils;
import com.xm.ark.common.CustomDialog;

public class CheckStandardDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Stays null until showWithMessage is called; while it is null, the layout's default text is
     * shown.
     */
    private String message;

    public CheckStandardDialog(Context context) {
        super(context, R.layout.scenesdk_standard_auto_check_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        configureWindow();

        findViewById(R.id.ok_btn).setOnClickListener(this);
        findViewById(R.id.close_btn).setOnClickListener(this);
        if (message != null) {
            ((TextView) findViewById(R.id.result)).setText(message);
        }
        // Together with the empty onBackPressed, this means neither the back key nor an outside
        // tap can close the dialog.
        setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // 不允许通过返回键关闭
    }

    public void showWithMessage(String message) {
        this.message = message;
        super.show();
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Sets a 305 dp width, converted to pixels, and dims the screen behind the dialog to 80
        // percent.
        params.width = PxUtils.dip2px(305.0f);
        params.dimAmount = 0.8f;
        window.setAttributes(params);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.ok_btn) {
            dismiss();
        } else if (v.getId() == R.id.close_btn) {
            dismiss();
        }
        // Reports every click to tracking after the dismiss, including clicks on any view other
        // than the two buttons.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
