/*
 * Requests red-packet info, the main tab list and a name list through NetworkInitializer. Each
 * request is enqueued with a small IResponse callback that passes results to caller lambdas or to
 * caches. Tab results are saved as JSON in MainTabCache, so a later null payload can fall back to
 * the last saved list. Names are kept in MmkvStore and NameCache, and a network request is made
 * only when no stored copy exists.
 */
package unnamed

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.telravik.tool.network.NetworkInitializer
import com.telravik.tool.network.UrlBuilder
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.MmkvStore
import com.tools.base.bean.NameBean
import com.tools.base.bean.RedPacketInfoBottom
import com.tools.base.utils.DeviceUtils
import com.wp.host.StringDecoder
import com.wp.host.module.main.bean.MainTabBean

class MainDataLoader {

    /**
     * Posts the current user id and a fixed value of 2 to the base URL; the result arrives
     * asynchronously through RedPacketCallback.
     */
    fun fetchRedPacketInfo(onSuccess: (RedPacketInfoBottom) -> Unit, onFailure: (String) -> Unit) {
        NetworkInitializer.post<RedPacketInfoBottom>(UrlBuilder.buildUrl(ApiConfig.baseUrl()))
            .addParam(StringDecoder.decryptLabel(""), WechatAccount.getUserId())
            .addParam(StringDecoder.decryptLabel(""), 2)
            .enqueue(RedPacketCallback(onSuccess, onFailure))
    }

    class RedPacketCallback internal constructor(
        private val onSuccess: (RedPacketInfoBottom) -> Unit,
        private val onFailure: (String) -> Unit
    ) : IResponse<RedPacketInfoBottom> {
        override fun onSuccess(bean: RedPacketInfoBottom) {
            onSuccess.invoke(bean)
        }

        /**
         * Only the message reaches the caller: the code is dropped and a null message becomes an
         * empty string.
         */
        override fun onFailure(code: String?, msg: String?) {
            onFailure.invoke(msg.orEmpty())
        }
    }

    fun fetchMainTabs(onSuccess: (List<MainTabBean>) -> Unit, onFailure: (String) -> Unit) {
        NetworkInitializer.post<List<MainTabBean>>(UrlBuilder.buildUrl(StringDecoder.decryptLabel("")))
            .enqueue(MainTabCallback(onSuccess, onFailure))
    }

    class MainTabCallback internal constructor(
        private val onSuccess: (List<MainTabBean>) -> Unit,
        private val onFailure: (String) -> Unit
    ) : IResponse<List<MainTabBean>> {
        override fun onSuccess(data: List<MainTabBean>?) {
            // result is a var so that a null payload can be replaced by the cached list before
            // choosing between success and failure.
            var result = data
            if (result != null) {
                if (DeviceUtils.shouldShowDefaultTab()) {
                    // Tab 385 is marked as shown by default only once
                    for (bean in result) {
                        // The stored flag reads as true when absent and is written as false once
                        // used, which is what stops later responses from marking the tab again.
                        if (bean.getId() == 385 && MmkvStore.getBoolean(StringDecoder.decryptLabel(""), true)) {
                            bean.setShowDefault(true)
                            MmkvStore.putBoolean(StringDecoder.decryptLabel(""), false)
                        }
                    }
                }
                // Serialization runs after the showDefault change, so the cached copy keeps that
                // flag set.
                val tabJson: String = JSON.toJSONString(result)
                MainTabCache.setStoredValue(tabJson)
            } else {
                if (!TextUtils.isEmpty(MainTabCache.getStoredValue())) {
                    result = JSON.parseArray(MainTabCache.getStoredValue(), MainTabBean::class.java)
                }
            }
            // Failure is reported only when neither the payload nor the cache yields a list.
            if (result != null) onSuccess.invoke(result)
            else onFailure.invoke(StringDecoder.decryptLabel(""))
        }

        /**
         * Unlike a null payload, a network failure does not fall back to MainTabCache.
         */
        override fun onFailure(code: String?, msg: String?) {
            onFailure.invoke(StringDecoder.decryptLabel(""))
        }
    }

    fun loadNames() {
        val raw = MmkvStore.getString(StringDecoder.decryptLabel(""))
        // A stored non-empty string skips the network entirely; only a null or empty value
        // triggers the request.
        if (raw.isNullOrEmpty()) {
            NetworkInitializer.get<List<NameBean>>(UrlBuilder.buildUrl(StringDecoder.decryptLabel(""))).enqueue(NameListCallback())
        } else {
            NameCache.nameBeans = JSON.parseArray(raw, NameBean::class.java)
        }
    }

    class NameListCallback internal constructor() : IResponse<List<NameBean>> {
        override fun onSuccess(data: List<NameBean>?) {
            // A null payload leaves NameCache and the store untouched, so the next loadNames call
            // requests again.
            if (data != null) {
                NameCache.nameBeans = data
                MmkvStore.putString(StringDecoder.decryptLabel(""), JSON.toJSONString(data))
            }
        }

        /**
         * Failures are ignored, and NameCache keeps whatever it held before.
         */
        override fun onFailure(code: String?, msg: String?) {
        }
    }
}
