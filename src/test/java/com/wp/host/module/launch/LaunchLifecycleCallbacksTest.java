package com.wp.host.module.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wp.host.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.FlowState;

@RunWith(RobolectricTestRunner.class)
public class LaunchLifecycleCallbacksTest {
    /** The application registers the hot-start callbacks: a launch held back while the app was
     * in the background is started by the next activity that starts once the flow is ready. */
    @Test
    public void heldBackLaunchStartsWithTheNextActivityOnceTheFlowIsReady() {
        Application app = RuntimeEnvironment.getApplication();
        LaunchLifecycleCallbacks.getInstance().setIntent(new Intent(app, MainActivity.class));
        Activity first = Robolectric.buildActivity(WallpaperCommonWebActivity.class).create().start().get();
        assertNull(shadowOf(app).getNextStartedActivity());

        FlowState.setFinished(true);
        try {
            Activity next = Robolectric.buildActivity(WallpaperCommonWebActivity.class).create().start().get();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(next.isFinishing());
            first.finish();
            Robolectric.buildActivity(WallpaperCommonWebActivity.class).create().start();
            assertNull(shadowOf(app).getNextStartedActivity());
        } finally {
            FlowState.setFinished(false);
        }
    }

    /** The hot-start ad screen shows the splash; when it ends with no target, the day's interstitial
     * is asked of the ad SDK and the screen closes. */
    @Test
    public void hotStartAdScreenRequestsTheInterstitialAfterTheSplash() {
        LaunchAdActivity activity = Robolectric.buildActivity(LaunchAdActivity.class).setup().get();
        assertNotNull(activity.startupView);
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotNull(activity.adController);
        assertTrue(activity.isFinishing());
    }

    /** Launched again while it runs, the ad screen takes the target its new intent names. */
    @Test
    public void hotStartAdScreenLaunchedAgainTakesTheNewTarget() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<LaunchAdActivity> screen = Robolectric.buildActivity(LaunchAdActivity.class).setup();
        // the extras' hidden names are all the blank key here
        screen.newIntent(new Intent(app, LaunchAdActivity.class).putExtra("", "/launch/target"));
        assertEquals("/launch/target", screen.get().targetUrl);
    }
}
