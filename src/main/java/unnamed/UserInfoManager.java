package unnamed;

import com.telravik.tool.network.NetworkInitializer;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.RouterManager;
import com.wp.host.StringDecoder;

/**
 * The signed-in user's info on the app's server.
 */
public class UserInfoManager {

    public static void requestUserInfo(IResponse<Object> response) {
        RouterManager.ConfigService service = RouterManager.getInstance().getConfigService();
        String host = service.getNetMode() == 0 ? service.getDefaultAddress() : service.getAlternateAddress();
        NetworkInitializer.newRequest(host + StringDecoder.decryptLabel(""))
                .addParam(StringDecoder.decryptLabel(""), WechatAccount.getUserId())
                .enqueue(response);
    }
}
