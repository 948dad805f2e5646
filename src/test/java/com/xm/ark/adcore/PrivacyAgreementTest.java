package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AttributionManager;
import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreementTest {

    /**
     * A device with a blacklisted app installed (this app's own package) is kept organic, so the privacy dialog is
     * shown; agreeing lets the app continue.
     */
    @Test
    public void blacklistedDeviceIsShownTheAgreementAndContinuesOnAgree() throws Exception {
        AppServerSupport app = new AppServerSupport(SceneAdParams.builder(),
                "{\"appId\":\"ch-8\",\"defaultEnabled\":false,\"blackList\":[\"com.wp.host\"]}");
        // the hold on analytics events ends before the attribution answers (see AttributionTest)
        app.endEventHold();
        // the phone-state permission is granted (stage 1) and the OAID step is done (stage 3)
        AttributionManager.getInstance().postStage(1);
        AttributionManager.getInstance().postStage(3);
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            List<Boolean> refused = new CopyOnWriteArrayList<>();
            PrivacyManager.getInstance().checkPrivacy(activity, refused::add);
            await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            assertTrue(AttributionManager.getInstance().isCachedOrganic());
            ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(() -> !refused.isEmpty());
            assertEquals(Boolean.FALSE, refused.get(0));
            assertTrue(PrivacyManager.getInstance().isAgreed());
        } finally {
            app.server.stop(0);
        }
    }
}
