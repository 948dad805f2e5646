/*
 * Checks how the maker recorded in Build drives ROM detection and the floating-window permission
 * flow. The permission manager is a singleton held in a static field named instance. Each case
 * clears that field by reflection before getInstance, so the manager is built again under the
 * current settings. The second test also rewrites Build.VERSION.SDK_INT and restores both values
 * in a finally block, so later tests see the real values.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class RomPermissionTest {
    @Test
    public void romIsTakenFromTheBuildManufacturer() {
        ShadowBuild.setManufacturer("HUAWEI");
        assertTrue(DeviceUtils.isHuawei());
        assertFalse(DeviceUtils.isQiku());
        // The maker string "QiKU", in mixed case, is recognised as Qiku and no longer as Huawei.
        ShadowBuild.setManufacturer("QiKU");
        assertTrue(DeviceUtils.isQiku());
        assertFalse(DeviceUtils.isHuawei());
    }

    @Test
    public void floatWindowCheckFollowsTheRom() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(FloatPermissionManager.class, "instance", null);
        FloatPermissionManager api23 = FloatPermissionManager.getInstance();
        ShadowSettings.setCanDrawOverlays(false);
        assertFalse(api23.checkPermission(app));
        ShadowSettings.setCanDrawOverlays(true);
        assertTrue(api23.checkPermission(app));
        assertTrue(api23.hasPermission(app));
        // After these calls the next started activity is the system screen for managing overlay
        // permission.
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());

        int sdk = Build.VERSION.SDK_INT;
        // With SDK_INT set to 22 and a Huawei maker, hasPermission still returns true, and the
        // started activity belongs to the Huawei system manager package.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        try {
            ShadowBuild.setManufacturer("HUAWEI");
            ReflectionHelpers.setStaticField(FloatPermissionManager.class, "instance", null);
            assertTrue(FloatPermissionManager.getInstance().hasPermission(app));
            assertEquals("com.huawei.systemmanager",
                    shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
            ReflectionHelpers.setStaticField(FloatPermissionManager.class, "instance", null);
        }
    }
}
