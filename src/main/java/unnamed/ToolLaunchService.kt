/*
 * Exposes data fetching, cache clearing and an update check as a routed provider, passing the work
 * to ToolDataRepository. The update check is throttled: the last request time and FlowState.flag
 * live in the companion, so all instances share them. Within the interval the stored flag is
 * reported instead of sending a request. Two callback classes turn IResponse results into plain
 * lambdas.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.TimeUtils
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.DebugLog
import com.wp.host.StringDecoder

@Route(path = "/toollaunch/provider/ToolLaunchService")
class ToolLaunchService : DataProvider {

    companion object {
        /**
         * 15 * 1000 = 15000 milliseconds between update requests.
         */
        private const val minIntervalMillis = 15 * 1000

        /**
         * Starts at 0, so the first check finds a large gap and sends a request.
         */
        private var lastRequestTime = 0L

        @JvmStatic
        fun setLastRequestTime(time: Long) {
            lastRequestTime = time
        }
    }
    override fun requestData(callback: (JSONObject?) -> Unit) {
         // A failure reaches the caller as null.
         ToolDataRepository.getInstance().fetchData(JsonResponseCallback(callback))
    }

    override fun init(context: Context?) {

    }

    class JsonResponseCallback(private val callback: (JSONObject?) -> Unit) : IResponse<JSONObject?> {
        override fun onFailure(code: String?, msg: String?) {
            callback(null)
        }

        override fun onSuccess(obj: JSONObject?) {
            callback(obj)
        }
    }

    class BoolResponseCallback(
        private val requestTime: Long,
        private val callback: (Boolean) -> Unit
    ) : IResponse<Boolean> {
        /**
         * On failure the caller gets true and the flag is set to true, but the request time is not
         * recorded, so the next check requests again.
         */
        override fun onFailure(code: String, msg: String) {
            callback(true)
            FlowState.flag = true
        }

        override fun onSuccess(obj: Boolean) {
            handleResult(obj)
        }

        fun handleResult(value: Boolean) {
            // The time recorded is when the request was sent, not when the answer came back.
            setLastRequestTime(requestTime)
            FlowState.flag = value
            callback(value)
        }
    }

    override fun clearCache(context: Context, completion: () -> Unit) {
        ToolDataRepository.getInstance().clearCache(context, completion)
    }

    override fun checkUpdate(onResult: (Boolean) -> Unit) {
        val currentTime = TimeUtils.getNowMills()
        // Example: last request at 100000 and now 110000 gives 10000, which is not above 15000, so
        // the stored flag is reported.
        val timeSinceLast = currentTime - lastRequestTime
        // Within the interval the cached flag is reported instead of asking again
        if (timeSinceLast > minIntervalMillis) {
            DebugLog.logNotice(StringDecoder.decryptLabel("") + lastRequestTime + StringDecoder.decryptLabel("") + timeSinceLast)
            // The current time goes into the callback and becomes the last request time only on
            // success.
            ToolDataRepository.getInstance().fetchUpdate(BoolResponseCallback(currentTime, onResult))
        } else {
            DebugLog.logNotice(StringDecoder.decryptLabel("") + lastRequestTime + StringDecoder.decryptLabel("") + timeSinceLast)
            onResult(FlowState.flag)
        }
    }

}
