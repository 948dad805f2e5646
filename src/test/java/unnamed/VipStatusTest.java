/*
 * Checks that VIP status, read from MMKV-backed values, starts off and that a stored VIP level
 * counts only once the VIP flag is set.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipStatusTest {
    @Test
    public void vipIsOffUntilSetAndLevelsNeedTheFlag() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        assertFalse(VipStatus.isVip());
        NameCache.setVipLevel(2);
        assertFalse(VipStatus.isSuperVip());
        NameCache.setVip(true);
        // With level 2 and the flag on, the user is super VIP but not basic VIP.
        assertTrue(VipStatus.isSuperVip());
        assertFalse(VipStatus.isBasicVip());
    }
}
