package com.telravik.tool.network;

/**
 * Full address of a server path (see {@link ServiceProvider}).
 */
public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String buildUrl(String path) {
        return ServiceProvider.getService(path);
    }
}
