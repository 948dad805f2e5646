/*
 * Answers each EcpmApi lookup by reading BucketBootstrap's current config on every call, so
 * nothing is cached. The class is registered with ARouter under its route path. The debug flag
 * maps to the config's strict mode, enabled means a handler is set, and init does nothing.
 */
package unnamed;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telravik.tool.bucket.BucketBootstrap;

@Route(path = "/toolecpm/ecpm")
public class EcpmProvider implements EcpmApi {
    @Override
    public String getToken() {
        return BucketBootstrap.getConfig().getToken();
    }

    @Override
    public EcpmConfig getConfig() {
        return BucketBootstrap.getConfig().getHandler();
    }

    @Override
    public String getUserId() {
        return BucketBootstrap.getConfig().getDeviceId();
    }

    @Override
    public boolean isDebug() {
        return BucketBootstrap.getConfig().getStrictMode();
    }

    @Override
    public boolean isEnabled() {
        return BucketBootstrap.getConfig().getHandler() != null;
    }

    @Override
    public String getChannel() {
        return BucketBootstrap.getConfig().getChannel();
    }

    @Override
    public String getRegion() {
        return BucketBootstrap.getConfig().getRegion();
    }

    @Override
    public void init(Context context) {

    }
}
