/*
 * Persists one JSONObject as text under a fixed key in a SharePrefenceUtils store opened with the
 * ad application context. save overwrites the stored value, and load reads it back.
 */
package unnamed;

import android.text.TextUtils;

import com.wp.host.StringDecoder;
import com.xm.ark.adcore.core.AdApplicationHolder;
import com.xm.ark.base.utils.sp.SharePrefenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPreferenceStore {
    private final SharePrefenceUtils prefs;

    public JsonPreferenceStore() {
        this.prefs = new SharePrefenceUtils(
                AdApplicationHolder.getContext(),
                StringDecoder.decode("")
        );
    }

    public JSONObject load() {
        String jsonString = prefs.getString(StringDecoder.decode(""));
        // When nothing is stored, load returns a fresh empty object; stored text that fails to
        // parse has its stack trace printed, and null is returned.
        if (TextUtils.isEmpty(jsonString)) {
            return new JSONObject();
        } else {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObject;
        }
    }

    public void save(JSONObject json) {
        prefs.putString(StringDecoder.decode(""), json.toString());
    }
}
