/*
 * Extends the base render with four text lines, appended to the ad view in the order version,
 * author, privacy, permissions, and each filled by its own setter.
 */
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.widget.TextView;

/**
 * 样式 29：素材下方列出下载类广告应用的版本、开发者、隐私协议与权限
 */
public class NativeAdStyle29 extends BaseNativeAdRender {

    private final TextView versionView;
    private final TextView authorView;
    private final TextView privacyView;
    private final TextView permissionsView;

    public NativeAdStyle29(Context context) {
        super(context);
        // The order of these calls sets the order on screen, because each line is appended to the
        // end of the ad container.
        versionView = addLine(context);
        authorView = addLine(context);
        privacyView = addLine(context);
        permissionsView = addLine(context);
    }

    private TextView addLine(Context context) {
        TextView line = new TextView(context);
        getAdContainer().addView(line);
        return line;
    }

    public void setAdAppVersionName(String versionName) {
        versionView.setText(versionName);
    }

    public void setAdAppAuthorName(String authorName) {
        authorView.setText(authorName);
    }

    public void setAdAppPrivacyAgreement(String privacyAgreement) {
        privacyView.setText(privacyAgreement);
    }

    public void setAdAppPermissions(String permissions) {
        permissionsView.setText(permissions);
    }
}
