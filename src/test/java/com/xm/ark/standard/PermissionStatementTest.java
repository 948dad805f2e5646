package com.xm.ark.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.xm.ark.R;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * The statement that explains a permission request: shown half a second after the request starts,
 * gone when the request ends.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionStatementTest {

    @Test
    public void statementShowsAfterHalfASecondAndClosesWhenTheRequestEnds() {
        Application app = RuntimeEnvironment.getApplication();
        AdApplicationHolder.preInit(app, SceneAdParams.builder().build());
        PermissionStatsRecorder recorder = new PermissionStatsRecorder();

        recorder.scheduleLaunch("why the phone permission is asked");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionStatementActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<PermissionStatementActivity> controller =
                Robolectric.buildActivity(PermissionStatementActivity.class, started).setup();
        PermissionStatementActivity activity = controller.get();
        assertEquals("why the phone permission is asked",
                ((TextView) activity.findViewById(R.id.text)).getText().toString());
        assertFalse(activity.isFinishing());
        recorder.cancelPendingLaunch();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.destroy();

        recorder.scheduleLaunch("cancelled before it shows");
        recorder.cancelPendingLaunch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
