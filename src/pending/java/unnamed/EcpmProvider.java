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
        return BucketBootstrap.getConfig().getEcpmConfig();
    }

    @Override
    public String getUserId() {
        return BucketBootstrap.getConfig().getUserId();
    }

    @Override
    public boolean isDebug() {
        return BucketBootstrap.getConfig().isDebug();
    }

    @Override
    public boolean isEnabled() {
        return BucketBootstrap.getConfig().isEnabled();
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
