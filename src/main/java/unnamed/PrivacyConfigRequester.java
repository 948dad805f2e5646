/*
 * Eager singleton that queues a Volley GET for a JSON object on the shared NetWorker queue of the
 * ad SDK's application. The caller supplies the address, and the parsed object or the error goes
 * to the two Volley listeners it passes.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.net.NetWorker;

import org.json.JSONObject;

/**
 * 拉取隐私政策配置（地址由上次的配置给出）
 */
public class PrivacyConfigRequester {

    private static final PrivacyConfigRequester INSTANCE = new PrivacyConfigRequester();

    public static PrivacyConfigRequester getInstance() {
        return INSTANCE;
    }

    public void requestConfig(String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        NetWorker.getRequestQueue(AdApplicationHolder.getApplication())
                .add(new JsonObjectRequest(Request.Method.GET, url, null, listener, errorListener));
    }
}
