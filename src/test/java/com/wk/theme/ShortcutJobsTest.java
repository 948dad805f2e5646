/*
 * Drives the shortcut pin flow under Robolectric and checks two things. First, a pin request
 * reports back through its callback, and the shortcut counts as pinned only after the main looper
 * has run the work that the executor queued. Second, of two intent senders built for the same
 * receiver action, the later one delivers its own extras. The first test also checks the follow-up
 * step that opens the app's settings page.
 */
package com.wk.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.pm.ShortcutInfoCompat;

import com.wk.theme.shortcut.broadcast.BroadcastIntentFactory;
import com.wk.theme.shortcut.broadcast.NormalCreateBroadcastReceiver;
import com.wk.theme.shortcut.core.Executor;
import com.wk.theme.shortcut.core.PinCallback;
import com.wk.theme.shortcut.core.ShortcutCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShortcutJobsTest {

    @Test
    public void pinnedShortcutIsMarkedByTheReceiverAndThePermissionProbeOpensSettings() {
        Application app = RuntimeEnvironment.getApplication();
        ShortcutCreator creator = ShortcutCreator.Companion.getInstance();
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(app, "theme").setShortLabel("theme")
                .setIntent(new Intent(Intent.ACTION_VIEW)).build();
        // A one-element array lets the anonymous callback record a result that the test reads
        // after requestPinShortcut returns.
        boolean[] requested = {false};
        creator.requestPinShortcut(app, info, false, new PinCallback() {
            @Override
            public void onAlreadyPinned(boolean isUpdated) {
            }

            @Override
            public void onRequested(boolean isPinned, int requestCode, Executor executor) {
                // This is true only when the flow reports the shortcut as pinned and hands back
                // request code 7, the last argument passed below.
                requested[0] = isPinned && requestCode == 7;
                executor.execute();
            }
        }, 7);
        assertTrue(requested[0]);
        // Right after execute the shortcut is not yet marked as pinned, because the mark arrives
        // only once the main looper is drained, so the idle call must come before the second
        // isPinned check.
        assertFalse(creator.isPinned("theme"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(creator.isPinned("theme"));
        // no launcher here tells the permission state, so the probe sends the user to the app's settings
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    @Test
    public void aSecondRequestBeforeTheFirstIsConfirmedCallsBackWithItsOwnShortcut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String action = NormalCreateBroadcastReceiver.Companion.getShortcutAction();
        Bundle first = new Bundle();
        first.putString("id", "theme");
        Bundle second = new Bundle();
        second.putString("id", "widget");
        // This sender is created only so that two senders exist for the same action and receiver
        // class; its bundle with id "theme" must not show up in what the second sender broadcasts.
        BroadcastIntentFactory.INSTANCE.createIntentSender(app, action, NormalCreateBroadcastReceiver.class, first);
        IntentSender confirm = BroadcastIntentFactory.INSTANCE.createIntentSender(app, action,
                NormalCreateBroadcastReceiver.class, second);
        confirm.sendIntent(app, 0, null, null, null);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("widget", sent.get(sent.size() - 1).getStringExtra("id"));
    }
}
