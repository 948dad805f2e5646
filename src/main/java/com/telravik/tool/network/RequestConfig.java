package com.telravik.tool.network;

/**
 * The signed-in user's access token, for the requests that need it.
 */
public class RequestConfig {
    private static String accessToken = "";

    public static void setAccessToken(String token) {
        accessToken = token;
    }
}
