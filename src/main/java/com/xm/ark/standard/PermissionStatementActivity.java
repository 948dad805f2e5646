/*
 * Shows a permission statement as a full-width strip at the top of the screen, taking its text
 * from the launch intent. It closes in two cases. One is a touch outside its window. The other is
 * a PermissionEvent from EventBus, which PermissionStatsRecorder posts when it cancels or replaces
 * a launch. The subscription starts in onCreate and ends in onDestroy.
 */
package com.xm.ark.standard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wp.host.StringDecoder;
import com.xm.ark.R;
import com.xm.ark.base.common.BaseEvent;
import com.xm.ark.base.common.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermissionStatementActivity extends Activity {
    /**
     * Intent extra key under which the statement text is passed in.
     */
    public static final String extraText = StringDecoder.decode("");
    private static final String TAG = StringDecoder.decode("");

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_OUTSIDE arrives only because FLAG_WATCH_OUTSIDE_TOUCH is set; the event is still
        // passed to super after finish.
        if (ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
            finish();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NOT_TOUCH_MODAL sends touches outside the window to the windows behind it, and
        // NOT_TOUCHABLE stops this window from taking touch input itself.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        setContentView(R.layout.sceneadsdk_permission_statement);
        String text = getIntent().getStringExtra(extraText);
        // A missing or empty extra leaves the layout's default text in place.
        if (!TextUtils.isEmpty(text)) {
            ((TextView) findViewById(R.id.text)).setText(text);
        }

        // The subscriber is not marked sticky, so an event posted before this registration does
        // not finish the activity.
        EventBusUtil.register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtil.unregister(this);
    }

    /**
     * Delivery on the main thread keeps finish on the UI thread, whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPermissionEvent(PermissionEvent event) {
        finish();
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    public static class PermissionEvent extends BaseEvent {
    }
}
