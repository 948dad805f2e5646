/*
 * Screen whose whole content is one text view showing the logout hint string. It has no layout
 * file and no other views, and start() opens it from any running activity.
 */
package com.xm.ark.adcore.logout;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.xm.ark.R;

/**
 * 拒绝隐私协议后的注销提示
 */
public class LogoutHintActivity extends Activity {

    /**
     * The caller serves as the context, so no extra flags are needed to start the screen from an
     * activity.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, LogoutHintActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView hint = new TextView(this);
        hint.setText(R.string.xm_logout_hint);
        setContentView(hint);
    }
}
