/*
 * Fetches preview data from the configured data path and decodes the reply with EncodeUtils.aDe1.
 * It then parses the reply into Preview4dData and caches it by preview ID. Separately, it
 * downloads each layer file of a Preview4dData into a folder named by its sourceId under the app
 * cache. Both the reply handling and the download loop run as DelayedExecutor tasks, and results
 * reach callers only through callbacks. The download reports true once every layer file is present
 * and false on the first layer that cannot be had.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.telravik.tool.network.NetworkInitializer
import com.telravik.tool.network.UrlBuilder
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.utils.DebugLog
import com.telravik.tool.utils.DelayedExecutor
import com.tools.base.utils.FileDownloadUtil
import com.wk.wallpaper.bean.Preview4dData
import com.wp.host.StringDecoder
import com.xm.ark.encode.EncodeUtils
import java.io.File

class PreviewManager {
    /**
     * Filled only by handleResponse, and a later reply for the same ID replaces the earlier entry.
     * getPreview returns null until a request for that ID has succeeded.
     */
    val previewCache = hashMapOf<String, Preview4dData>()

    fun getPreview(previewId: String): Preview4dData? {
        return previewCache[previewId]
    }

    /**
     * 请求3D预览
     */
    fun requestPreview(
        previewId: String,
        type: Int,
        extra: String,
        force: Boolean,
        timeout: Long,
        onSuccess: (Preview4dData) -> Unit,
        onFailure: (String) -> Unit
    ) {
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + timeout)
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + previewId)

        // The only parameter sent is the timeout value; previewId serves here only for logging and
        // as the cache key.
        NetworkInitializer.newRequest(
            UrlBuilder.buildUrl(WallPaperConfig.getDataPath())
        )
            .addParam(StringDecoder.decode(""), timeout)
            .execute(object : IResponse<String> {
                override fun onSuccess(response: String?) {
                    DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + response)
                    // Decoding, parsing and the caller's onSuccess run inside a DelayedExecutor
                    // task, not directly in this network callback.
                    DelayedExecutor.execute {
                        handleResponse(
                            response = response,
                            previewId = previewId,
                            onSuccess = onSuccess,
                            onFailure = onFailure
                        )
                    }
                }

                override fun onFailure(errorCode: String?, errorMsg: String?) {
                    // The error code and message are not passed on, so callers always receive the
                    // same decoded text.
                    onFailure.invoke(StringDecoder.decode(""))
                }
            })
    }

    private fun handleResponse(
        response: String?,
        previewId: String,
        onSuccess: (Preview4dData) -> Unit,
        onFailure: (String) -> Unit
    ) {
        val decode = EncodeUtils.aDe1(response)
        DebugLog.log(StringDecoder.decode(""), StringDecoder.decode("") + decode)

        // A null or empty decode, or one equal to a fixed decoded string, counts as failure and
        // leaves the cache unchanged.
        if (decode.isNullOrEmpty() || StringDecoder.decode("") == decode) {
            onFailure(StringDecoder.decode(""))
            return
        }

        val preview = com.alibaba.fastjson.JSON.parseObject(decode, Preview4dData::class.java)
        // The preview is cached before onSuccess, so the callback can already read it through
        // getPreview.
        previewCache[previewId] = preview
        onSuccess(preview)
    }

    /**
     * 下载预览资源
     */
    fun downloadPreview(
        preview: Preview4dData?,
        onComplete: (Boolean) -> Unit
    ) {
        DelayedExecutor.execute {
            downloadLayers(preview, onComplete)
        }
    }

    private fun downloadLayers(
        preview: Preview4dData?,
        onComplete: (Boolean) -> Unit
    ) {
        val layers = preview?.layerUrl
        val total = layers?.size
        var completedCount = 0
        // a layer that cannot be had completes the download false, once
        var failed = false
        // Locks on the PreviewManager instance, the same lock the counting uses, so concurrent
        // download callbacks report false at most once.
        fun completeFailed() = synchronized(this) { if (!failed) { failed = true; onComplete(false) } }

        // A missing preview or layer list fails at once, before any directory is created.
        if (preview == null || layers == null) {
            onComplete(false)
            return
        }
        // An empty layer list gives total 0. The count then never matches, and no callback fires.
        layers.forEach { layerUrl ->
            if (layerUrl.isNullOrEmpty()) {
                // A failed layer is never counted, so once false is reported the count stays below
                // total and true cannot follow.
                completeFailed()
                return@forEach
            }

            // Keeps the text after the first match of a decoded marker. If the marker is absent,
            // indexOf returns -1 and the +1 gives 0, so the whole URL becomes the file name.
            val fileName = layerUrl.substring(layerUrl.indexOf(StringDecoder.decode("")) + 1)
            // The folder is created on demand, and layers of previews with the same sourceId share
            // it.
            val sourceDir = File(cachePath + File.separator + preview.sourceId)

            if (!sourceDir.exists()) {
                sourceDir.mkdirs()
            }

            val targetFile = File(sourceDir, fileName)

            // 如果文件已存在且大小大于0，直接计数
            if (targetFile.exists() && targetFile.length() > 0) {
                DebugLog.log(
                    StringDecoder.decode(""), StringDecoder.decode("") + targetFile.absolutePath
                )
                // Cached and downloaded layers share one counter under the lock. For example, with
                // three layers, two cached and one downloaded, the count reaches 1, 2, 3 in
                // whatever order they finish, and true is reported on the third.
                synchronized(this) {
                    completedCount++
                    if (completedCount == total) {
                        onComplete(true)
                    }
                }
                return@forEach
            }

            // 下载文件
            FileDownloadUtil.downloadImage(layerUrl, targetFile.absolutePath, null, { downloadedFile ->
                if (downloadedFile != null) {
                    DebugLog.log(
                        StringDecoder.decode(""),
                        StringDecoder.decode("") + downloadedFile.absolutePath
                    )
                    synchronized(this) {
                        completedCount++
                        if (completedCount == total) {
                            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""))
                            onComplete(true)
                        }
                    }
                } else {
                    completeFailed()
                }
            }, null)
        }
    }

    companion object {
        /**
         * Computed once when the companion is initialized, which needs Utils to already hold the
         * application.
         */
        private val cachePath = Utils.getApp().cacheDir.absolutePath + File.separator + StringDecoder.decode("")

        fun getCachePath(): String = cachePath
    }
}
