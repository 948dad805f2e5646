/*
 * Wraps the wallpaper backend calls: each method builds a request with
 * NetworkInitializer.newRequest on a URL from WallPaperConfig passed through UrlBuilder.buildUrl,
 * adds named parameters and executes it with a callback. The simpler endpoints hand the caller's
 * typed IResponse straight to execute, so turning the reply into a bean is left to the network
 * layer. The two source-list calls and the chosen-summary call ask for a raw String instead,
 * decrypt it with EncodeUtils and parse it with fastjson before calling back. The class keeps no
 * state, so its methods can be called in any order.
 */
package unnamed

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.telravik.tool.network.NetworkInitializer
import com.telravik.tool.network.UrlBuilder
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.DebugLog
import com.telravik.tool.utils.DelayedExecutor
import com.wk.wallpaper.bean.ChosenSummaryBean
import com.wk.wallpaper.bean.HandpickBean
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.bean.WallPaperCountBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.wp.host.StringDecoder
import com.xm.ark.adcore.core.AdApplicationHolder
import com.xm.ark.encode.EncodeUtils
import java.net.URLDecoder

class WallPaperApi {


    /**
     * 获取壁纸来源数据
     */
    fun fetchWallPaperSources(
        notNeedHeader: Boolean, word: String, pageId: Int, pageSize: Int, id: Int,
        tagId: Int, response: IResponse<WallPaperSourceBean?>
    ) {
        // tagId is added before pageSize, which differs from the argument order;
        // fetchWallPaperSourcesExt sends the same set to the same URL plus one more value.
        NetworkInitializer.newRequest(
            UrlBuilder.buildUrl(
                WallPaperConfig.getFallbackUrl()
            )
        ).addParam(
            StringDecoder.decryptLabel(""),
            notNeedHeader
        ).addParam(StringDecoder.decryptLabel(""), word)
            .addParam(StringDecoder.decryptLabel(""), pageId)
            .addParam(StringDecoder.decryptLabel(""), tagId)
            .addParam(StringDecoder.decryptLabel(""), pageSize)
            .addParam(StringDecoder.decryptLabel(""), id)
            .execute(object : IResponse<String> {
                // ArchTaskExecutor is a restricted androidx class, so the lint suppression is
                // needed to call it.
                @SuppressLint("RestrictedApi")
                override fun onSuccess(data: String?) {
                    // decrypt and parse off the main thread, then deliver the result
                    ArchTaskExecutor.getInstance().executeOnDiskIO {
                        // A null body stops here and neither callback of response is called.
                        data?.let {
                            val decrypted = EncodeUtils.aDe1(it)
                            // runCatching turns a fastjson exception into null, so text that fails
                            // to parse after decryption reaches the onFailure(null, null) branch
                            // instead of throwing on the IO thread.
                            val bean = runCatching {
                                JSON.parseObject(decrypted, WallPaperSourceBean::class.java)
                            }.getOrNull()
                            bean?.let {
                                DelayedExecutor.post { response.onSuccess(it) }
                            } ?: DelayedExecutor.post { response.onFailure(null, null) }
                        }
                    }
                }

                // Network-level failures are forwarded with their code and message unchanged.
                override fun onFailure(code: String?, msg: String?) {
                    response.onFailure(code, msg)
                }
            })
    }

