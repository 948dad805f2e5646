/*
 * Builds a vertical layout of title, description and an empty banner frame. It fills the title and
 * description from a native ad and registers the whole container with that ad. It is the default
 * IInteractionAdRender; setAdStyle, setShakeEnable and setExtraInfos only store their values.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xm.ark.adcore.ad.data.result.NativeAd;

import java.util.Collections;
import java.util.Map;

/**
 * 原生广告的默认渲染：标题与描述
 */
public class BaseNativeAdRender implements IInteractionAdRender {

    private final LinearLayout adContainer;

    private final FrameLayout bannerContainer;

    private final TextView titleView;

    private final TextView descView;

    private int adStyle;

    private boolean shakeEnable;

    private Map<String, String> extraInfos;

    /**
     * Children are added in order: title, then description, then the banner frame.
     */
    public BaseNativeAdRender(Context context) {
        adContainer = new LinearLayout(context);
        adContainer.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        descView = new TextView(context);
        bannerContainer = new FrameLayout(context);
        adContainer.addView(titleView);
        adContainer.addView(descView);
        adContainer.addView(bannerContainer);
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    public void setShakeEnable(boolean shakeEnable) {
        this.shakeEnable = shakeEnable;
    }

    public void setExtraInfos(Map<String, String> extraInfos) {
        this.extraInfos = extraInfos;
    }

    /**
     * Does nothing in this render.
     */
    @Override
    public void setEnableDownloadGuide(boolean enable) {
    }

    @Override
    public void setWrapHeight(boolean wrapHeight) {
        // Width always matches the parent; height either wraps the content or matches the parent.
        adContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                wrapHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee) {
        // A TextView's marquee only scrolls while the view is selected and set to marquee
        // ellipsizing.
        titleView.setSelected(displayMarquee);
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public void setNativeDate(NativeAd<?> nativeAd) {
        // A null ad leaves the views as they are.
        if (nativeAd != null) {
            titleView.setText(nativeAd.getTitle());
            descView.setText(nativeAd.getDescription());
            // The container is passed both as the root and as the only entry of the view list.
            nativeAd.registerView(adContainer, Collections.singletonList(adContainer));
        }
    }
}
