/*
 * Handles a JSON action payload. When its type field equals a fixed label, it opens the withdraw
 * screen through the support service and returns true; otherwise it returns false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.base.services.ISupportService;
import com.xm.ark.base.services.ModuleService;

import org.json.JSONObject;

public class WithdrawActionHandler extends ActionHandler {

    @Override
    public boolean handle(Context context, String data) {
        try {
            // Malformed JSON throws here. The catch block below absorbs it, so the method returns
            // false.
            JSONObject jsonObject = new JSONObject(data);
            String actionType = jsonObject.optString(StringDecoder.decryptLabel(""));
            // optString returns an empty string when the key is absent, so a payload without a
            // type is not handled.
            if (!TextUtils.isEmpty(actionType) && actionType.equals(StringDecoder.decryptLabel(""))) {
                ModuleService.getService(ISupportService.class).launchWithdrawActivity(context);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
