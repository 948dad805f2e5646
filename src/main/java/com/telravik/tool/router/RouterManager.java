package com.telravik.tool.router;

import com.telravik.tool.bucket.BucketBootstrap;
import com.telravik.tool.utils.NetworkChecker;

/**
 * Server settings of the running build: which server the app talks to (0 the official one,
 * 1 the test one, chosen by the build's strict mode) and both addresses from BucketConfig.
 */
public class RouterManager {
    private static final RouterManager instance = new RouterManager();

    public static RouterManager getInstance() {
        return instance;
    }

    public ConfigService getConfigService() {
        return configService;
    }

    private final ConfigService configService = new ConfigService() {
        @Override
        public int getNetMode() {
            return NetworkChecker.isEnabled() ? 1 : 0;
        }

        @Override
        public String getDefaultAddress() {
            return BucketBootstrap.getConfig().getApiUrl();
        }

        @Override
        public String getAlternateAddress() {
            return BucketBootstrap.getConfig().getApiTestUrl();
        }
    };

    public interface ConfigService {
        int getNetMode();

        String getDefaultAddress();

        String getAlternateAddress();
    }
}
