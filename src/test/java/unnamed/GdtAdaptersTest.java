/*
 * Loads each GDT ad type through AdNetworkTestSupport and checks how it shows and closes. Banner,
 * splash and native express types sit in the container and close through the control their content
 * description names; the interstitial and reward types close when the latest dialog is dismissed;
 * and an empty ad id ends in "failed" alone. Each test gets a fresh support object, so listener
 * events start empty.
 */
package unnamed;

import static com.xm.ark.adcore.AdTestSupport.await;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.xm.ark.adcore.ad.view.NativeInteractionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * GDT (Tencent) adapters, each reached through the ad core's lookup (GdtAdLoaderFactory) for a position of its ad type.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtAdaptersTest {

    private final AdNetworkTestSupport ads = new AdNetworkTestSupport();

    private void closeLatestDialog() {
        ShadowDialog.getLatestDialog().dismiss();
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void bannerShowsInTheContainerAndCloses() {
        ads.loadAndShow(30, 1);
        ads.click("close");
        await(() -> ads.listener.events.contains("closed"));
        // Closing removes the banner from the container.
        assertEquals(0, ads.container.getChildCount());
    }

    @Test
    public void popupInterstitialShowsAndCloses() {
        ads.loadAndShow(31, 2);
        closeLatestDialog();
        // The whole event list is compared, so no extra or out-of-order callback passes.
        assertEquals(Arrays.asList("loaded", "showed", "closed"), ads.listener.events);
    }

    @Test
    public void fullScreenInterstitialShowsAndCloses() {
        ads.loadAndShow(32, 6);
        closeLatestDialog();
    }

    @Test
    public void rewardVideoShowsAndCloses() {
        ads.loadAndShow(34, 5);
        closeLatestDialog();
    }

    @Test
    public void splashShowsInTheContainerAndClosesOnSkip() {
        ads.loadAndShow(36, 3);
        ads.click("skip");
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void nativeAdShowsAsInteractionDialogAndClosesOnClick() {
        ads.loadAndShow(37, 2);
        // The native ad shows in a NativeInteractionDialog; clicking the first child of its
        // content closes it.
        NativeInteractionDialog dialog = (NativeInteractionDialog) ShadowDialog.getLatestDialog();
        ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void nativeExpressShowsInTheContainerAndCloses() {
        ads.loadAndShow(40, 4);
        ads.click("close");
        await(() -> ads.listener.events.contains("closed"));
    }

    @Test
    public void sdkErrorFailsTheWorker() {
        ads.load(30, 1, "", "");
        // An empty ad id makes the load fail, and nothing else is recorded.
        assertEquals(Arrays.asList("failed"), ads.listener.events);
    }
}
