package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WechatAccountTest {
    @Test
    public void loginIsTheStoredUserIdAndClearingAlsoEndsVip() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        WechatAccount.clear();
        assertFalse(WechatAccount.isLoggedIn());
        WechatAccount.saveLogin("token", "name", "", "openid", "uid", "u42");
        NameCache.setVip(true);
        assertTrue(WechatAccount.isLoggedIn());
        assertEquals("u42", WechatAccount.getUserId());
        WechatAccount.clear();
        assertFalse(WechatAccount.isLoggedIn());
        assertFalse(VipStatus.isVip());
    }
}
