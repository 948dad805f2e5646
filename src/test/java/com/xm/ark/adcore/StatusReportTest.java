/*
 * Checks the SDK's scheduled status report by advancing the main looper's clock and watching for
 * new request bodies at the local app server.
 */
package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StatusReportTest {

    /** The SDK start schedules the status report: first after 5 minutes, then every 25. */
    @Test
    public void statusIsReportedAfter5MinutesThenEvery25() throws Exception {
        AppServerSupport app = new AppServerSupport(SceneAdParams.builder(), "{}");
        try {
            for (int minutes : new int[]{5, 25}) {
                // A short real pause lets requests already under way from the start arrive before
                // the baseline count is taken.
                Thread.sleep(500);
                int before = app.bodies.size();
                // Advances 5 and then 25 virtual minutes, which fires the first report and then
                // its repeat.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(minutes));
                await(() -> app.bodies.size() > before);
            }
        } finally {
            app.server.stop(0);
        }
    }
}
