package com.xm.ark.adcore;

import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;

import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import unnamed.AttributionManager;

/**
 * The app's server for attribution: its paths are hidden (blank) here, so one answer serves the user login, the
 * device activation and the package lists alike.
 */
public final class AttributionTestSupport {

    private AttributionTestSupport() {
    }

    public static HttpServer startSdk(SceneAdParams.Builder params, String answer) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AdApplicationHolder.init(RuntimeEnvironment.getApplication(), params.build());
        AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // the phone-state permission is granted (stage 1) and the OAID step is done (stage 3)
        AttributionManager.getInstance().postStage(1);
        AttributionManager.getInstance().postStage(3);
        return server;
    }
}
