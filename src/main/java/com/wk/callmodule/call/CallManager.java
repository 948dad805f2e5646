/*
 * Keeps process-wide call state for the in-call screen. It tracks registered telecom calls, reads
 * the caller name and number from call details and posts them over EventBus. It also forwards
 * speaker, mute, hold, DTMF and hang-up requests to the first registered call or to the call
 * service. registerCall must run before the per-call controls do anything, because getActiveCall
 * only sees calls added there. setCallService must supply a service before setSpeakerOn or
 * setMuted2 take effect. Answering and ending go through strategy objects that the private
 * constructor picks once by SDK level.
 */
package com.wk.callmodule.call;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telecom.Call;
import android.telecom.CallAudioState;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.wk.callmodule.ui.activity.CallActivity;
import com.wk.callmodule.util.SettingsIntentLauncher;
import com.wp.host.StringDecoder;
import com.xm.ark.base.common.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;

/**
 * 来电管理类
 * <p>
 * 用以调节各种来电状态的改变对音量、扬声器等方面的影响
 **/

public class CallManager {

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static CallManager instance;

    /**
     * Maps each registered Call to the Call.Callback attached to it. Insertion order decides which
     * call getActiveCall returns.
     */
    private LinkedHashMap callbacks = new LinkedHashMap();

    /**
     * Built on the first registration and reused for every later call, so all registered calls
     * share this one listener.
     */
    private Call.Callback callback;
    /**
     * Cached toggle states: the setters compare against them to skip requests that change nothing,
     * and hangUp resets all three to false.
     */
    private boolean onHold;
    private boolean muted;
    private boolean speakerOn;
    /**
     * Only read and written through its accessors; nothing else in this class uses it.
     */
    private long startTime;
    /**
     * Last number found by handleDetails or given to setPhoneNumber; each new value found there is
     * also posted as event type 8.
     */
    private String phoneNumber;
    /**
     * Caller label, posted as event type 7 when it passes the emptiness checks in handleDetails.
     */
    private String name;
    private CallService callService;
    private ContextCondition answerStrategy;
    private CallEndStrategy endStrategy;

    /**
     * Starts at 2 and changes only through setSimSlot; this class reads it only in the getter.
     */
    private int simSlot = 2;

    private static final String EMPTY = "";

