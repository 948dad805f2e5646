package com.xm.ark.adcore;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.xm.ark.adcore.ad.statistics.bean.StatisticsAdBean;
import com.xm.ark.adcore.core.SceneAdParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdTrackingRecord;
import unnamed.InstallTracker;

@RunWith(RobolectricTestRunner.class)
public class InstallTrackingTest {

    /** The app of a clicked ad is tracked while it is not installed, and its ad reported once it is. */
    @Test
    public void clickedAppIsReportedOnceInstalled() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        AppServerSupport app = new AppServerSupport(SceneAdParams.builder().enableAdClickStatisticsInstall(true), "{}");
        try {
            com.blankj.utilcode.util.Utils.init(context);
            StatisticsAdBean bean = new StatisticsAdBean();
            bean.setAdPosId("pos-install");
            bean.setAdAppPackageName("com.example.game");
            InstallTracker.getInstance().onAdClick(AdTrackingRecord.create(bean));
            Thread.sleep(1000);
            int before = app.bodies.size();

            PackageInfo installed = new PackageInfo();
            installed.packageName = "com.example.game";
            installed.applicationInfo = new ApplicationInfo();
            installed.applicationInfo.packageName = "com.example.game";
            shadowOf(context.getPackageManager()).installPackage(installed);
            // the next check (every minute; here asked for at once) finds it installed and reports the ad
            InstallTracker.getInstance().startScheduledCheck();
            await(() -> app.bodies.size() > before);
        } finally {
            app.server.stop(0);
        }
    }
}
