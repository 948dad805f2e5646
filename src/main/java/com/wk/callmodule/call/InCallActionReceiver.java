/*
 * Handles two kinds of broadcast. The ACTION broadcast only reads a boolean extra, falling back to
 * a stored config flag, and logs it. Any other action on API 23 and above reads a string extra and
 * then either toggles speakerphone through CallManager and refreshes the in-call view, or hangs
 * up. On older API levels the other actions are ignored.
 */
package com.wk.callmodule.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.telravik.tool.utils.DebugLog;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.callmodule.ui.view.InCallViewManager;
import com.wk.callmodule.util.MmkvConfigStore;
import com.wp.host.StringDecoder;

public class InCallActionReceiver extends BroadcastReceiver {

    private static final String TAG = InCallActionReceiver.class.getSimpleName();
    public static final String ACTION = StringDecoder.decryptLabel("");

    @Override
    public void onReceive(Context context, Intent intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // TextUtils.equals accepts null, so an intent with no action takes the else branch.
        if (TextUtils.equals(ACTION, intent.getAction())) {
            boolean booleanExtra = intent.getBooleanExtra(StringDecoder.decryptLabel(""), MmkvConfigStore.isFlagF());
            DebugLog.logNotice(StringDecoder.decryptLabel("") + booleanExtra);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String stringExtra = intent.getStringExtra(StringDecoder.decryptLabel(""));
                // The constant is the receiver of equals, so a missing extra gives false and the
                // call is hung up; any value that does not match also hangs up.
                if (StringDecoder.decryptLabel("").equals(stringExtra)) {
                    if (CallManager.getInstance().isSpeakerOn()) {
                        CallManager.getInstance().setSpeakerOn(false);
                    } else {
                        CallManager.getInstance().setSpeakerOn(true);
                    }
                    // getInstance can return null when no in-call view exists, so the refresh is
                    // skipped then.
                    if (InCallViewManager.getInstance() != null) {
                        InCallViewManager.getInstance().refresh();
                    }
                } else {
                    //hang up
                    CallManager.getInstance().hangUp();
                }
            }
        }
    }
}
