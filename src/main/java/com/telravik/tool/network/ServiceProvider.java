package com.telravik.tool.network;

import com.telravik.tool.router.RouterManager;

/**
 * Full address of a server path: the test server's address in test mode, else the official one.
 */
public final class ServiceProvider {
    private ServiceProvider() {
    }

    public static String getService(String path) {
        RouterManager.ConfigService config = RouterManager.getInstance().getConfigService();
        return (config.getNetMode() == 1 ? config.getAlternateAddress() : config.getDefaultAddress()) + path;
    }
}
