/*
 * Smoke checks for the host app. The manifest's application runs under the expected package name,
 * the main-tab layout inflates through view binding, and an ad request made with only null and
 * false arguments still sends a broadcast aimed at CallReceiver.
 */
package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import com.wk.callmodule.call.CallReceiver;
import com.wp.host.databinding.ViewMainTabBinding;
import com.wp.host.scenead.SceneAdInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestApplicationStartsAndAppLayoutInflates() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("com.wp.host", app.getPackageName());
        ViewMainTabBinding binding = ViewMainTabBinding.inflate(LayoutInflater.from(app));
        assertNotNull(binding.tabIcon);
        // The container view is the binding's root, so the layout's top view is the one carrying
        // that id.
        assertEquals(binding.container, binding.getRoot());
    }

    @Test
    public void adRequestWithoutAContextStillTellsTheCallReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // Every argument is null or false. The first broadcast recorded by the application's
        // shadow must still name CallReceiver as its component.
        new SceneAdInitializer().requestAd(null, false, null, false, null);
        assertEquals(CallReceiver.class.getName(),
                shadowOf(app).getBroadcastIntents().get(0).getComponent().getClassName());
    }
}
