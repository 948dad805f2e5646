/*
 * Reads and writes the activation-mode switch and the activated flag in a local preferences file
 * named device_activate, and runs activation in place of the privacy step. startActivate triggers
 * attribution activation, records the device as activated, then lets the caller continue.
 */
package com.xm.ark.deviceActivate.operation;

import android.app.Activity;

import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;

import unnamed.AttributionManager;

/**
 * 设备激活模式：开启后跳过隐私弹窗，直接激活设备再进入应用。开关与激活状态存在本地
 */
public class DeviceActivateManager {

    private static final DeviceActivateManager INSTANCE = new DeviceActivateManager();

    private SharePrefenceUtils prefs;

    public static DeviceActivateManager getInstance() {
        return INSTANCE;
    }

    /**
     * Created on first use from the application held by AdApplicationHolder, so that holder must
     * be initialized before any method here runs.
     */
    private SharePrefenceUtils prefs() {
        if (prefs == null) {
            prefs = new SharePrefenceUtils(AdApplicationHolder.getApplication(), "device_activate");
        }
        return prefs;
    }

    public boolean isActivateEnabled() {
        return prefs().getBoolean("activate_enabled");
    }

    public void setActivateEnabled(boolean enabled) {
        prefs().putBoolean("activate_enabled", enabled);
    }

    public void setActivated(boolean activated) {
        prefs().putBoolean("activated", activated);
    }

    /**
     * Answers synchronously on the calling thread from the stored switch.
     */
    public void queryActivateEnabled(ActivateStateListener listener) {
        listener.onResult(isActivateEnabled());
    }

    /**
     * The activated flag is written before onContinue runs; the default onContinue reports
     * onResult(false), meaning not refused.
     */
    public void startActivate(Activity activity, PrivacyAgreementCallback callback) {
        AttributionManager.getInstance().activateIfNeeded();
        setActivated(true);
        callback.onContinue();
    }
}