    /**
     * 获取壁纸统计计数
     */
    fun fetchWallPaperCount(response: IResponse<WallPaperCountBean?>) {
        // The response type is passed straight to execute, so the network layer is what turns the
        // reply into a WallPaperCountBean.
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getPolicyUrl()))
            .addParam(StringDecoder.decryptLabel(""), WechatAccount.getUserId())
            .execute(response)
    }

    /**
     * Sends the same user-id parameter as fetchWallPaperCount, but to the help URL instead of the
     * policy URL.
     */
    fun fetchWallPaperCountV2(response: IResponse<WallPaperCountBean?>) {
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getHelpUrl()))
            .addParam(StringDecoder.decryptLabel(""), WechatAccount.getUserId())
            .execute(response)
    }

    /**
     * 获取壁纸来源数据 (扩展参数版本)
     */
    fun fetchWallPaperSourcesExt(
        notNeedHeader: Boolean, word: String, pageId: Int, pageSize: Int, id: Int,
        videoSourceSearch: Int, tagId: Int, response: IResponse<WallPaperSourceBean?>
    ) {
        // Same request as fetchWallPaperSources with videoSourceSearch appended as the last
        // parameter; the reply is handled the same way.
        NetworkInitializer.newRequest(
            UrlBuilder.buildUrl(
                WallPaperConfig.getFallbackUrl()
            )
        ).addParam(StringDecoder.decryptLabel(""), notNeedHeader)
            .addParam(StringDecoder.decryptLabel(""), word)
            .addParam(StringDecoder.decryptLabel(""), pageId)
            .addParam(StringDecoder.decryptLabel(""), tagId)
            .addParam(StringDecoder.decryptLabel(""), pageSize)
            .addParam(StringDecoder.decryptLabel(""), id)
            .addParam(StringDecoder.decryptLabel(""), videoSourceSearch)
            .execute(object : IResponse<String> {
                @SuppressLint("RestrictedApi")
                override fun onSuccess(data: String?) {
                    // decrypt and parse off the main thread, then deliver the result
                    ArchTaskExecutor.getInstance().executeOnDiskIO {
                        // As in fetchWallPaperSources, a null body ends without calling response.
                        data?.let {
                            val decrypted = EncodeUtils.aDe1(it)
                            // A parse failure becomes null here, which leads to onFailure(null,
                            // null) below.
                            val bean = runCatching { JSON.parseObject(
                                decrypted,
                                WallPaperSourceBean::class.java
                            ) }.getOrNull()
                            bean?.let {
                                DelayedExecutor.post { response.onSuccess(it) }
                            } ?: DelayedExecutor.post { response.onFailure(null, null) }
                        }
                    }
                }

                override fun onFailure(code: String?, msg: String?) {
                    response.onFailure(code, msg)
                }
            })
    }

    /**
     * 获取URL内容
     */
    fun fetchUrlContent(url: String, response: IResponse<String?>) {
        // url is joined to the cache path by plain concatenation with no separator added, so the
        // caller must pass the rest of the path exactly as it should follow.
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getCachePath() + url))
            .execute(response)
    }

    /**
     * Sends no parameters; the reply is parsed by the network layer into WallPaperVipBannerBean.
     */
    fun fetchVipBanner(response: IResponse<WallPaperVipBannerBean?>) {
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getDownloadUrl()))
            .execute(response)
    }

    fun fetchHandpick(
        type: Int, cursor: String, forceRefresh: Long, pageSize: Int,
        response: IResponse<HandpickBean?>
    ) {
        // The four arguments are packed into one JSON object, which is sent encoded as a single
        // parameter instead of as separate fields.
        val requestJson = JSONObject()
        requestJson[StringDecoder.decryptLabel("")] = type
        requestJson[StringDecoder.decryptLabel("")] = cursor
        requestJson[StringDecoder.decryptLabel("")] = forceRefresh
        requestJson[StringDecoder.decryptLabel("")] = pageSize
        // The first log line shows the plain JSON and the second the encoded form; the encoding is
        // worked out again for the request below.
        DebugLog.logTaggedPair(
            StringDecoder.decryptLabel(""),
            StringDecoder.decryptLabel("") + requestJson
        )
        DebugLog.logTaggedPair(
            StringDecoder.decryptLabel(""),
            StringDecoder.decryptLabel("") + AdApplicationHolder.encode(
                requestJson.toJSONString()
            )
        )
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getListUrl()))
            .addParam(
                StringDecoder.decryptLabel(""),
                AdApplicationHolder.encode(requestJson.toJSONString())
            ).execute(object : IResponse<HandpickBean?> {
                override fun onFailure(code: String?, msg: String?) {
                    response.onFailure(code, msg)
                }

                // A null bean gets no callback at all, so the caller hears nothing in that case.
                override fun onSuccess(data: HandpickBean?) {
                    if (data != null) {
                        response.onSuccess(data)
                    }
                }
            })
    }

    /**
     * 获取壁纸分类信息
     */
    fun fetchWallPaperCategories(
        type: Int,
        onSuccess: (List<WallPaperCategoryBean>) -> Unit,
        onError: (String) -> Unit
    ) {
        NetworkInitializer.newRequest(UrlBuilder.buildUrl(WallPaperConfig.getSplashUrl()))
            .addParam(StringDecoder.decryptLabel(""), type)
            .execute(object : IResponse<JSONObject> {
                // The server's code and message are dropped, and onError gets a fixed label
                // instead.
                override fun onFailure(code: String?, msg: String?) {
                    onError(StringDecoder.decryptLabel(""))
                }

                override fun onSuccess(data: JSONObject) {
                    try {
                        // The category list is read only when the reply contains the expected key;
                        // without it, onError is called.
                        if (data.containsKey(StringDecoder.decryptLabel(""))) {
                            val categoryArray = data.getJSONArray(StringDecoder.decryptLabel(""))
                            // The array is turned back into text and parsed by parseArray into a
                            // typed list of WallPaperCategoryBean.
                            val categories = JSON.parseArray(
                                categoryArray.toString(),
                                WallPaperCategoryBean::class.java
                            )
                            onSuccess(categories)
                        } else {
                            onError(StringDecoder.decryptLabel(""))
                        }
                    } catch (e: Exception) {
                        // An exception from parsing or from the caller's onSuccess is only
                        // printed, and onError is not called for it.
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * 获取精选汇总壁纸（带分页和筛选）
     */
    fun fetchChosenSummary(
        tag: String, page: Int, pageSize: Int, resolution: Int,
        response: IResponse<ChosenSummaryBean?>
    ) {
        // Besides the caller's values, the request carries a fixed false as its first parameter
        // and a fixed 20 placed just before pageSize.
        NetworkInitializer.newRequest(
            UrlBuilder.buildUrl(
                WallPaperConfig.getRegisterUrl()
            )
        )
            .addParam(StringDecoder.decryptLabel(""), false)
            .addParam(StringDecoder.decryptLabel(""), tag)
            .addParam(StringDecoder.decryptLabel(""), page)
            .addParam(StringDecoder.decryptLabel(""), 20)
            .addParam(StringDecoder.decryptLabel(""), pageSize)
            .addParam(StringDecoder.decryptLabel(""), resolution)
            .execute(object : IResponse<String?> {
                // The body is decoded in three steps: decrypt with decryptByPublic, URL-decode the
                // result, then parse the JSON into ChosenSummaryBean.
                override fun onSuccess(data: String?) {
                    data?.let {
                        try {
                            // data is already a String, so toString returns the same text.
                            val decoded = it.toString()
                            val decrypted = EncodeUtils.decryptByPublic(decoded)
                            // The one-argument URLDecoder.decode uses the platform default
                            // charset.
                            val json = URLDecoder.decode(decrypted)
                            // If parsing gives null, response is not called.
                            JSON.parseObject(json, ChosenSummaryBean::class.java)?.let {
                                response.onSuccess(it)
                            }
                        } catch (e: Exception) {
                            // An exception from any decoding step is logged and reported as
                            // onFailure with a null code and the exception's message.
                            DebugLog.logFine(StringDecoder.decryptLabel("") + e.message)
                            response.onFailure(null, e.message)
                        }
                    }
                }

                // Transport failures are passed through unchanged.
                override fun onFailure(code: String?, msg: String?) {
                    response.onFailure(code, msg)
                }
            })
    }
}
