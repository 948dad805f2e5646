package com.wk.wallpaper;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.control.ActivityAdManager;
import com.wk.wallpaper.realpage.details.control.WallpaperActionHelper;
import com.wk.wallpaper.realpage.details.control.WallpaperController;
import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.SizeListener;

/**
 * The detail page's ads: positions served by the Pangle stand-in's reward video (ad type 2), kept in the config cache.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperDetailAdTest {

    private final List<String> events = new CopyOnWriteArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AdTestSupport.initSdk();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void rewardVideoAt(String position) {
        AdCacheConfig.savePositionConfig(position, JSON.parseObject("{\"adPositionType\":5,\"configs\":[{\"adPlatform\":\"\","
                + "\"adType\":2,\"adPositionType\":5,\"adId\":\"code\",\"outSort\":1}]}", PositionConfigBean.class));
    }

    private void closeAdWhen(String event) {
        // the ad's own dialog, over the page's loading dialog
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading) == null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> events.contains(event));
    }

    @Test
    public void rewardAdUnlocksAndVipChoiceLeavesTheRecheckPending() {
        rewardVideoAt(""); // the reward positions are hidden strings, all blank here
        WallpaperController controller = new WallpaperController() {
            public void onRewardVideoDone() { events.add("rewardDone"); }
            public void onUnlockAdDone() { events.add("unlockDone"); }
            public void setPendingVipCheck(boolean pending) { events.add("vipCheck:" + pending); }
            public void setPendingApply(boolean pending) { events.add("apply:" + pending); }
        };
        WallpaperActionHelper helper = new WallpaperActionHelper(activity, 1);
        ActivityAdManager adManager = new ActivityAdManager(activity, null);
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();

        helper.showVipOrAdDialog(controller, adManager, record);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        closeAdWhen("rewardDone");

        helper.showVipOrAdDialog(controller, adManager, record);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alternative).performClick();
        assertEquals(WallpaperCommonWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(events.contains("vipCheck:true"));
        assertTrue(events.contains("apply:true"));
    }

    @Test
    public void placementAdReportsItsIdWhenClosed() {
        rewardVideoAt("3005");
        new ActivityAdManager(activity, null).loadAdForPlacement("3005", new SizeListener() {
            public void onWidthChanged(int width) { }
            public void onHeightChanged(int height) { }
            public void onPaddingChanged(int placement) { events.add("placement:" + placement); }
        });
        closeAdWhen("placement:3005");
    }
}
