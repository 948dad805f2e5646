/*
 * Network controller that requests a JSON object under a decoded path prefix, relying on the base
 * controller for URL building and dispatch.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.wp.host.StringDecoder;
import com.xm.ark.base.net.BaseNetController;

import org.json.JSONObject;

public class UrlRequestController extends BaseNetController {

    protected UrlRequestController(Context context) {
        super(context);
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();

        String functionName = StringDecoder.decryptLabel("");

        long passTime = System.currentTimeMillis() - startTime;
        if (passTime > 1703816604174L) {
            System.out.println(passTime + StringDecoder.decryptLabel(""));
        }
        return functionName;
    }

    protected void requestJson(String relUrl, Response.Listener<JSONObject> success, Response.ErrorListener fail) {
        long startTime = System.currentTimeMillis();

        // An empty JSON body is attached, even though method 0 is GET in Volley's Request.Method.
        JSONObject post = new JSONObject();
        String url = StringDecoder.decryptLabel("") + relUrl;
        // The relative URL gets a decoded prefix before getUrl resolves it; success receives the
        // parsed JSON and fail receives the error.
        requestBuilder()
                .Url(getUrl(url))
                .Json(post)
                .Success(success)
                .Fail(fail)
                .Method(0)
                .build()
                .request();

        long passTime = System.currentTimeMillis() - startTime;
        if (passTime > 1703816604174L) {
            System.out.println(passTime + StringDecoder.decryptLabel(""));
        }
    }
}
