/*
 * Decides whether the current network setup contains an expected marker, and does so only while
 * the static switch is on. A non-empty device ID from LocalConfig takes priority; otherwise the
 * address comes from RouterManager's config service, chosen by its net mode.
 */
package com.telravik.tool.utils;

import com.telravik.tool.router.RouterManager;
import com.wp.host.StringDecoder;

import unnamed.LocalConfig;

public class NetworkChecker {
    private static boolean enabled;

    public static boolean isNetworkMatching() {
        if (enabled) {
            final String deviceId = LocalConfig.getDeviceId();
            if (!deviceId.isEmpty()) {
                return deviceId.contains(StringDecoder.decode(""));
            }
            // Net mode 0 selects the default address and any other value selects the alternate
            // one; isOfficial uses the same mode test.
            final String ip = RouterManager.getInstance().getConfigService().getNetMode() == 0 ?
                    RouterManager.getInstance().getConfigService().getDefaultAddress() :
                    RouterManager.getInstance().getConfigService().getAlternateAddress();

            return ip.contains(StringDecoder.decode(""));
        }
        return false;
    }

    public static boolean isOfficial() {
        return RouterManager.getInstance().getConfigService().getNetMode() == 0;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        NetworkChecker.enabled = enabled;
    }
}
