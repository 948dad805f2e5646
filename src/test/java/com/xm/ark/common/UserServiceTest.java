/*
 * Tests of the user service that ModuleService returns, against a local HTTP server set as the
 * SDK's debug host. The server records every request body and answers with whatever status and
 * answer the test last set, so a test changes these fields before the call they affect. waitFor
 * runs the main looper and sleeps until a callback has fired, and fails the test after 10 s.
 */
package com.xm.ark.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;
import com.xm.ark.base.beans.wx.WxUserLoginResult;
import com.xm.ark.base.common.account.UserInfoBean;
import com.xm.ark.base.services.IUserService;
import com.xm.ark.base.services.ModuleService;
import com.xm.ark.base.wx.WxBindResult;
import com.xm.ark.base.wx.WxUserInfo;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The user service as the SDK maps and starts it, talking to a local server that stands where the
 * commerce server would be.
 */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {
    /**
     * Written on the server's thread and read on the test thread, hence the CopyOnWriteArrayList.
     */
    private final List<String> bodies = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the server's thread reads the values the test thread sets.
     */
    private volatile int status = 200;
    private volatile String answer = "{}";
    private HttpServer server;
    private IUserService service;

    @Before
    public void startSdkAndServer() throws Exception {
        // Port 0 lets the system pick a free port, which the debug host is built from below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // One context on "/" answers every path, so any request the SDK makes lands here.
        server.createContext("/", exchange -> {
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(out);
            }
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        AdApplicationHolder.init(app, SceneAdParams.builder().build());
        AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        service = ModuleService.getService(IUserService.class);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void userInfoAndWeChatBindingReachTheirCallbacks() throws Exception {
        // The service that ModuleService maps is the UserService implementation.
        assertTrue(service instanceof UserService);
        assertFalse(service.hasBindWxInfo());
        // The reply carries an open id and a ctime; the ctime comes back unchanged from
        // getUserAttributionTime.
        answer = "{\"openId\":\"wx-1\",\"ctime\":1700000000000}";
        WxUserLoginResult[] user = {null};
        service.queryUserInfo(result -> user[0] = result, error -> { });
        waitFor(() -> user[0] != null);
        assertEquals("wx-1", user[0].getOpenId());
        // Once the user info carries an open id, the service reports a WeChat binding.
        assertTrue(service.hasBindWxInfo());
        assertEquals(1700000000000L, service.getUserAttributionTime());

        WxBindResult[] bind = {null};
        // The server still sends the same reply; after the bind callback, the integral-wall
        // binding is reported.
        service.bindWeChatInfoToAccount(new WxUserInfo(), result -> bind[0] = result);
        waitFor(() -> bind[0] != null);
        assertTrue(service.hasBindIntegralWallInfo());
    }

    @Test
    public void coinRequestsPostTheirValuesAndReportFailures() throws Exception {
        UserInfoBean[] account = {null};
        service.addCoin(3, 50, "task", new IUserService.IAddCoinCallback() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                account[0] = userInfoBean;
            }

            @Override
            public void onFail(String msg) {
            }
        });
        // The coin request posts a JSON array; the value 50 appears in it as a quoted string.
        waitFor(() -> account[0] != null);
        // the SDK's start also posts the device-risk report to this server: take the coin request's array body
        String coinBody = bodies.stream().filter(body -> body.startsWith("[")).findFirst().orElse("");
        assertEquals(3, new JSONArray(coinBody).length()); // one entry per value: source, coins, remark
        assertTrue(coinBody.contains("\"50\""));

        // Every later reply is a 500, so getUserInfoFromNet must end in onFail.
        status = 500;
        boolean[] failed = {false};
        service.getUserInfoFromNet(new com.xm.ark.base.net.ICommonRequestListener<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
            }

            @Override
            public void onFail(String message) {
                failed[0] = true;
            }
        });
        waitFor(() -> failed[0]);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 10 s deadline; each pass runs the main looper, because callbacks are posted there, and
        // the assert after the loop fails the test if the deadline passes first.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }
}