    /**
     * API 26+ answers with TelecomCallAnswerer, 21 to 25 with media-key injection, and older SDKs
     * through the telephony service. Ending uses TelecomEndStrategy from API 28 and
     * LegacyEndStrategy below that. The choice is made once, so it holds for the life of the
     * singleton.
     */
    private CallManager() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            answerStrategy = new TelecomCallAnswerer();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            answerStrategy = new MediaKeyAnswerStrategy();
        } else {
            answerStrategy = new TelephonyAnswerStrategy();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            endStrategy = new TelecomEndStrategy();
        } else {
            endStrategy = new LegacyEndStrategy();
        }
    }

    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both passed the first one from each building a manager.
     */
    public static CallManager getInstance() {
        if (instance == null) {
            synchronized (CallManager.class) {
                if (instance == null) {
                    instance = new CallManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册call
     * 监听call状态改变，通话接通时打开通话界面
     */
    public void registerCall(Call call) {

        // Call details and callbacks need API 23. On older devices the call is still stored in the
        // map, but paired with a null callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            handleDetails(call.getDetails());
            if (callback == null) {
                callback = new Call.Callback() {
                    @Override
                    public void onConnectionEvent(Call call, String event, Bundle extras) {
                        super.onConnectionEvent(call, event, extras);
                    }

                    @Override
                    public void onDetailsChanged(Call call, Call.Details details) {
                        super.onDetailsChanged(call, details);
                        // Details can change after the call is added, so each change is parsed
                        // again and may post fresh name and number events.
                        handleDetails(details);

                    }

                    @Override
                    public void onStateChanged(Call call, int state) {
                        super.onStateChanged(call, state);
                        // Only the move to the active state opens the call screen. CLEAR_TOP
                        // reuses an existing CallActivity rather than stacking another, and
                        // NEW_TASK is required because the start uses the application context, not
                        // an activity.
                        if (state == Call.STATE_ACTIVE) {
                            Intent intent = new Intent(Utils.getApp(), CallActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(StringDecoder.decryptLabel(""), true);
                            SettingsIntentLauncher.startIntentSafely(Utils.getApp(), intent);
                        }
                    }
                };
            }
            call.registerCallback(callback);
        }

        // A call that is already present keeps its first stored callback; unregisterCall uses this
        // entry later to detach it.
        if (!callbacks.containsKey(call)) {
            callbacks.put(call, callback);
        }
    }

    /**
     * 拦截来电时、处理获取到的call信息
     */
    @SuppressLint("MissingPermission")
    @RequiresApi(Build.VERSION_CODES.M)
    private void handleDetails(Call.Details details) {
        // Sources are tried in order, and the search stops at the first one that yields a usable
        // number: call extras, intent extras, the call handle, then the gateway's original
        // address. A null details object leaves the cached name and number unchanged.
        if (details == null) {
            return;
        }
        if (details.getExtras() != null) {
            // Concatenating with the empty string turns a missing extra into text rather than a
            // null reference. The check below then rejects both the empty string and one decoded
            // label before posting type 7.
            name = EMPTY + details.getExtras().get(StringDecoder.decryptLabel(""));
            if (!StringDecoder.decryptLabel("").equals(name) && !EMPTY.equals(name)) {
                EventBus.getDefault().post(new MessageEvent(7, name));
            }
            // The number follows the same pattern; a usable value is posted as type 8 and ends the
            // search, so later sources are not consulted.
            phoneNumber = EMPTY + details.getExtras().get(StringDecoder.decryptLabel(""));
            if (!StringDecoder.decryptLabel("").equals(phoneNumber) && !EMPTY.equals(phoneNumber)) {
                EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
                return;
            }
        }

        if (details.getIntentExtras() != null) {
            // When the call has an account handle and a decoded permission is granted, the name
            // becomes one of two decoded labels. Which one depends on whether the handle id equals
            // the ICC ID of the subscription in SIM slot 0. That label is posted as type 7 even if
            // no number is found afterwards.
            SubscriptionManager manager = SubscriptionManager.from(Utils.getApp());
            if (null != details.getAccountHandle() && Utils.getApp().checkSelfPermission(StringDecoder.decryptLabel("")) == PackageManager.PERMISSION_GRANTED) {
                if (null != manager.getActiveSubscriptionInfoForSimSlotIndex(0) &&
                        manager.getActiveSubscriptionInfoForSimSlotIndex(0).getIccId().equals(details.getAccountHandle().getId())) {
                    name = StringDecoder.decryptLabel("");
                } else {
                    name = StringDecoder.decryptLabel("");
                }
                EventBus.getDefault().post(new MessageEvent(7, name));
            }
            // Reads the number from the intent extras with the same emptiness checks and early
            // return as above.
            phoneNumber = EMPTY + details.getIntentExtras().get(StringDecoder.decryptLabel(""));
            if (!StringDecoder.decryptLabel("").equals(phoneNumber) && !EMPTY.equals(phoneNumber)) {
                EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
                return;
            }
        }

        // Falls back to the part of the handle URI after its scheme; for example, tel:5551234
        // yields 5551234.
        if (details.getHandle() != null
                && details.getHandle().getSchemeSpecificPart() != null) {
            phoneNumber = details.getHandle().getSchemeSpecificPart();
            if (!TextUtils.isEmpty(phoneNumber)) {
                EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
                return;
            }
        }

        // Last source is the original address of a gateway call; no return is needed because
        // nothing follows it.
        if (details.getGatewayInfo() != null) {
            if (details.getGatewayInfo().getOriginalAddress() != null
                    && details.getGatewayInfo().getOriginalAddress().getSchemeSpecificPart() != null) {
                phoneNumber = details.getGatewayInfo().getOriginalAddress().getSchemeSpecificPart();
                if (!TextUtils.isEmpty(phoneNumber)) {
                    EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
                }
            }
        }
    }

    /**
     * 取消注册call
     */
    public void unregisterCall(Call call) {
        // Only calls added by registerCall are affected. On API 23+ the stored callback is
        // detached before the entry is dropped, so the call stops driving this manager.
        if (callbacks.containsKey(call)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                call.unregisterCallback((Call.Callback) callbacks.get(call));
            }
            callbacks.remove(call);
        }
    }

    /**
     * 获取当前的call
     */
    @TargetApi(Build.VERSION_CODES.M)
    public Call getActiveCall() {
        // Returns the earliest registered call still in the map, which need not be the one in the
        // active state. Returns null when no call is registered.
        if (null == callbacks || callbacks.isEmpty()) {
            return null;
        }
        return (Call) callbacks.keySet().iterator().next();
    }

    /**
     * 是否扬声器
     */
    public boolean isSpeakerOn() {
        return speakerOn;
    }

    /**
     * 设置扬声器
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setSpeakerOn(boolean value) {
        // Without a call service there is nothing to route, and the cached flag stays as it was.
        // Turning the speaker off selects the wired-or-earpiece route, not whatever route was used
        // before.
        if (getCallService() == null) {
            return;
        }
        if (value == speakerOn) {
            return;
        }
        int route = value ? CallAudioState.ROUTE_SPEAKER : CallAudioState.ROUTE_WIRED_OR_EARPIECE;
        speakerOn = value;
        CallManager.getInstance().getCallService().setAudioRoute(route);
    }

    /**
     * 是否静音
     */
    public boolean isMuted() {
        return muted;
    }

    /**
     * 设置静音
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setMuted2(boolean value) {
        // The flag changes only after the service call, and only when a service exists and the
        // value actually differs.
        if (getCallService() == null) {
            return;
        }
        if (value == muted) {
            return;
        }
        getCallService().setMuted(value);
        muted = value;
    }

    /**
     * 是否保持通话
     */
    public boolean isOnHold() {
        return onHold;
    }

    /**
     * 设置保持通话
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setOnHold(boolean value) {
        // Acts on the call that getActiveCall returns. With no registered call the request is
        // dropped and onHold keeps its old value.
        if (CallManager.getInstance().getActiveCall() == null) {
            return;
        }
        if (value == onHold) {
            return;
        }
        if (value) {
            CallManager.getInstance().getActiveCall().hold();
        } else {
            CallManager.getInstance().getActiveCall().unhold();
        }
        onHold = value;
    }

    /**
     * 播放音色拨号
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void playDtmfTone(char c) {
        // The tone goes to the first registered call and keeps playing until stopDtmfTone; with no
        // call the key is ignored.
        Call call = getActiveCall();
        if (call != null) {
            call.playDtmfTone(c);
        }
    }

    /**
     * 停止播放音色拨号
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void stopDtmfTone() {
        Call call = getActiveCall();
        if (call != null) {
            call.stopDtmfTone();
        }
    }

    /**
     * 挂断call
     */
    @TargetApi(Build.VERSION_CODES.M)
    public void hangUp() {
        // Runs the end strategy chosen in the constructor first, then disconnects the first
        // registered call whatever the strategy returned. The cached speaker, hold and mute flags
        // are reset without touching the audio route.
        LogUtils.i(StringDecoder.decryptLabel(""));
        endCall(Utils.getApp());
        Call call = getActiveCall();
        if (call != null) {
            call.disconnect();
        }
        speakerOn = false;
        onHold = false;
        muted = false;
    }

    public CallService getCallService() {
        return callService;
    }

    public void setCallService(CallService service) {
        this.callService = service;
    }


    /**
     * 让来电应答
     */
    public boolean answerCall(Context context) {
        // False when no strategy was chosen or the chosen one reports failure.
        return answerStrategy != null && answerStrategy.check(context);
    }

    /**
     * 手机挂断来电
     */
    public boolean endCall(Context context) {
        // False when no strategy was chosen or the chosen one reports failure.
        return endStrategy != null && endStrategy.endCall(context);
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * Unlike the other setters, this also posts the number as event type 8, so listeners see
     * manual updates the same way as numbers read from call details.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        EventBus.getDefault().post(new MessageEvent(8, phoneNumber));
    }

    public int getSimSlot() {
        return simSlot;
    }

    public void setSimSlot(int simSlot) {
        this.simSlot = simSlot;
    }
}
