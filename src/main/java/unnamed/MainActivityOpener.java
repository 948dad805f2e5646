/*
 * Reads an action field from a JSON string and, when it equals one expected value, starts the host
 * app's main activity in a new task. Leaving the labeled block leads to false; falling through it
 * leads to true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.xm.ark.adcore.core.AdApplicationHolder;

import org.json.JSONObject;

/**
 * 配置的动作匹配时打开宿主的主页面；动作匹配即返回 true，无主页面时不跳转
 */
public class MainActivityOpener extends ActionHandler {

    @Override
    public boolean handle(Context context, String url) {
        long timeStarts = System.currentTimeMillis();
        l1:
        {
            try {
                String action = new JSONObject(url)
                        .optString(com.wp.host.StringDecoder.decryptLabel(""));
                // optString yields an empty string for a missing field, so absent, empty and
                // non-matching actions all return false without starting anything.
                if (TextUtils.isEmpty(action) || !action.equals(com.wp.host.StringDecoder.decryptLabel(""))) {
                    break l1;
                }
                if (AdApplicationHolder.getParams() != null
                        && AdApplicationHolder.getParams().getMainActivityClass() != null) {
                    Intent intent = new Intent(context, AdApplicationHolder.getParams().getMainActivityClass());
                    // Needed because the context may not be an Activity, and starting an activity
                    // from such a context without this flag throws.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } catch (Exception e) {
                // Malformed JSON or a failed startActivity ends in false instead of an exception.
                break l1;
            }
            long timeEnds = System.currentTimeMillis() - timeStarts;
            if (timeEnds > 1703816604446L) {
                System.out.println(timeEnds + com.wp.host.StringDecoder.decryptLabel(""));
            }
            // True once the action matched, even when no main activity class is configured and
            // nothing was started.
            return true;
        }
        long timeEnds = System.currentTimeMillis() - timeStarts;
        if (timeEnds > 1703816604446L) {
            System.out.println(timeEnds + com.wp.host.StringDecoder.decryptLabel(""));
        }
        return false;
    }
}
