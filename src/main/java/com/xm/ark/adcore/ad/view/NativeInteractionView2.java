/*
 * Renders a native ad inside this frame through a default render that subclasses can replace, and
 * reports show and close to the listener. Call render after construction, and again to re-render.
 */
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.xm.ark.adcore.ad.data.result.NativeAd;
import com.xm.ark.adcore.ad.view.style.BaseNativeAdRender;
import com.xm.ark.adcore.ad.view.style.IInteractionAdRender;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/**
 * 原生插屏广告的视图：渲染素材，点击关闭
 */
public class NativeInteractionView2 extends FrameLayout {

    private final int adStyle;

    private final NativeAd<?> nativeAd;

    private final IAdListener listener;

    private int errorClickRate;

    private int totalCountdownTime;

    public NativeInteractionView2(Context context, int adStyle, AdWorkerParams params, NativeAd<?> nativeAd, IAdListener listener) {
        super(context);
        this.adStyle = adStyle;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    /**
     * A hook for subclasses to wrap or replace the default render. By default it returns the
     * render unchanged.
     */
    protected IInteractionAdRender customizeRender(IInteractionAdRender render) {
        return render;
    }

    public void setErrorClickRate(int errorClickRate) {
        this.errorClickRate = errorClickRate;
    }

    public void setTotalCountdownTime(int totalCountdownTime) {
        this.totalCountdownTime = totalCountdownTime;
    }

    public void render() {
        BaseNativeAdRender base = new BaseNativeAdRender(getContext());
        base.setAdStyle(adStyle);
        IInteractionAdRender render = customizeRender(base);
        render.setNativeDate(nativeAd);
        // Clearing the frame first means a second render replaces the content instead of stacking
        // it.
        removeAllViews();
        addView(render.getAdContainer());
        // A click that reaches this frame reports the ad as closed.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        if (listener != null) {
            // The show is reported at the end of render, once the content is attached to this
            // frame.
            listener.onAdShowed();
        }
    }
}
