/*
 * A Robolectric test of the overlay-permission flow. A TaskDispatcher is given one
 * PlaybackIntentConfig of type 12 that wraps the overlay settings intent. A PermissionWatcher
 * reports each granted type to a callback and reopens Activity.class. The test toggles
 * ShadowSettings' overlay flag and waits past each poll to see when the watcher reports and when
 * it stops.
 */
package com.fenberen.ringshow.accessibilitysuper.permissionfix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.PlaybackIntentConfig;

@RunWith(RobolectricTestRunner.class)
public class PermissionFixTest {
    @Test
    public void watchesThePermissionUntilGrantedThenReportsAndStops() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlaybackIntentConfig overlayPage = new PlaybackIntentConfig(12, new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
        TaskDispatcher dispatcher = new TaskDispatcher(activity, Collections.singletonList(overlayPage));
        List<Integer> reported = new ArrayList<>();
        PermissionWatcher watcher = new PermissionWatcher(activity, Activity.class, (type, state) -> reported.add(type));
        assertFalse(PermissionWatcher.isRunning(watcher)); // polling waits for a request
        ShadowSettings.setCanDrawOverlays(false);

        // While overlay permission is denied, both type 1 and type 12 return 2. Type 12 also opens
        // the settings page, as checked next.
        assertEquals(2, dispatcher.dispatchTask(1));
        assertEquals(2, dispatcher.dispatchTask(12));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
        // Requesting starts the watch and starts an activity of its own. That activity is drained
        // at the next line so later checks see only what the watcher starts.
        watcher.requestType12(overlayPage);
        shadowOf(activity).getNextStartedActivity();

        ShadowSettings.setCanDrawOverlays(true);
        // One poll after the grant reports type 12 once and starts Activity.class again.
        nextPoll();
        assertEquals(Collections.singletonList(12), reported);
        assertEquals(Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A further poll adds no report, which shows the watcher stopped after reporting.
        nextPoll();
        assertEquals(1, reported.size());
        // Once the permission is granted, type 12 returns 1 instead of 2.
        assertEquals(1, dispatcher.dispatchTask(12));

        // a later request on the same watcher is watched again
        ShadowSettings.setCanDrawOverlays(false);
        watcher.requestType12(overlayPage);
        ShadowSettings.setCanDrawOverlays(true);
        nextPoll();
        assertEquals(Arrays.asList(12, 12), reported);
    }

    /**
     * This sleeps just over a second of real time so a poll falls due, then runs the main-looper
     * work the poll posted.
     */
    private static void nextPoll() throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
