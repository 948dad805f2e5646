package com.xm.ark.adcore;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.adcore.core.SceneAdParams;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.PrivacyManager;

/**
 * The app's own server (the SDK's debug host) on this machine: its paths are hidden (blank) here, so one answer
 * serves the user login, the device activation, the package lists and the reports alike (none: it refuses them all,
 * so the ad configuration comes from the cache); it keeps the bodies.
 * The SDK's request queues live on for one test only, so a test that reads the bodies runs in a class of its own.
 */
public final class AppServerSupport {

    public final List<String> bodies = new CopyOnWriteArrayList<>();
    public final HttpServer server;

    public AppServerSupport(SceneAdParams.Builder params, String answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(read(exchange.getRequestBody()));
            if (answer == null) {
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
                return;
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        AdApplicationHolder.init(RuntimeEnvironment.getApplication(), params.build());
        AdApplicationHolder.setDebugHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /**
     * The user's consent ends the SDK start's hold on analytics events before the attribution answers. The OAID step's
     * "reported" flag is taken out first: it sits where the tracker reads its profile (both hidden, blank; README).
     */
    public void endEventHold() {
        RuntimeEnvironment.getApplication().getSharedPreferences("", Context.MODE_PRIVATE).edit().remove("").commit();
        PrivacyManager.getInstance().setAllowed(false, false);
    }

    public int count(String text) {
        int n = 0;
        for (String body : bodies) {
            n += body.contains(text) ? 1 : 0;
        }
        return n;
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }
}
