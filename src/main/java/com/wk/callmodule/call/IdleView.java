/*
 * Inflates the idle-state layout into this frame, shows a phone number with an elapsed call time
 * built from zero-padded clock fields, and forwards taps to one registered UserActionListener.
 * Taps on the root area or the close button both mean close, while the call and SMS buttons map to
 * their own callbacks. With no listener set, taps do nothing beyond analytics tracking.
 * setCallInfo relies on the child views that the constructors bind, so it works as soon as the
 * view is built.
 */
package com.wk.callmodule.call;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.callmodule.R;
import com.wp.host.StringDecoder;

/**
 * 无接打电话时展示的页面
 */
public class IdleView extends FrameLayout implements View.OnClickListener {

    private View rootView;
    private View idleView;

    private ImageView closeButton;
    private TextView phoneNumberView;
    private TextView callTimeView;

    private ImageView callButton;
    private ImageView smsButton;

    private String phoneNumber;

    public interface UserActionListener {
        void onCloseClick();

        void onCallClick();

        void onSmsClick();

        void onAdClick();
    }

    private UserActionListener listener;

    public IdleView(@NonNull Context context) {
        super(context);
        init();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IdleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void initViews() {
        // Inflating with a null parent means the layout root's own layout_* attributes are
        // ignored, and addView then gives it this frame's default layout params.
        View rootLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_idle, null);
        addView(rootLayout);

        rootView = findViewById(R.id.root_view);
        idleView = findViewById(R.id.idle_view);
        closeButton = findViewById(R.id.btn_close);
        phoneNumberView = findViewById(R.id.tv_phone_number);
        callTimeView = findViewById(R.id.tv_call_time);
        callButton = findViewById(R.id.btn_call);
        smsButton = findViewById(R.id.btn_sms);

        rootView.setOnClickListener(this);
        // The inner idle area gets a listener only so that it consumes its own taps; without it
        // those taps would reach the root view and count as close, and onClick has no branch for
        // this id.
        idleView.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        callButton.setOnClickListener(this);
        smsButton.setOnClickListener(this);
    }

    private void init() {
        initViews();
    }

    /**
     * A duration of 3,725,000 ms is at least one hour, becomes 3725 s and gives fields 01, 02, 05;
     * a duration of 125,000 ms becomes 125 s and gives 02 and 05.
     */
    public void setCallInfo(String phoneNumber, long callDuration) {
        this.phoneNumber = phoneNumber;
        phoneNumberView.setText(phoneNumber);
        String duration;
        // The threshold is one hour in milliseconds; below it the hour field is left out.
        if (60 * 60 * 1000 <= callDuration) {
            duration = formatHoursMinutesSeconds(callDuration / 1000);
        } else {
            long seconds = callDuration / 1000;
            duration = formatMinutesSeconds(seconds);
        }
        callTimeView.setText(StringDecoder.decryptLabel("") + duration);
    }

    /**
     * Each field is built as tens digit plus units digit, so values under 10 get a leading zero.
     * Hours are not wrapped: 123 hours gives "12" plus "3", which is "123". The fields are joined
     * with labels from StringDecoder.
     */
    public String formatHoursMinutesSeconds(long seconds) {
        long hours = seconds / 3600;
        String hh = String.valueOf(hours / 10) + String.valueOf(hours % 10);

        long minutes = seconds / 60 % 60;
        String mm = String.valueOf(minutes / 10) + String.valueOf(minutes % 10);

        seconds = seconds % 60;
        String ss = String.valueOf(seconds / 10) + String.valueOf(seconds % 10);

        return hh + StringDecoder.decryptLabel("") + mm + StringDecoder.decryptLabel("") + ss;
    }

    /**
     * Minutes are not taken modulo 60, so this gives correct two-digit fields only below one hour,
     * which is the only case setCallInfo passes here.
     */
    public String formatMinutesSeconds(long seconds) {
        long minutes = seconds / 60;
        String mm = String.valueOf(minutes / 10) + String.valueOf(minutes % 10);

        seconds = seconds % 60;
        String ss = String.valueOf(seconds / 10) + String.valueOf(seconds % 10);

        return mm + StringDecoder.decryptLabel("") + ss;
    }

    public void setOnUserActionListener(UserActionListener listener) {
        this.listener = listener;
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A tap on the background counts as close, the same as the close button.
        if (id == R.id.root_view || id == R.id.btn_close) {
            if (listener != null) {
                listener.onCloseClick();
            }
        } else if (id == R.id.btn_call) {
            if (listener != null) {
                listener.onCallClick();
            }
        } else if (id == R.id.btn_sms) {
            if (listener != null) {
                listener.onSmsClick();
            }
        }
        // Tracking runs after every click, whether or not a listener is set or the id matched a
        // branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
