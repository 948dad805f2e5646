/*
 * Handles a route whose text is a JSON object. When its function field matches and it holds a
 * parameter object, the handler reads the scene, ext, model and trigger fields and opens a general
 * dialog through the support service from ModuleService. It returns true once that call is made,
 * and false on a mismatch, missing parameters or any exception.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class DialogJsonHandler extends ActionHandler {
    @Override
    public boolean handle(Context context, String routePath) {
        // This start time feeds the elapsed-time print before each return, which fires only when
        // the cost exceeds the fixed threshold.
        long start = System.currentTimeMillis();
        try {
            JSONObject payload = new JSONObject(routePath);
            String functionKey = payload.optString(StringDecoder.decryptLabel(""));
            // optString gives an empty string for a missing key, so a missing field and a wrong
            // value both reject the route without throwing.
            if (TextUtils.isEmpty(functionKey) || !functionKey.equals(StringDecoder.decryptLabel(""))) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604446L) System.out.println(cost + StringDecoder.decryptLabel(""));
                return false;
            }
            JSONObject params = payload.optJSONObject(StringDecoder.decryptLabel(""));
            if (params == null) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1703816604446L) System.out.println(cost + StringDecoder.decryptLabel(""));
                return false;
            }
            // Missing fields fall back to 0 or empty strings. Malformed JSON, or a null service at
            // the dialog call, ends in the catch and returns false.
            int scene = params.optInt(StringDecoder.decryptLabel(""));
            String ext = params.optString(StringDecoder.decryptLabel(""));
            String model = params.optString(StringDecoder.decryptLabel(""));
            String trigger = params.optString(StringDecoder.decryptLabel(""));
            SceneAdPath ad = new SceneAdPath(model, trigger);
            ISupportService service = ModuleService.getService(ISupportService.class);
            service.LaunchGeneralDialog(context, scene, ext, ad);
        } catch (Exception ex) {
            ex.printStackTrace();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1703816604446L) System.out.println(cost + StringDecoder.decryptLabel(""));
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1703816604446L) System.out.println(cost + StringDecoder.decryptLabel(""));
        return true;
    }
}
