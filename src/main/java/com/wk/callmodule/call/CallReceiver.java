/*
 * One receiver for three intents, told apart in order: a phone-state broadcast goes to
 * MissedCallNotifier, an intent without a number asks for a missed-call check, and one with a
 * number dials it back.
 */
package com.wk.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.callmodule.util.MissedCallNotifier;
import com.wk.callmodule.util.SettingsIntentLauncher;
import com.wp.host.StringDecoder;

/**
 * 电话状态变化时检查未接来电；未接来电通知的“回拨”按钮；应用内请求检查未接来电
 */
public class CallReceiver extends BroadcastReceiver {

    /**
     * 回拨号码，与 MissedCallNotifier 放入的键相同
     */
    public static final String EXTRA_NUMBER = StringDecoder.decryptLabel("");

    @Override
    public void onReceive(Context context, Intent intent) {
        // The analytics hook runs first, so every broadcast is tracked whichever branch follows.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(intent.getAction())) {
            MissedCallNotifier.onCallStateChanged(context, intent.getStringExtra(TelephonyManager.EXTRA_STATE));
            return;
        }
        String number = intent.getStringExtra(EXTRA_NUMBER);
        // An empty string counts as no number, so it triggers a check rather than dialing.
        if (TextUtils.isEmpty(number)) {
            MissedCallNotifier.checkMissedCalls(context);
            return;
        }
        MissedCallNotifier.cancelNotification();
        // ACTION_DIAL only opens the dialer with the number filled in, needing no call permission;
        // NEW_TASK is required because a receiver context has no activity task.
        Intent call = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
        call.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        SettingsIntentLauncher.startIntentSafely(context, call);
    }
}
