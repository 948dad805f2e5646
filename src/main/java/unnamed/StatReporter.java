/*
 * Builds a {hasValue, cost} JSON payload and posts it, together with the black-box type, through a
 * new DataPostController. reportState and reportTiming differ only in the order of their
 * arguments.
 */
package unnamed;

import com.xm.ark.adcore.core.AdApplicationHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备黑盒的取得情况（是否取到、耗时、同步或异步）经 {@link DataPostController} 上报
 */
class StatReporter {

    static void reportState(boolean hasValue, int type, long costMillis) {
        post(hasValue, costMillis, type);
    }

    static void reportTiming(boolean hasValue, long costMillis, int type) {
        post(hasValue, costMillis, type);
    }

    /**
     * Maps BlackBoxManager's two type constants to labels; any other value becomes "none".
     */
    static String describeType(int type) {
        switch (type) {
            case BlackBoxManager.TYPE_SYNC:
                return "sync";
            case BlackBoxManager.TYPE_ASYNC:
                return "async";
            default:
                return "none";
        }
    }

    private static void post(boolean hasValue, long costMillis, int type) {
        // Nothing is reported while the ad SDK's application is unset, since the
        // DataPostController is built from it.
        if (AdApplicationHolder.getApplication() == null) {
            return;
        }
        JSONObject payload = new JSONObject();
        try {
            payload.put("hasValue", hasValue);
            payload.put("cost", costMillis);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The type goes beside the payload rather than inside the JSON, so only hasValue and cost
        // are serialized.
        new DataPostController(AdApplicationHolder.getApplication()).postTypedPayload(payload.toString(), type);
    }
}
