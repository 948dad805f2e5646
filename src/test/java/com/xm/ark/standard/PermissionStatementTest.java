/*
 * Checks the once-a-day rule of PermissionManager's singleton and its delayed statement screen on
 * one Robolectric application. A request made while a request from a minute ago is stored must run
 * only the denied callback and open this app's settings. Then recordRequest must start
 * PermissionStatementActivity after the delay, carrying the given text, and onRequestFinished must
 * finish it. A final phase shows that ending a request before the delay starts nothing. The main
 * looper is paused, so each delayed step happens only when the test idles it.
 */
package com.xm.ark.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The phone-permission request: asked at most once a day (else the app settings open), with a statement
 * shown half a second after the request starts and gone when it ends.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionStatementTest {

    @Test
    public void requestWithinADayOpensSettingsAndTheStatementShowsWhileARequestRuns() {
        Application app = RuntimeEnvironment.getApplication();
        // preInit hands the application and default params to the SDK holder before the manager is
        // first obtained.
        AdApplicationHolder.preInit(app, SceneAdParams.builder().build());
        // a request a minute ago, stored before the manager reads it (the hidden keys are one entry)
        new SharePrefenceUtils(app, "").putLong("", System.currentTimeMillis() - 60_000L);
        PermissionManager manager = PermissionManager.getInstance();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // The stored time is inside the one-day window, so only the denied callback adds to the
        // list and the granted one never runs.
        manager.requestPermissionOrOpenSettings(host, null, () -> results.add("granted"), () -> results.add("denied"));
        assertEquals(Collections.singletonList("denied"), results);
        // The settings screen is opened for this app: the data of the started Intent has the
        // package name as its scheme-specific part.
        assertEquals(app.getPackageName(), shadowOf(app).getNextStartedActivity().getData().getSchemeSpecificPart());

        manager.recordRequest("why the phone permission is asked");
        // The paused main looper runs only tasks due within the idled time, so at 400 ms the
        // half-second launch has not run yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(app).getNextStartedActivity());
        // 200 ms more brings the clock to 600 ms, past the 500 ms delay, so the launch has now
        // been posted and run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionStatementActivity.class.getName(), started.getComponent().getClassName());

        // Building the activity from the started Intent is how the statement text reaches the
        // TextView checked below.
        ActivityController<PermissionStatementActivity> controller =
                Robolectric.buildActivity(PermissionStatementActivity.class, started).setup();
        PermissionStatementActivity activity = controller.get();
        assertEquals("why the phone permission is asked",
                ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertFalse(activity.isFinishing());
        manager.onRequestFinished();
        // Finishing may be posted to the main looper, so idle() runs every pending task before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // Destroying the controller keeps this activity from lingering into the next phase.
        controller.destroy();

        // Ending the request at once cancels the pending launch: even a full second of idling,
        // twice the delay, starts no activity.
        manager.recordRequest("cancelled before it shows");
        manager.onRequestFinished();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
