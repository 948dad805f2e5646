/*
 * Two small utility checks. DisplayUtil scales sizes by the screen's pixel size against a fixed
 * base. EmptyUtils.isAllFieldsNull looks only at instance fields, shown with a Serializable class
 * that also has a static constant.
 */
package com.telravik.tool.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;

@RunWith(RobolectricTestRunner.class)
public class ToolUtilsTest {

    /**
     * The static serialVersionUID is never null, so the result depends on the name field alone.
     */
    static class Profile implements Serializable {
        private static final long serialVersionUID = 1L;
        String name;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void sizesScaleByTheScreensExactRatioToTheBase() {
        Application app = RuntimeEnvironment.getApplication();
        // the window service's name is a hidden string, blank here
        shadowOf(app).setSystemService("", app.getSystemService(WindowManager.class));
        DisplayUtil.initDisplayMetrics(app);
        // 1080 x 1920 px against the 480 x 800 base
        assertEquals(225, DisplayUtil.scaleWidth(100));
        // 100 × 1920 / 800 = 240.
        assertEquals(240, DisplayUtil.scaleHeight(100));
    }

    @Test
    public void onlyInstanceFieldsDecideWhetherAllAreNull() {
        Profile profile = new Profile();
        // name starts null and the static field is skipped, so the answer is true.
        assertTrue(EmptyUtils.isAllFieldsNull(profile));
        profile.name = "a";
        assertFalse(EmptyUtils.isAllFieldsNull(profile));
    }
}
