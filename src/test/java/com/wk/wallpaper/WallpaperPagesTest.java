package com.wk.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.wk.wallpaper.realpage.aboutus.FakeAboutusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPagesTest {

    @Test
    public void settingsRouteOpensAboutPage() {
        FakeAboutusActivity page = Robolectric.buildActivity(FakeAboutusActivity.class).setup().get();
        assertEquals(AppUtils.getAppVersionName(), ((TextView) page.findViewById(R.id.tv_version)).getText().toString());
        page.findViewById(R.id.btn_back).performClick();
        assertTrue(page.isFinishing());
    }
}
