/*
 * Loads each Baidu ad type through AdNetworkTestSupport and checks how it shows and closes. Inline
 * types must leave their view in the container, dialog types must report "closed" once the latest
 * dialog is dismissed, and an empty ad id must end in "failed" alone. The constructor puts a
 * BaiduSource into the ad manager's registry before any load, and each test gets a fresh support
 * object whose listener starts with no events.
 */
package unnamed;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;

import com.xm.ark.baiducore.BaiduSource;

import com.xm.ark.adcore.global.AdSourceType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Baidu adapters, each reached through the ad core's lookup (the Baidu source asks AdLoaderFactory2) for a position
 * of its ad type.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduAdaptersTest {

    private final AdNetworkTestSupport ads = new AdNetworkTestSupport();

    /**
     * Field initializers run before this body, so the SDK is already initialized when the source
     * is registered.
     */
    public BaiduAdaptersTest() throws ReflectiveOperationException {
        AdNetworkTestSupport.useSource(new BaiduSource());
    }

    /**
     * Dismissing the dialog must report "closed"; await waits for the callback.
     */
    private void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void splashShowsInTheContainerAndClosesOnSkip() {
        ads.loadAndShow(2, 3);
        ads.click("skip");
        await(() -> ads.listener.events.contains("closed"));
        // Skipping removes the splash view from the container.
        assertEquals(0, ads.container.getChildCount());
    }

    @Test
    public void nativeFeedShowsInTheContainer() {
        ads.loadAndShow(3, 4);
        assertEquals(1, ads.container.getChildCount());
    }

    @Test
    public void videoNativeFeedShowsInTheContainer() {
        ads.loadAndShow(5, 4);
        assertEquals(1, ads.container.getChildCount());
    }

    @Test
    public void expressFeedShowsInTheContainer() {
        ads.loadAndShow(9, 4);
        assertEquals(1, ads.container.getChildCount());
    }

    @Test
    public void expressInterstitialShowsAndCloses() {
        ads.loadAndShow(10, 2);
        closeLatestDialog();
        // The whole event list is compared, so no extra or out-of-order callback passes.
        assertEquals(Arrays.asList("loaded", "showed", "closed"), ads.listener.events);
    }

    @Test
    public void rewardVideoShowsAndCloses() {
        ads.loadAndShow(6, 5);
        closeLatestDialog();
    }

    @Test
    public void secondRewardVideoAdapterShowsAsARewardVideo() {
        // Ad type 11 must report itself as a reward video source.
        assertEquals(AdSourceType.REWARD_VIDEO, ads.loadAndShow(11, 5).getAdInfo().getSourceType());
        closeLatestDialog();
    }

    @Test
    public void fullScreenVideoShowsAndCloses() {
        ads.loadAndShow(14, 6);
        closeLatestDialog();
    }

    @Test
    public void sdkErrorFailsTheWorker() {
        // An empty ad id makes the load fail, and nothing else is recorded.
        ads.load(10, 2, "", "");
        assertEquals(Arrays.asList("failed"), ads.listener.events);
    }
}
