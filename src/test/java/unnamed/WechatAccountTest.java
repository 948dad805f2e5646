/*
 * Checks the WeChat account values kept in MMKV and the flow that loads the user's WeChat profile.
 * The first test shows that login state follows the stored user id and that clearing the account
 * also ends VIP. The second serves a fixed profile from a local HTTP server and waits until it is
 * saved with the access token. It then checks that signing in, with no WeChat client installed,
 * calls none of the callbacks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.telravik.tool.bucket.BucketBootstrap;
import com.tencent.mmkv.MMKV;
import com.tools.base.account.bean.WeixinLoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WechatAccountTest {
    @Test
    public void loginIsTheStoredUserIdAndClearingAlsoEndsVip() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Clearing first makes the logged-out check independent of values stored earlier.
        WechatAccount.clear();
        assertFalse(WechatAccount.isLoggedIn());
        // The last argument is the user id, which isLoggedIn and getUserId follow.
        WechatAccount.saveLogin("token", "name", "", "openid", "uid", "u42");
        NameCache.setVip(true);
        assertTrue(WechatAccount.isLoggedIn());
        assertEquals("u42", WechatAccount.getUserId());
        WechatAccount.clear();
        assertFalse(WechatAccount.isLoggedIn());
        // clear also turns off the VIP flag set above.
        assertFalse(VipStatus.isVip());
    }

    @Test
    public void serversWeChatBindingIsSavedWithTheAccessTokenAndNoClientMeansNoSignIn() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The server answers every path with this profile, whatever the request.
            byte[] answer = "{\"wxOpenid\":\"o-1\",\"nickname\":\"Ann\",\"headImg\":\"a.png\",\"wxUnionid\":\"un-1\"}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(answer); }
        });
        server.start();
        try {
            String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiUrl", address);
            ReflectionHelpers.setField(BucketBootstrap.getConfig(), "apiTestUrl", address);
            WechatAccount.clear();
            // The access token is set before loadUserInfo, and the saved account later carries it.
            WeixinHelper.INSTANCE.setWxAccessToken("wx-token");
            WeixinHelper.loadUserInfo();
            // Polls for up to about five seconds, idling the main looper so the posted result can
            // be saved.
            for (int i = 0; i < 500 && !"o-1".equals(WechatAccount.getOpenId()); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("o-1", WechatAccount.getOpenId());
            assertEquals("wx-token", WechatAccount.getToken());
            assertEquals("Ann", WechatAccount.getNickname());
            assertTrue(UserInfoManager.getUserInfo().bindWeixinFlag);
        } finally {
            server.stop(0);
        }

        List<String> results = new ArrayList<>();
        // In the Robolectric environment no WeChat app is installed, so none of the three
        // callbacks fire and results stays empty.
        WeixinHelper.loginWithWeixin(Robolectric.buildActivity(Activity.class).setup().get(), new WeixinLoginCallback() {
            @Override
            public void onSuccess(WeixinLoginBean bean) { results.add("success"); }

            @Override
            public void onError(String message) { results.add("error"); }

            @Override
            public void onCancel() { results.add("cancel"); }
        });
        assertTrue(results.isEmpty());
    }
}
