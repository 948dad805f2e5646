/*
 * Covers the launch screen's privacy flow. A cold start shows ProtocolDialog, and agreeing stores
 * the agreement. Either answer leads to the splash, which after three seconds of looper time
 * starts MainActivity and finishes the launch screen. The agreement lives in MmkvStore under
 * "privacy_agreed" and is cleared before each test. A second launch in the same test therefore
 * sees what the first stored: after disagreeing it shows a fresh dialog, after agreeing it shows
 * none.
 */
package com.wp.host.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.telravik.tool.utils.MmkvStore;
import com.tools.base.utils.DeviceUtils;
import com.wp.host.R;
import com.wp.host.module.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void noAgreementYet() {
        // The MMKV stand-in's stores outlive the application of an earlier test in this JVM.
        MmkvStore.removeKey("privacy_agreed");
    }

    private LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    /**
     * Checks that the latest dialog is a showing ProtocolDialog, clicks the given button and
     * expects the dialog to close. The dialog is returned so a later launch can compare it with
     * whatever dialog is latest then.
     */
    private Dialog answerPrivacyDialog(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ProtocolDialog && dialog.isShowing());
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    /** After the splash, the launch screen opens the main screen and closes. */
    private void assertSplashOpensMainScreen(LaunchActivity activity) {
        // Nothing may have started before the looper advances, which shows the main screen waits
        // for the splash delay rather than opening at once.
        assertNull(shadowOf(app).getNextStartedActivity());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void coldStartAsksForAgreementAndAgreeingOpensMainScreen() {
        LaunchActivity activity = launch();
        answerPrivacyDialog(R.id.agree);
        assertTrue(DeviceUtils.isPrivacyAgreed());
        assertSplashOpensMainScreen(activity);
    }

    @Test
    public void disagreeingGoesOnWithoutAgreementAndAsksAgainNextStart() {
        LaunchActivity activity = launch();
        Dialog first = answerPrivacyDialog(R.id.disagree);
        assertFalse(DeviceUtils.isPrivacyAgreed());
        assertSplashOpensMainScreen(activity);
        launch();
        // A different dialog instance that is showing proves the second launch asked again.
        assertNotSame(first, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void onceAgreedTheNextStartGoesStraightOn() {
        launch();
        Dialog answered = answerPrivacyDialog(R.id.agree);
        // The first launch's splash is run out and its started intent dropped, so the check on the
        // next launch sees only that launch's own start.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        shadowOf(app).clearNextStartedActivities();
        LaunchActivity again = launch();
        // The latest dialog is still the one answered before, so the second launch showed no
        // dialog.
        assertSame(answered, ShadowDialog.getLatestDialog());
        assertSplashOpensMainScreen(again);
    }
}
