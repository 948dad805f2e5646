// Stand-in for the GDT (Tencent) ad SDK's banner: a plain frame with a close control. A load answers on the
// main thread (no ad for an empty position id); the view on screen is the exposure, the close control the close.
package com.qq.e.ads.banner2;

import android.app.Activity;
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

public class UnifiedBannerView extends FrameLayout implements IBidding {

    private final String posId;
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        View close = new View(activity);
        close.setContentDescription("close");
        close.setOnClickListener(v -> {
            listener.onADClosed();
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
        addView(close, new LayoutParams(48, 48, Gravity.END));
        setOnClickListener(v -> listener.onADClicked());
    }

    /**
     * loadParams and token are dropped here; the SDK sends them with the request.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener,
                             Map<String, String> loadParams, String token) {
        this(activity, posId, listener);
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(new AdError(-1, "position id is empty"));
            } else {
                listener.onADReceive();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure();
    }

    /**
     * Ignored here; the SDK reloads the banner every given number of seconds.
     */
    public void setRefresh(int seconds) {
    }

    public void destroy() {
    }

    /**
     * Always 0 here, unlike the SDK, which gives the loaded ad's price.
     */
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
