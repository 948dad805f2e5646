package com.wk.callmodule.call;

import android.content.Intent;
import android.telecom.Call;
import android.telecom.InCallService;

import com.wk.callmodule.ui.activity.CallActivity;
import com.wk.callmodule.util.SettingsIntentLauncher;

/**
 * 默认电话应用时由 Telecom 绑定的来电服务：把 call 交给 CallManager，来电时打开来电秀界面
 */
public class CallService extends InCallService {

    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        CallManager.getInstance().setCallService(this);
        CallManager.getInstance().registerCall(call);
        Intent intent = new Intent(this, CallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        SettingsIntentLauncher.startIntentSafely(this, intent);
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        CallManager.getInstance().unregisterCall(call);
    }

    @Override
    public void onDestroy() {
        if (CallManager.getInstance().getCallService() == this) {
            CallManager.getInstance().setCallService(null);
        }
        super.onDestroy();
    }
}
