/*
 * Checks, in one Robolectric run, how the wallpaper detail view model pages its list, removes ad
 * cells from the cached record list, counts pending ads toward an interstitial and reads and
 * resets a per-URL status kept in MmkvStore. All steps share one model built on a set-up activity.
 * VIP is switched off first, so the interstitial path is the one taken.
 */
package com.wk.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.telravik.tool.utils.MmkvStore;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.wk.wallpaper.utils.KeyUtils;
import com.wk.wallpaper.utils.RecordCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.VipStatus;

@RunWith(RobolectricTestRunner.class)
public class WallpaperViewModelTest {

    @Test
    public void pagesRecordsAsksForAnInterstitialEveryEightItemsForNonVipAndKeepsPerUrlState() {
        // The interstitial assertions further down hold only for a non-VIP user, so this must run
        // before the model is built.
        VipStatus.setVip(false);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WallpaperViewModel model = new WallpaperViewModel(activity, 1);

        // the next page is asked for only while pages remain
        model.totalPages = 1;
        // Both calls pass the same arguments. Only totalPages differs, so the change of
        // currentPage from 1 to 2 depends on pages remaining.
        model.loadNextPage("", 0, 0, 5, 1, 0, 20);
        assertEquals(1, model.currentPage);
        model.totalPages = 3;
        model.loadNextPage("", 0, 0, 5, 1, 0, 20);
        assertEquals(2, model.currentPage);

        // the list the detail page came from, with two ad cells: they leave, and the position follows
        WallPaperSourceBean.RecordsBean ad = record("a");
        ad.setAdType(true);
        WallPaperSourceBean.RecordsBean banner = record("b");
        banner.setmBannerBean(new Object());
        RecordCache.cacheRecords(new ArrayList<>(Arrays.asList(ad, record("c"), banner, record("d"))));
        // Position 3 points at record d in the list a, c, banner, d. Once ad a and the banner are
        // removed, only c and d are left, so d sits at position 1 and the list has 2 items.
        model.filterAds(3);
        // The filtered list and position reach the LiveData values only after the main looper
        // runs, so it is idled before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(1), model.pageLiveData.getValue());
        assertEquals(2, model.recordsLiveData.getValue().size());

        // Seven pending ads (ids 0 to 6) must leave no interstitial. The eighth, id 7, is the one
        // expected to create it.
        for (long i = 0; i < 7; i++) {
            model.addPendingAd(i, "");
        }
        assertNull(ReflectionHelpers.getField(model, "interstitialAd"));
        model.addPendingAd(7L, "");
        assertNotNull(ReflectionHelpers.getField(model, "interstitialAd"));

        WallPaperSourceBean.RecordsBean shown = record("http://wallpaper/e.mp4");
        // the status is kept under the URL's key (its prefix is a hidden string, empty here)
        MmkvStore.putInteger(KeyUtils.toKey(shown.getSourceUrl()), 2);
        // A status of 2 stored under the URL's key is read back as 2. A URL with nothing stored
        // gives 0.
        assertEquals(2, model.getWallpaperStatus(shown));
        assertEquals(0, model.getWallpaperStatus(record("http://wallpaper/f.mp4")));
        // Applying the wallpaper resets its stored status, so the same record then reads 0.
        model.applyWallpaper(shown);
        assertEquals(0, model.getWallpaperStatus(shown));
    }

    /**
     * Builds a record that holds only a source URL. Every other field keeps its default, so only
     * the fields a test sets later (ad type, banner) mark it as an ad cell.
     */
    private static WallPaperSourceBean.RecordsBean record(String url) {
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setSourceUrl(url);
        return record;
    }
}
