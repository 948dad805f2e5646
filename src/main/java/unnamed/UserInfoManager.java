/*
 * Fetches the signed-in user's info from the host picked by net mode, sending
 * WechatAccount.getUserId() as a request parameter. It also keeps a fastjson copy in MMKV under
 * USER_INFO_KEY. saveUserInfo writes that copy and getUserInfo reads it back.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.telravik.tool.network.NetworkInitializer;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.RouterManager;
import com.telravik.tool.utils.MmkvStore;
import com.tools.base.account.bean.UserInfoBean;
import com.wp.host.StringDecoder;

/**
 * The signed-in user's info on the app's server, and the copy the app keeps of it.
 */
public class UserInfoManager {
    private static final String USER_INFO_KEY = "account_user_info";

    /**
     * Delegates to queryUserInfo with the type fixed to Object.
     */
    public static void requestUserInfo(IResponse<Object> response) {
        queryUserInfo(response);
    }

    /** The answer is parsed into the type the response takes. */
    public static <T> void queryUserInfo(IResponse<T> response) {
        RouterManager.ConfigService service = RouterManager.getInstance().getConfigService();
        // Net mode 0 selects the default address; any other value selects the alternate one.
        String host = service.getNetMode() == 0 ? service.getDefaultAddress() : service.getAlternateAddress();
        NetworkInitializer.<T>newRequest(host + StringDecoder.decryptLabel(""))
                .addParam(StringDecoder.decryptLabel(""), WechatAccount.getUserId())
                .enqueue(response);
    }

    public static UserInfoBean getUserInfo() {
        // When nothing has been saved the stored string is null, and fastjson returns null for
        // null text, so callers must handle a null result.
        return JSON.parseObject(MmkvStore.getString(USER_INFO_KEY, null), UserInfoBean.class);
    }

    public static void saveUserInfo(UserInfoBean user) {
        MmkvStore.putString(USER_INFO_KEY, JSON.toJSONString(user));
    }
}
