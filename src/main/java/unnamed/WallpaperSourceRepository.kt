/*
 * Requests wallpaper sources and search keywords over the network and delivers the results through
 * callbacks. fetchWallpaperSources adds keyword, page and category parameters, plus a JSON array
 * of label ids when there are any. It then hands the string response to WallpaperSourceCallback,
 * which decodes the response on a worker thread and parses it with fastjson. A failed request
 * still reports an empty WallPaperSourceBean, so onResult is called on both success and failure.
 * fetchKeywords uses separate success and failure callbacks instead.
 */
package unnamed

import com.telravik.tool.network.NetworkInitializer
import com.telravik.tool.network.UrlBuilder
import com.telravik.tool.network.response.IResponse
import com.alibaba.fastjson.JSON
import com.wk.wallpaper.bean.KeywordBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wp.host.StringDecoder
import com.xm.ark.base.utils.thread.ThreadUtils
import com.xm.ark.encode.EncodeUtils
import org.json.JSONArray

class WallpaperSourceRepository : BaseRepository() {

    fun fetchWallpaperSources(
        keyword: String,
        pageSize: Int,
        pageNum: Int,
        categoryId: Int,
        labelIds: List<Int>,
        onResult: (WallPaperSourceBean) -> Unit
    ) {
        val instance = NetworkInitializer.newRequest(
            UrlBuilder.buildUrl(WallPaperConfig.getSignKey())
        )
        instance.addParam(StringDecoder.decryptLabel(""), keyword)
        instance.addParam(StringDecoder.decryptLabel(""), pageNum)
        instance.addParam(StringDecoder.decryptLabel(""), categoryId)
        instance.addParam(StringDecoder.decryptLabel(""), pageSize)
        // An empty label list leaves out the parameter instead of sending an empty array.
        if (labelIds.isNotEmpty()) {
            val array = JSONArray()
            for (id in labelIds) {
                array.put(id)
            }
            instance.addParam(StringDecoder.decryptLabel(""), array)
        }
        instance.execute(WallpaperSourceCallback(onResult))
    }

    fun fetchKeywords(onSuccess: (KeywordBean) -> Unit, onFailure: () -> Unit) {
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getHostUrl()))
            .execute(KeywordCallback(onSuccess, onFailure))
    }

    private class WallpaperSourceCallback(
        private val onResult: (WallPaperSourceBean) -> Unit
    ) : IResponse<String> {
        /**
         * A null body reports an empty bean on the calling thread, while a body is reported from
         * the global worker thread, so callers cannot rely on one thread.
         */
        override fun onSuccess(data: String?) {
            if (data == null) {
                onResult(WallPaperSourceBean())
                return
            }
            ThreadUtils.runInGlobalWorkThread {
                val decrypted = EncodeUtils.aDe1(data)
                // A parse error becomes null through runCatching, and a null result is then
                // replaced with an empty bean, so a bad body reaches onResult as an empty bean.
                var bean: WallPaperSourceBean? = runCatching { JSON.parseObject(decrypted, WallPaperSourceBean::class.java) }.getOrNull()
                if (bean == null) {
                    bean = WallPaperSourceBean()
                }
                onResult(bean)
            }
        }

        /**
         * The error code and message are dropped; the caller only sees an empty bean.
         */
        override fun onFailure(code: String?, message: String?) {
            onResult(WallPaperSourceBean())
        }
    }

    private class KeywordCallback(
        private val success: (KeywordBean) -> Unit,
        private val failure: () -> Unit
    ) : IResponse<KeywordBean> {
        override fun onSuccess(data: KeywordBean?) {
            // A null payload counts as failure, so success only ever receives a non-null bean.
            if (data != null) success(data) else failure()
        }

        override fun onFailure(code: String?, message: String?) {
            failure()
        }
    }
}
