package unnamed;

import android.content.Context;

import com.telravik.tool.router.RouterManager;

/**
 * Address of the server that a debug build talks to.
 */
public class ServerHostProvider {
    public static String getHost(Context context) {
        RouterManager.ConfigService service = RouterManager.getInstance().getConfigService();
        return service.getNetMode() == 0 ? service.getDefaultAddress() : service.getAlternateAddress();
    }
}
