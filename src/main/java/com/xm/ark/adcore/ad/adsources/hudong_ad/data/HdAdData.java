/*
 * Adapts an HdAdBean to HdAdContent: the getters forward to the bean, and bindView installs a
 * click handler that runs the ad's click flow. On each click the handler first registers a close
 * hook and a pending web interface class with the shared WebInterfaceRegistry. It then launches
 * the bean's jump protocol, notifies the listener of the click and requests the bean's
 * click-callback URL through HdAdManager. The registry setup comes before the launch, so both are
 * in place when the launch runs.
 */
package com.xm.ark.adcore.ad.adsources.hudong_ad.data;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wp.host.StringDecoder;
import com.xm.ark.adcore.ad.loader.tuia.TuiAHdWebInterface;
import com.xm.ark.adcore.core.launch.LaunchHelper;
import com.xm.ark.common.HdAdBean;

import unnamed.AdCallback;
import unnamed.HdAdManager;
import unnamed.WebInterfaceRegistry;

public class HdAdData implements HdAdContent {
    private HdAdBean adBean;
    /**
     * Optional: every use is null-checked, so a null listener only turns off the click and close
     * notifications.
     */
    public AdCallback listener;

    public HdAdData(HdAdBean adBean, AdCallback listener) {
        this.adBean = adBean;
        this.listener = listener;
    }

    @Override
    public String getImage() {
        return this.adBean.getImage();
    }

    @Override
    public String getLabel() {
        return this.adBean.getLabel();
    }

    @Override
    public String getJumpProtocol2() {
        return this.adBean.getJumpProtocol();
    }

    @Override
    public void bindView(View container) {
        // A null container is ignored and no click handler is attached.
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                private void notifyClose() {
                    if (listener != null) {
                        listener.onClose();
                    }
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The lambda calls this handler's notifyClose, so a close reported through the
                    // registry reaches the listener's onClose.
                    WebInterfaceRegistry.getInstance().setListener(() -> notifyClose());
                    WebInterfaceRegistry.getInstance().setPendingInterface(StringDecoder.decode(""), TuiAHdWebInterface.class);

                    LaunchHelper.dispatchLaunch(v.getContext(), adBean.getJumpProtocol());
                    if (listener != null) {
                        listener.onAdClick();
                    }
                    // Runs after the listener is told of the click and uses the clicked view's
                    // context.
                    HdAdManager.getInstance(v.getContext()).fetchUrl(adBean.getClickCallbackUrl());
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }

}
