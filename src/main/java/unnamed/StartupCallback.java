package unnamed;

import android.app.Activity;

import com.tools.base.utils.DeviceUtils;
import com.xm.ark.privacyAgreement.PrivacyAgreementCallback;

/**
 * The launch screen's start: the privacy agreement first (asked once, until the user agrees),
 * then the launch itself, told whether the user refused.
 */
public abstract class StartupCallback {

    public abstract boolean hasAgreed();

    public abstract void showProtocol(PrivacyAgreementCallback callback);

    public abstract void onLaunch(boolean refused);

    public abstract void loadAd();

    public void start(Activity activity) {
        if (hasAgreed()) {
            onLaunch(false);
            loadAd();
            return;
        }
        showProtocol(refused -> {
            if (!refused) {
                DeviceUtils.setPrivacyAgreed(true);
            }
            onLaunch(refused);
            if (!refused) {
                loadAd();
            }
        });
    }
}
