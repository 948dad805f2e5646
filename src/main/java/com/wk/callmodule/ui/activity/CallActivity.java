/*
 * Runs the in-call screen for the call that CallManager reports as active. bindCall ties the
 * activity to that Call and registers stateCallback, after which every state change goes through
 * showState. showState toggles the buttons and, on disconnect, swaps the theme view for the idle
 * view showing the duration. The start time lives in CallManager: it is stamped the first time the
 * call is seen active and reset to 0 when it ends.
 */
package com.wk.callmodule.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telecom.Call;
import android.telecom.VideoProfile;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.wk.callmodule.R;
import com.wk.callmodule.call.CallManager;
import com.wk.callmodule.call.IdleView;
import com.wk.callmodule.call.VivoCallView;
import com.wk.callmodule.data.model.ThemeData;
import com.wk.callmodule.ui.view.InCallViewManager;
import com.wk.callmodule.util.SettingsIntentLauncher;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StoragePaths;

/**
 * 通话界面：来电时播放当前来电秀，可接听、挂断；通话中可切换扬声器、静音；挂断后显示通话时长
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class CallActivity extends AppCompatActivity implements View.OnClickListener, IdleView.UserActionListener {

    private VivoCallView callView;
    private IdleView idleView;
    private View answerButton;
    private View hangUpButton;
    private View speakerButton;
    private View muteButton;
    private InCallViewManager viewManager;

    private Call call;
    /**
     * This is refreshed from CallManager in bindCall and from events in onMessageEvent, and feeds
     * the idle view and the call-back and SMS intents.
     */
    private String phoneNumber;

    private final Call.Callback stateCallback = new Call.Callback() {
        @Override
        public void onStateChanged(Call call, int state) {
            showState(state);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call);
        callView = findViewById(R.id.call_view);
        // This runs right after setContentView, while callView is not yet attached to a window.
        showCurrentTheme();
        idleView = findViewById(R.id.idle_view_layout);
        answerButton = findViewById(R.id.btn_answer);
        hangUpButton = findViewById(R.id.btn_hang_up);
        speakerButton = findViewById(R.id.btn_speaker);
        muteButton = findViewById(R.id.btn_mute);
        answerButton.setOnClickListener(this);
        hangUpButton.setOnClickListener(this);
        speakerButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        idleView.setOnUserActionListener(this);
        viewManager = InCallViewManager.attach(speakerButton, muteButton);
        EventBus.getDefault().register(this);

        bindCall();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent for the running activity rebinds, picking up a different active call
        // without recreating the screen.
        bindCall();
    }

    /**
     * 当前来电秀交给来电视图（要在它 attach 之前）：视频秀放下载好的文件，图片秀显示它的图，没有时显示默认图
     */
    private void showCurrentTheme() {
        ThemeData theme = StoragePaths.INSTANCE.getCurrentTheme();
        if (theme != null && theme.getType() == VivoCallView.TYPE_VIDEO) {
            callView.setType(VivoCallView.TYPE_VIDEO);
            callView.setVideoSource(StoragePaths.INSTANCE.getThemeFilePath(theme));
        } else {
            callView.setType(VivoCallView.TYPE_IMAGE);
            callView.setVideoSource(theme != null ? theme.getImageUrl() : null);
        }
    }

    private void bindCall() {
        Call activeCall = CallManager.getInstance().getActiveCall();
        // With no active call on first bind there is nothing to show, so the activity closes. If a
        // call was bound before, the screen stays, for example on the idle view after a hang-up.
        if (activeCall == null) {
            if (call == null) {
                finish();
            }
            return;
        }
        // If this is the same Call object as before, only the number and state are refreshed, so
        // stateCallback is never registered twice on one call.
        if (activeCall != call) {
            if (call != null) {
                call.unregisterCallback(stateCallback);
            }
            // callView is hidden only after showState handled a disconnect, which also released
            // its video.
            if (callView.getVisibility() != View.VISIBLE) {
                // 上一通结束时视频已释放：来电视图重新 attach，按当前来电秀重新播放
                ViewGroup parent = (ViewGroup) callView.getParent();
                // Detaching first lets showCurrentTheme run while callView is off the window.
                // Re-adding at index 0 makes it its parent's first child, so later siblings draw
                // over it.
                parent.removeView(callView);
                showCurrentTheme();
                callView.setVisibility(View.VISIBLE);
                parent.addView(callView, 0);
                idleView.setVisibility(View.GONE);
            }
            call = activeCall;
            call.registerCallback(stateCallback);
        }
        phoneNumber = CallManager.getInstance().getPhoneNumber();
        callView.setPhoneNumber(phoneNumber);
        // The callback reports only later changes, so the current state is applied now; for
        // example, a call already ringing at bind time shows the answer button at once.
        showState(call.getState());
    }

    private void showState(int state) {
        boolean ended = state == Call.STATE_DISCONNECTED;
        // A start time of 0 means not started, so only the first ACTIVE report stamps it and
        // repeated ACTIVE reports keep that stamp.
        if (state == Call.STATE_ACTIVE && CallManager.getInstance().getStartTime() == 0) {
            CallManager.getInstance().setStartTime(SystemClock.elapsedRealtime());
        }
        answerButton.setVisibility(state == Call.STATE_RINGING ? View.VISIBLE : View.GONE);
        hangUpButton.setVisibility(ended ? View.GONE : View.VISIBLE);
        speakerButton.setVisibility(state == Call.STATE_ACTIVE ? View.VISIBLE : View.GONE);
        muteButton.setVisibility(state == Call.STATE_ACTIVE ? View.VISIBLE : View.GONE);
        if (ended) {
            long startTime = CallManager.getInstance().getStartTime();
            CallManager.getInstance().setStartTime(0);
            callView.setVisibility(View.GONE);
            callView.releaseVideo();
            idleView.setVisibility(View.VISIBLE);
            // The duration is in elapsedRealtime milliseconds: a call stamped at 10000 that ends
            // at 70000 gives 60000. A call never active keeps start 0 and shows 0.
            idleView.setCallInfo(phoneNumber, startTime == 0 ? 0 : SystemClock.elapsedRealtime() - startTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only events whose what is 8 are used, and their data becomes the phone number.
        // ThreadMode.MAIN delivers on the UI thread, where the view update must run.
        if (event.getWhat() == 8) {
            phoneNumber = event.getData();
            callView.setPhoneNumber(phoneNumber);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_answer) {
            // answerCall is tried first; when it returns false, the bound Call is answered
            // directly as audio-only.
            if (!CallManager.getInstance().answerCall(this)) {
                call.answer(VideoProfile.STATE_AUDIO_ONLY);
            }
        } else if (id == R.id.btn_hang_up) {
            CallManager.getInstance().hangUp();
        } else if (id == R.id.btn_speaker) {
            // Speaker and mute each flip their current CallManager state, then viewManager.refresh
            // redraws the buttons to match.
            CallManager.getInstance().setSpeakerOn(!CallManager.getInstance().isSpeakerOn());
            viewManager.refresh();
        } else if (id == R.id.btn_mute) {
            CallManager.getInstance().setMuted2(!CallManager.getInstance().isMuted());
            viewManager.refresh();
        }
    }

    @Override
    public void onCloseClick() {
        finish();
    }

    @Override
    public void onCallClick() {
        // The number becomes a tel: URI (12345 gives tel:12345), and the screen closes right after
        // handing off the intent.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.fromParts("tel", phoneNumber, null));
        SettingsIntentLauncher.startIntentSafely(this, intent);
        finish();
    }

    @Override
    public void onSmsClick() {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("smsto", phoneNumber, null));
        SettingsIntentLauncher.startIntentSafely(this, intent);
        finish();
    }

    @Override
    public void onAdClick() {
    }

    @Override
    protected void onDestroy() {
        // Undoes the registrations made in onCreate and bindCall so nothing keeps calling into the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        InCallViewManager.detach(viewManager);
        if (call != null) {
            call.unregisterCallback(stateCallback);
        }
        super.onDestroy();
    }
}
