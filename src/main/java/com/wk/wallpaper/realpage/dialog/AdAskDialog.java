package com.wk.wallpaper.realpage.dialog;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.wk.wallpaper.R;

/**
 * Asks the user after a wallpaper download: title, message and two choices; the kind (3 picture, 4 video) says
 * which wallpaper it is about. Either choice closes it.
 */
public class AdAskDialog extends Dialog {
    private int type;

    public AdAskDialog(AppCompatActivity activity, String title, String message) {
        super(activity);
        setContentView(R.layout.dialog_ad_ask);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.btn_first).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_second).setOnClickListener(v -> dismiss());
    }

    public void setup(int type, String title, String message, String firstLabel, String secondLabel) {
        this.type = type;
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        ((TextView) findViewById(R.id.btn_first)).setText(firstLabel);
        ((TextView) findViewById(R.id.btn_second)).setText(secondLabel);
    }

    public int getType() {
        return type;
    }
}
