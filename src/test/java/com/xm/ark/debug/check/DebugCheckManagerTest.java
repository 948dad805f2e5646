/*
 * Checks that the debug self-check reports only when the SDK is in debug mode with the debug tools
 * on. Each case calls preInit with new params and then create, so that each manager sees the
 * params in force when it was created.
 */
package com.xm.ark.debug.check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DebugCheckManagerTest {

    @Test
    public void selfCheckReportsOnlyInDebugModeWithTheDebugToolsOn() {
        Application app = RuntimeEnvironment.getApplication();
        // Tools on but debug off: the report stays empty.
        AdApplicationHolder.preInit(app, SceneAdParams.builder().enableDebugTools(true).build());
        DebugCheckManager release = DebugCheckManager.create();
        release.report(app);
        assertTrue(release.getEntries().isEmpty());

        // Debug on but tools off: still empty.
        AdApplicationHolder.preInit(app, SceneAdParams.builder().isDebug(true).build());
        DebugCheckManager toolsOff = DebugCheckManager.create();
        toolsOff.report(app);
        assertTrue(toolsOff.getEntries().isEmpty());

        // no ad network SDK of the stand-ins carries version fields: each is reported missing
        AdApplicationHolder.preInit(app, SceneAdParams.builder().isDebug(true).enableDebugTools(true).build());
        DebugCheckManager debug = DebugCheckManager.create();
        debug.report(app);
        assertFalse(debug.getEntries().isEmpty());
        // With both on, the report has entries, and some of them are listed as ignored.
        assertFalse(debug.getIgnoredEntries().isEmpty());
    }
}
