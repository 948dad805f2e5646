// Stand-in for the GDT (Tencent) ad SDK's splash: a fetch answers on the main thread (no ad for an empty position
// id); shown in a container as a plain frame with a skip control, which dismisses it.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

public class SplashAD implements IBidding {

    private final Context context;
    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay, String token) {
        this(context, posId, listener, fetchDelay);
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(-1, "position id is empty"));
            } else {
                listener.onADLoaded(0);
            }
        });
    }

    public void showAd(ViewGroup container) {
        FrameLayout splashView = new FrameLayout(context);
        View skip = new View(context);
        skip.setContentDescription("skip");
        skip.setOnClickListener(v -> {
            container.removeView(splashView);
            listener.onADDismissed();
        });
        splashView.addView(skip, new FrameLayout.LayoutParams(96, 48, Gravity.END));
        container.addView(splashView);
        listener.onADPresent();
        listener.onADExposure();
    }

    public int getECPM() {
        return 0;
    }

    public String getECPMLevel() {
        return null;
    }

    public Map<String, Object> getExtraInfo() {
        return new HashMap<>();
    }

    @Override
    public void sendWinNotification(int price) {
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
    }
}
