package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;

import android.app.Activity;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;
import com.wk.wallpaper.realpage.details.control.AdWorkerFactory;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EcpmRevenueTest {

    /** A shown ad's eCPM adds to the day's ARPU (eCPM x 100 / 1000) for a user attributed within a day, which is reported. */
    @Test
    public void shownAdAddsItsEcpmAndTheNewArpuIsReported() throws Exception {
        AdTestSupport.initSdk();
        HttpServer adServer = AdTestSupport.startAdServer("ad");
        try {
            ModuleService.getService(IUserService.class).saveUserSecondAttributionTime(System.currentTimeMillis());
            PositionConfigBean config = AdTestSupport.position(1, AdTestSupport.url(adServer, "/hd"));
            config.getAdConfig().get(0).setRevealEcpm(50);
            AdCacheConfig.savePositionConfig("paid", config);
            AdTestSupport.Recorder listener = new AdTestSupport.Recorder();
            AdWorker worker = AdWorkerFactory.createBannerAdWorker(RuntimeEnvironment.getApplication(),
                    new FrameLayout(RuntimeEnvironment.getApplication()), "paid", listener);
            worker.load();
            await(() -> listener.events.contains("loaded"));
            // the ad's address is taken as a path on the app's server once that is set, so it is set after the load
            AppServerSupport app = new AppServerSupport(SceneAdParams.builder(), null);
            try {
                worker.show(Robolectric.buildActivity(Activity.class).setup().get());
                await(() -> app.count("\"detail\":\"5.000\"") == 1);
            } finally {
                app.server.stop(0);
            }
        } finally {
            adServer.stop(0);
        }
    }
}
