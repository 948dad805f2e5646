/*
 * Eager singleton that calls endpoints on the host chosen by the router config's net mode.
 * fetchData stores a non-null answer as JSON under DATA_KEY in MMKV before forwarding it.
 * clearCache deletes that key and then runs the completion. fetchUpdate hands the caller's
 * callback to the request unchanged.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.telravik.tool.network.NetworkInitializer;
import com.telravik.tool.network.response.IResponse;
import com.telravik.tool.router.RouterManager;
import com.telravik.tool.utils.MmkvStore;
import com.wp.host.StringDecoder;

/**
 * The tool-launch data on the app's server: the launch data (its last answer kept) and the
 * update switch.
 */
public class ToolDataRepository {
    private static final String DATA_KEY = "tool_launch_data";
    private static final ToolDataRepository instance = new ToolDataRepository();

    public static ToolDataRepository getInstance() {
        return instance;
    }

    private static String host() {
        RouterManager.ConfigService service = RouterManager.getInstance().getConfigService();
        // Net mode 0 selects the default address; any other value selects the alternate one.
        return service.getNetMode() == 0 ? service.getDefaultAddress() : service.getAlternateAddress();
    }

    public void fetchData(IResponse<JSONObject> callback) {
        NetworkInitializer.<JSONObject>newRequest(host() + StringDecoder.decryptLabel("")).enqueue(new IResponse<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                // A null answer is still forwarded to the caller but leaves the cached copy
                // untouched.
                if (data != null) {
                    MmkvStore.putString(DATA_KEY, data.toJSONString());
                }
                callback.onSuccess(data);
            }

            @Override
            public void onFailure(String code, String msg) {
                callback.onFailure(code, msg);
            }
        });
    }

    public void clearCache(Context context, kotlin.jvm.functions.Function0<kotlin.Unit> completion) {
        MmkvStore.removeKeys(new String[]{DATA_KEY});
        // The completion runs synchronously on the calling thread, right after the key is removed.
        completion.invoke();
    }

    public void fetchUpdate(IResponse<Boolean> callback) {
        NetworkInitializer.<Boolean>newRequest(host() + StringDecoder.decryptLabel("")).enqueue(callback);
    }
}
