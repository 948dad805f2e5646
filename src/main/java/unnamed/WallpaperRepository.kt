/*
 * Issues two paged network requests for wallpaper data and hands the results back through success
 * and failure lambdas supplied by the caller. Each fetch method builds a request from a path taken
 * from WallPaperConfig, adds its page parameters and passes a private callback object to execute.
 * That callback turns the library's IResponse events into calls on the lambdas. The poster path
 * receives already typed items and rebuilds them as HomePosterBean. The collection path receives a
 * raw string, decodes it with EncodeUtils.aDe1, parses it as a JSON object and reads one field of
 * it as an array of CollectionBean.
 */
package unnamed

import com.alibaba.fastjson.JSON
import com.telravik.tool.network.NetworkInitializer
import com.telravik.tool.network.UrlBuilder
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.DebugLog
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.bean.HomePosterBean
import com.wp.host.StringDecoder
import com.xm.ark.encode.EncodeUtils

/**
 * 说明　壁纸Repository
 */
class WallpaperRepository : BaseRepository() {
    
    /**
     * 获取首页海报列表
     */
    fun fetchHomePosters(
        page: Int,
        onSuccess: (List<HomePosterBean>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getImagePath()))
            .addParam(StringDecoder.decryptLabel(""), page)
            .execute(HomePostersCallback(onFailure, onSuccess))
    }
    
    /**
     * 获取收藏列表
     */
    fun fetchCollections(
        page: Int,
        pageSize: Int,
        onSuccess: (List<CollectionBean>) -> Unit,
        onFailure: (String) -> Unit
    ) {
        // Logs the requested page size and page number before the request is sent.
        DebugLog.logTaggedPair(
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("") + pageSize + StringDecoder.decryptLabel("") + page + StringDecoder.decryptLabel("")
        )
        
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getAuthToken()))
            .addParam(StringDecoder.decryptLabel(""), page)
            .addParam(StringDecoder.decryptLabel(""), pageSize)
            .execute(CollectionsCallback(onFailure, onSuccess))
    }
    
    /**
     * 首页海报回调
     */
    private class HomePostersCallback(
        private val onFailure: (String) -> Unit,
        private val onSuccess: (List<HomePosterBean>) -> Unit
    ) : IResponse<List<HomePosterBean>> {
        override fun onFailure(error: String?, errorMsg: String?) {
            onFailure.invoke("")
        }
        
        override fun onSuccess(data: List<HomePosterBean>?) {
            // A null or empty response still goes to onSuccess as an empty list, so callers see a
            // page with no posters as a success, not a failure.
            if (data != null && data.isNotEmpty()) {
                // Round-trips the list through a JSON string so that the list handed on is one
                // fastjson has built as HomePosterBean instances.
                val posterList = JSON.parseArray(
                    JSON.toJSONString(data),
                    HomePosterBean::class.java
                )
                onSuccess.invoke(posterList)
            } else {
                onSuccess.invoke(emptyList())
            }
        }
    }
    
    /**
     * 收藏列表回调
     */
    private class CollectionsCallback(
        private val onFailure: (String) -> Unit,
        private val onSuccess: (List<CollectionBean>) -> Unit
    ) : IResponse<String> {
        override fun onFailure(error: String?, errorMsg: String?) {
            DebugLog.logTaggedPair(
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("") + errorMsg
            )
            onFailure.invoke(StringDecoder.decryptLabel(""))
        }
        
        override fun onSuccess(data: String?) {
            // 解码返回的数据
            DebugLog.logTaggedPair(
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("") + data
            )
            
            // The response body arrives encoded, and aDe1 produces the text that is parsed as JSON
            // below.
            val decodeData = EncodeUtils.aDe1(data)
            DebugLog.logTaggedPair(
                StringDecoder.decryptLabel(""),
                StringDecoder.decryptLabel("") + decodeData
            )
            
            // A null or empty decoded value, or one equal to a fixed decoded label, is reported as
            // a failure and never parsed.
            if (decodeData == null || decodeData.isEmpty() || StringDecoder.decryptLabel("") == decodeData) {
                onFailure.invoke(StringDecoder.decryptLabel(""))
            } else {
                // runCatching swallows any exception from parsing the object, reading the field or
                // converting it to CollectionBean, and turns it into null.
                val collectionArray: List<CollectionBean>? = runCatching { JSON.parseArray(
                    JSON.parseObject(decodeData.toString())[StringDecoder.decryptLabel(
                        ""
                    )]
                        .toString(),
                    CollectionBean::class.java
                ) }.getOrNull()
                DebugLog.logTaggedPair(
                    StringDecoder.decryptLabel(""),
                    StringDecoder.decryptLabel("") + JSON.toJSONString(collectionArray)
                )
                
                // A null list, which comes from a parse failure, goes to onFailure; otherwise the
                // parsed list goes to onSuccess, even when it is empty.
                if (collectionArray == null) onFailure.invoke(StringDecoder.decryptLabel("")) else onSuccess.invoke(collectionArray)
            }
        }
    }
}
