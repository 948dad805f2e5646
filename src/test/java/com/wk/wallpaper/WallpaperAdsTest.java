/*
 * Runs the wallpaper pages' ad flows against the ad SDK under Robolectric. The flows covered are a
 * reward unlock and a VIP alternative from the unlock dialog, a placement ad that reports its id
 * when closed, and ad cells in the staggered wallpaper grid that either show their ad or fall back
 * to the wallpaper. Each test first stores position configs in the SDK's cache with adAt. It then
 * records callback results as strings in events and waits for the ones it expects.
 */
package com.wk.wallpaper;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.utils.MmkvStore;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.databinding.AdapterHolderMiddleAdBinding;
import com.wk.wallpaper.realpage.details.control.ActivityAdManager;
import com.wk.wallpaper.realpage.details.control.WallpaperActionHelper;
import com.wk.wallpaper.realpage.details.control.WallpaperController;
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter;
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager;
import com.wk.wallpaper.realpage.middlepage.data.AdapterData;
import com.wk.wallpaper.realpage.middlepage.holder.AdHolder;
import com.xm.ark.adcore.AdTestSupport;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.cache.AdCacheConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.SizeListener;

/**
 * The wallpaper pages' ads: positions served by the Pangle stand-in (reward video: ad type 2, native: 21), kept in the config cache.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperAdsTest {

    /**
     * A copy-on-write list lets callbacks add to it while await reads it from the test thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        // The SDK is initialised before each test, ahead of building the activity that the ads
        // use.
        AdTestSupport.initSdk();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Builds and saves one position config with a single ad source; for example, adAt("3005", 2,
     * 5) stores
     * {"adPositionType":5,"configs":[{…,"adType":2,"adPositionType":5,"adId":"code","outSort":1}]}
     * under "3005".
     */
    private static void adAt(String position, int adType, int positionType) {
        AdCacheConfig.savePositionConfig(position, JSON.parseObject("{\"adPositionType\":" + positionType + ",\"configs\":[{\"adPlatform\":\"\","
                + "\"adType\":" + adType + ",\"adPositionType\":" + positionType + ",\"adId\":\"code\",\"outSort\":1}]}", PositionConfigBean.class));
    }

    private void closeAdWhen(String event) {
        // the ad's own dialog, over the page's loading dialog
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_loading) == null
                && ShadowDialog.getLatestDialog().isShowing());
        // Dismissing the ad dialog closes the ad; the event may be recorded only after dismiss
        // returns, so the test awaits it.
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> events.contains(event));
    }

    @Test
    public void rewardAdUnlocksAndVipChoiceLeavesTheRecheckPending() {
        adAt("", 2, 5); // the reward positions are hidden strings, all blank here
        // Records the four controller callbacks that the flow reaches, so the test can check which
        // of them ran and with what flag.
        WallpaperController controller = new WallpaperController() {
            public void onRewardVideoDone() { events.add("rewardDone"); }
            public void onUnlockAdDone() { events.add("unlockDone"); }
            public void setPendingVipCheck(boolean pending) { events.add("vipCheck:" + pending); }
            public void setPendingApply(boolean pending) { events.add("apply:" + pending); }
        };
        WallpaperActionHelper helper = new WallpaperActionHelper(activity, 1);
        ActivityAdManager adManager = new ActivityAdManager(activity, null);
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setType(2);

        helper.showVipOrAdDialog(controller, adManager, record);
        // Confirm picks the ad route, and closing that ad must end in rewardDone.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        closeAdWhen("rewardDone");
        assertEquals(2, MmkvStore.getInt("wallpaper_unlock_type")); // the unlock is kept for the record's type

        helper.showVipOrAdDialog(controller, adManager, record);
        // The alternative button takes the VIP route: it starts the common web activity and flags
        // both the VIP recheck and the apply as pending.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_alternative).performClick();
        assertEquals(WallpaperCommonWebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(events.contains("vipCheck:true"));
        assertTrue(events.contains("apply:true"));
    }

    @Test
    public void placementAdReportsItsIdWhenClosed() {
        adAt("3005", 2, 5);
        // The listener's padding callback receives the placement id, 3005, once the ad closes;
        // width and height changes are ignored here.
        new ActivityAdManager(activity, null).loadAdForPlacement("3005", new SizeListener() {
            public void onWidthChanged(int width) { }
            public void onHeightChanged(int height) { }
            public void onPaddingChanged(int placement) { events.add("placement:" + placement); }
        });
        closeAdWhen("placement:3005");
    }

    /**
     * Builds a grid cell that carries an empty wallpaper record and the ad position it should
     * load.
     */
    private static AdapterData<WallPaperSourceBean.RecordsBean> adCell(String position) {
        AdapterData<WallPaperSourceBean.RecordsBean> cell = new AdapterData<>();
        cell.setData(new WallPaperSourceBean.RecordsBean());
        cell.setAdPosition(position);
        return cell;
    }

    @Test
    public void adCellShowsItsAdOrFallsBackToTheWallpaper() {
        // Only "native" gets a config, as a type 21 ad with position type 1; the "unknown" cell
        // has none, so its load fails.
        adAt("native", 21, 1);
        RecyclerView list = new RecyclerView(activity);
        activity.setContentView(list);
        list.setLayoutManager(new PaperStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, list));
        MiddlePaperAdapter adapter = new MiddlePaperAdapter(new MiddlePaperAdapter.OnPaperListener() {
            public void onItemClick(int position, WallPaperSourceBean.RecordsBean bean) { events.add("click:" + position); }
            public void onAdDismissed(int position, WallPaperSourceBean.RecordsBean bean) { events.add("dismissed:" + position); }
        });
        list.setAdapter(adapter);
        adapter.setData(Arrays.asList(adCell("native"), adCell("unknown")));
        shadowOf(Looper.getMainLooper()).idle();
        // idleFor also runs main-looper tasks posted with delays of up to 150 ms, not just those
        // that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        AdapterHolderMiddleAdBinding shown = ((AdHolder) list.findViewHolderForAdapterPosition(0)).getBinding();
        AdapterHolderMiddleAdBinding failed = ((AdHolder) list.findViewHolderForAdapterPosition(1)).getBinding();
        // The failed cell reports onAdDismissed for position 1, and the loaded cell ends with its
        // ad view as the single child of adContainer; the placeholder and the failed cell's ad
        // layout are then hidden.
        await(() -> events.contains("dismissed:1") && shown.adContainer.getChildCount() == 1);
        assertEquals(View.GONE, shown.ivAdPlaceholder.getVisibility());
        assertEquals(View.GONE, failed.layoutAd.getVisibility());
        // bound again, the cell that holds its ad keeps it uncovered
        ((AdHolder) list.findViewHolderForAdapterPosition(0)).startAdLoad();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertEquals(View.GONE, shown.ivAdPlaceholder.getVisibility());
        assertEquals(1, shown.adContainer.getChildCount());
        failed.ivCover.performClick();
        // The exact list proves that the loaded cell at position 0 raised no callback, and that
        // tapping the failed cell's cover reports a click for position 1 after its dismissal.
        assertEquals(Arrays.asList("dismissed:1", "click:1"), events);
    }
}
