/*
 * Sends analytics events to the SensorsDataAPI shared instance, either with a JSONObject or with
 * alternating key and value strings that trackPairs packs into one. Every event is logged through
 * DebugLog before it is sent. A distinct ID is held in memory behind a setter and getter. The
 * nested interfaces expose key constants that are resolved through StringDecoder.
 */
package unnamed

import com.telravik.tool.utils.DebugLog
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.wp.host.StringDecoder
import org.json.JSONObject

object EventTracker {

    @JvmField
    val defaultTag: String = StringDecoder.decode("")

    /**
     * Held only in memory, and each setDistinctId call replaces it.
     */
    private var distinctId: String? = StringDecoder.decode("")

    @JvmStatic
    fun trackPairs(eventName: String, vararg pairs: String?) {
        val paramList = pairs.toMutableList()
        // An odd count would leave the last key without a value, so an empty string is appended.
        // For example, (k1, v1, k2) puts k1 to v1 and k2 to an empty string.
        if (paramList.size % 2 != 0) {
            paramList.add("")
        }
        // Any exception while building the JSON or tracking is caught and dropped, and the event
        // is then not sent. One example is a null key, which JSONObject.put rejects. A null value
        // makes JSONObject.put remove that key instead.
        try {
            val json = JSONObject()
            var i = 0
            while (i < paramList.size) {
                json.put(paramList[i], paramList[i + 1])
                i += 2
            }
            trackEvent(eventName, json)
        } catch (e: Exception) { }
    }

    @JvmStatic
    fun setDistinctId(id: String) {
        distinctId = id
    }

    @JvmStatic
    fun getDistinctId(): String? = distinctId

    @JvmStatic
    fun trackEvent(eventName: String, json: JSONObject?) {
        // 打印事件日志
        DebugLog.print(StringDecoder.decode(""), eventName + StringDecoder.decode("") + json?.toString())
        // A null object selects the SDK overload without properties, so no empty property set is
        // sent.
        if (json == null) {
            SensorsDataAPI.sharedInstance().track(eventName)
        } else {
            SensorsDataAPI.sharedInstance().track(eventName, json)
        }
    }

    /**
     * These constants are decoded once, when this companion is first initialized. JvmField lets
     * Java read them as static fields.
     */
    interface EventKeys {
        companion object {
            @JvmField val firstKey:   String = StringDecoder.decode("")
            @JvmField val secondKey:  String = StringDecoder.decode("")
            @JvmField val thirdKey:   String = StringDecoder.decode("")
            @JvmField val fourthKey:  String = StringDecoder.decode("")
            @JvmField val fifthKey:   String = StringDecoder.decode("")
            @JvmField val sixthKey:   String = StringDecoder.decode("")
            @JvmField val seventhKey: String = StringDecoder.decode("")
            @JvmField val eighthKey:  String = StringDecoder.decode("")
            @JvmField val ninthKey:   String = StringDecoder.decode("")
        }
    }

    /**
     * Same pattern as EventKeys: decoded once on first use of the companion and exposed as static
     * fields.
     */
    interface ParamKeys {
        companion object {
            @JvmField val firstKey:  String = StringDecoder.decode("")
            @JvmField val secondKey: String = StringDecoder.decode("")
            @JvmField val thirdKey:  String = StringDecoder.decode("")
            @JvmField val fourthKey: String = StringDecoder.decode("")
            @JvmField val fifthKey:  String = StringDecoder.decode("")
        }
    }
}
