/*
 * Requests the device OAID from the MSA SDK and reports the outcome through AppIdsUpdater.
 * getDeviceIds starts the SDK with this object as its listener; a nonzero start code goes straight
 * to OnError. Otherwise the SDK calls OnSupport, which passes a non-empty OAID to OnOAIDAvalid or
 * reports ERROR_NOT_SUPPORT.
 */
package com.xm.ark.base.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

/**
 * 通过移动安全联盟（MSA）SDK 取 OAID
 */
public class MiitHelper implements IIdentifierListener {

    /**
     * 设备不支持或没有取到 OAID
     */
    public static final int ERROR_NOT_SUPPORT = 1008612;

    private final AppIdsUpdater updater;

    public MiitHelper(AppIdsUpdater updater) {
        this.updater = updater;
    }

    public void getDeviceIds(Context context) {
        int code = MdidSdkHelper.InitSdk(context, true, this);
        if (code != 0 && updater != null) {
            updater.OnError(code);
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier supplier) {
        if (updater == null) {
            return;
        }
        String oaid = supplier != null ? supplier.getOAID() : null;
        // The device must be supported and the OAID non-empty; a null supplier or an empty string
        // counts as failure.
        if (isSupport && !TextUtils.isEmpty(oaid)) {
            updater.OnOAIDAvalid(oaid);
        } else {
            updater.OnError(ERROR_NOT_SUPPORT);
        }
    }

    public interface AppIdsUpdater {
        void OnOAIDAvalid(@NonNull String ids);

        void OnError(int errorCode);
    }
}
