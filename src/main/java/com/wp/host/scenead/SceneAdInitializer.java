/*
 * Extends LaunchBridge to configure and start the ad SDK. setDebugEnabled records a setting in
 * ConfigStorage, builds SceneAdParams through createSceneParams and wraps their privacy listener.
 * It then initializes AdApplicationHolder directly in debug mode, or ExtInitializer with a logging
 * callback otherwise. preloadAds is skipped while FlowState is active. requestAd runs the base
 * request first, then refreshes the wallpaper notification and broadcasts to CallReceiver, or
 * refreshes widgets, depending on its hide and finish flags. registerLifecycle and setUserId have
 * empty bodies and do not call the base methods.
 */
package com.wp.host.scenead;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import cn.prisanex.notification.WallpaperNotification;

import com.blankj.utilcode.util.Utils;
import com.telravik.tool.network.NetworkHelper;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.utils.DebugLog;
import com.telravik.tool.utils.NetworkChecker;
import com.elravo.tool.launch.LaunchBridge;
import com.elravo.tool.launch.PrivacyAgreementListener;
import com.rn.io.utils.ConfigStorage;
import com.tools.base.utils.ChannelUtils;
import com.tools.base.utils.DeviceUtils;
import com.wk.callmodule.call.CallReceiver;
import com.wk.wallpaper.widget.WidgetUpdater;
import com.wp.host.R;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.log.LogUtils;
import com.xm.ark.ext.ExtInitializer;
import com.xm.ark.ext.ResultCallback;

import java.util.Arrays;

import unnamed.FlowState;
import unnamed.ServerHostProvider;

public class SceneAdInitializer extends LaunchBridge {

    @Override
    public void registerLifecycle(Application application) {
    }

    @Override
    public void setUserId(String userId) {
    }

    @Override
    public void setDebugEnabled(Application application, boolean debug) {
        super.setDebugEnabled(application, debug);
        // The key written depends on debug, while the value is the same decoded string in both
        // cases.
        ConfigStorage.putString(debug ? StringDecoder.decryptLabel("") : StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""));
        // The debug host from ServerHostProvider is set before either init call below, and only
        // when NetworkChecker reports enabled.
        if (NetworkChecker.isEnabled()) {
            AdApplicationHolder.setDebugHost(ServerHostProvider.getHost(application));
        }
        SceneAdParams p = createSceneParams(application);
        // Takes the listener already held by the built params, wraps it in a
        // PrivacyAgreementListener and stores the wrapper back on the same params before they are
        // used for init.
        p.setPrivacyPolicyListener(new PrivacyAgreementListener(p.getPrivacyPolicyListener()));
        if (debug) {
            AdApplicationHolder.init(application, p);
        } else {
            // The callback only logs its boolean, int and string arguments, joined by decoded
            // separators.
            ExtInitializer.init(application, p, new ResultCallback() {
                @Override
                public void onResult(boolean b, int i, String s) {
                    DebugLog.logNotice(StringDecoder.decryptLabel("") + b + StringDecoder.decryptLabel("") + i + StringDecoder.decryptLabel("") + s);
                }
            });
        }
        // SDK logging follows DebugLog's state, not the debug argument passed in.
        LogUtils.setDebug(DebugLog.isEnabled());
    }

    @Override
    public void preloadAds(Application application) {
        // While FlowState is active, the base preload never runs.
        if (!FlowState.isActive()) {
            super.preloadAds(application);
        }
    }

    @Override
    public SceneAdParams createSceneParams(Application application) {
        // netMode is 0 when NetworkChecker reports the official network and 1 otherwise. auditMode
        // is 1 only when the app's channel equals one decoded channel name, else 0. The debug flag
        // and debug tools both follow NetworkChecker.isEnabled. templateId goes through
        // Integer.valueOf, which throws NumberFormatException if the decoded string is not an
        // integer. The header provider is a lambda, so NetworkHelper is asked for headers each
        // time the provider is called rather than once here.
        return SceneAdParams.builder()
                .isDebug(NetworkChecker.isEnabled())
                .netMode(NetworkChecker.isOfficial() ? 0 : 1)
                .gdtAppId("")
                .productId(StringDecoder.decryptLabel(""))
                .appId(StringDecoder.decryptLabel(""))
                .csjAppId("")
                .kuaiShouAppId("")
                .appKey(StringDecoder.decryptLabel(""))
                .channel(ChannelUtils.getChannel(application))
                .appVersion(StringDecoder.decryptLabel(""))
                .appVersionCode(107)
                .appName(application.getResources().getString(R.string.app_name))
                .flowState(FlowState.getState())
                .baiduAppId("")
                .wxAppId(StringDecoder.decryptLabel(""))
                .mobvistaAppId("")
                .mobvistaAppKey("")
                .policyUrl(StringDecoder.decryptLabel(""))
                .requestHeaderProvider(() -> NetworkHelper.getRequestHeader(application))
                .useLocalConfig(false)
                .beforeLogoutHint(BeforeLogoutHint.class)
                .keepAlive(true)
                .canShowNotification(true)
                .enableDebugTools(NetworkChecker.isEnabled())
                .gameAppId(StringDecoder.decryptLabel(""))
                .auditMode(StringDecoder.decryptLabel("").equals(ChannelUtils.getChannel(application)) ? 1 : 0)
                .hostWhiteList(Arrays.asList(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel("")))
                .needRequestPermission(true)
                .templateId(Integer.valueOf(StringDecoder.decryptLabel("")))
                .oaid("")
                .shumeiAppId("")
                .build();
    }

    @Override
    public void requestAd(@Nullable Context activity, boolean isHide, @Nullable String from, boolean isFinish, @Nullable IResponse<Object> response) {
        super.requestAd(activity, isHide, from, isFinish, response);

        // The notification refresh and CallReceiver broadcast happen only for a visible,
        // non-finishing request on a device that DeviceUtils does not mark restricted. A null
        // activity falls back to the application context from Utils.getApp().
        if (!isHide && !isFinish && !DeviceUtils.isRestricted()) {
            WallpaperNotification.getInstance().refreshCurrent();
            sendCallReceiverBroadcast(activity != null ? activity : Utils.getApp());
        }
        // A visible request with isFinish set refreshes widgets instead; a hidden request does
        // neither.
        if (!isHide && isFinish) {
            WidgetUpdater.Companion.refresh();
        }
    }

    private void sendCallReceiverBroadcast(Context context) {
        // Explicit intent aimed at CallReceiver with a decoded action, sent through whichever
        // context requestAd resolved.
        Intent intent = new Intent(context, CallReceiver.class);
        intent.setAction(StringDecoder.decryptLabel(""));
        context.sendBroadcast(intent);
    }

}
