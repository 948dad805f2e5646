/*
 * Exposes three LiveData values and fills them from network calls: three requests load a tag list
 * or a config object, and two POST requests send either a text prompt or a compressed,
 * Base64-encoded image and publish the returned result. Every callback writes through postValue,
 * so callers trigger a method and observe the matching LiveData. Failed tag and config loads are
 * ignored and leave the previous value. Failed submissions show a toast and post null to result.
 * On success, both submissions report elapsed whole seconds to StatisticsReporter.
 */
package com.wk.ai.model

import android.graphics.BitmapFactory

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.android.volley.DefaultRetryPolicy
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.telravik.tool.network.NetworkInitializer
import com.telravik.tool.network.UrlBuilder
import com.telravik.tool.network.response.IResponse
import com.telravik.tool.network.volley.JsonRequestBody
import com.telravik.tool.statistics.StatisticsReporter
import com.telravik.tool.utils.DelayedExecutor
import com.wk.ai.model.bean.AiConfigBean
import com.wk.ai.model.bean.AiResultBean
import com.wp.host.StringDecoder

import org.json.JSONObject

import unnamed.BitmapUtils2

class AIViewModel : ViewModel() {
    /**
     * Set only by loadTags; it stays unset until a response succeeds.
     */
    val tags = MutableLiveData<List<String>>()
    /**
     * Written by both loadConfig and refreshConfig with the same response type, so the latest
     * successful call of either one wins.
     */
    val config = MutableLiveData<AiConfigBean>()
    /**
     * Carries the outcome of submitQuery and submitImage; null means the last submission failed,
     * after a toast was shown.
     */
    val result = MutableLiveData<AiResultBean>()

    fun loadTags() {
        NetworkInitializer.buildRequest(UrlBuilder.buildUrl(StringDecoder.decryptLabel("")))
            .enqueue(object : IResponse<List<String>> {
                override fun onSuccess(list: List<String>) {
                    tags.postValue(list)
                }

                // A failure leaves tags untouched, so observers keep any earlier list and get no
                // error signal.
                override fun onFailure(code: String, msg: String) {
                }
            })
    }

    fun loadConfig() {
        NetworkInitializer.buildRequest(UrlBuilder.buildUrl(StringDecoder.decryptLabel("")))
            .enqueue(object : IResponse<AiConfigBean> {
                override fun onSuccess(bean: AiConfigBean) {
                    config.postValue(bean)
                }

                override fun onFailure(code: String, msg: String) {
                }
            })
    }

    /**
     * Handles its response the same way as loadConfig, so a failed refresh leaves the old config
     * in place.
     */
    fun refreshConfig() {
        NetworkInitializer.buildRequest(UrlBuilder.buildUrl(StringDecoder.decryptLabel("")))
            .enqueue(object : IResponse<AiConfigBean> {
                override fun onSuccess(bean: AiConfigBean) {
                    config.postValue(bean)
                }

                override fun onFailure(code: String, msg: String) {
                }
            })
    }

    fun submitQuery(resolution: String, ratio: String, prompt: String) {
        // Taken before the body is built, so the tracked duration covers the whole round trip.
        val startTime = System.currentTimeMillis()
        val body = JSONObject().apply {
            put(StringDecoder.decryptLabel(""), "")
            put(StringDecoder.decryptLabel(""), resolution)
            put(StringDecoder.decryptLabel(""), prompt)
            put(StringDecoder.decryptLabel(""), ratio)
        }
        // Volley policy: a 30-second timeout, zero retries and no backoff, so a slow response
        // fails once after 30 s instead of being resent.
        NetworkInitializer.buildPostRequest(UrlBuilder.buildUrl(StringDecoder.decryptLabel("")))
            .setRetryPolicy(DefaultRetryPolicy(30 * 1000, 0, 0f))
            .post(JsonRequestBody(body), object : IResponse<AiResultBean> {
                override fun onSuccess(bean: AiResultBean) {
                    result.postValue(bean)

                    // Duration uses integer division into whole seconds: a 12,800 ms round trip
                    // reports 12.
                    StatisticsReporter.track(
                        StringDecoder.decryptLabel(""),
                        JSONObject().apply {
                            put(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
                            put(
                                StringDecoder.decryptLabel(""),
                                (System.currentTimeMillis() - startTime) / 1000
                            )
                        })
                }

                override fun onFailure(code: String, msg: String) {
                    // The code check runs first, so a response matching both the code and the
                    // message shows the code's toast; anything else falls through to the generic
                    // toast.
                    when {
                        StringDecoder.decryptLabel("") == code -> ToastUtils.showShort(
                            StringDecoder.decryptLabel(
                                ""
                            )
                        )

                        StringDecoder.decryptLabel("") == msg -> ToastUtils.showShort(
                            StringDecoder.decryptLabel(
                                ""
                            )
                        )

                        else -> ToastUtils.showShort(StringDecoder.decryptLabel(""))
                    }
                    // Posted after the toast so observers waiting on result learn that the request
                    // ended without a bean.
                    result.postValue(null)
                }
            })
    }

    fun submitImage(
        resolution: String,
        tag: String,
        price: String,
        ratio: Float,
        sourcePath: String
    ) {
        // Captured before the executor block, so the reported time also includes decoding and
        // compressing the image.
        val startTime = System.currentTimeMillis()
        DelayedExecutor.execute {
            val source = BitmapFactory.decodeFile(sourcePath)
            // Scales the image down by sample size to fit within 1000 by 1000 pixels; the true
            // flag lets the source bitmap be recycled, so source must not be used after this line.
            val bitmap = ImageUtils.compressBySampleSize(source, 1000, 1000, true)
            val body = JSONObject().apply {
                put(StringDecoder.decryptLabel(""), "")
                put(StringDecoder.decryptLabel(""), resolution)
                put(StringDecoder.decryptLabel(""), price)
                put(StringDecoder.decryptLabel(""), tag)
                put(StringDecoder.decryptLabel(""), ratio)
                // The compressed bitmap travels inline as Base64 text inside the JSON body, so the
                // request size grows with the image.
                put(
                    StringDecoder.decryptLabel(""),
                    BitmapUtils2.bitmapToBase64(bitmap)
                )
            }
            // Uses the same 30-second, single-attempt policy as submitQuery, and here the body
            // carries the whole image.
            NetworkInitializer.buildPostRequest(UrlBuilder.buildUrl(StringDecoder.decryptLabel("")))
                .setRetryPolicy(DefaultRetryPolicy(30 * 1000, 0, 0f))
                .post(JsonRequestBody(body), object : IResponse<AiResultBean> {
                    override fun onSuccess(bean: AiResultBean) {
                        // Unlike in submitQuery, the event is tracked before result is posted;
                        // elapsed seconds truncate the same way.
                        StatisticsReporter.track(
                            StringDecoder.decryptLabel(""),
                            JSONObject().apply {
                                put(
                                    StringDecoder.decryptLabel(""),
                                    StringDecoder.decryptLabel("")
                                )
                                put(
                                    StringDecoder.decryptLabel(""),
                                    (System.currentTimeMillis() - startTime) / 1000
                                )
                            })

                        result.postValue(bean)
                    }

                    // Chooses the toast the same way as submitQuery: a code match first, then a
                    // message match, then the generic text, followed by a null result.
                    override fun onFailure(code: String, msg: String) {
                        when {
                            StringDecoder.decryptLabel("") == code -> ToastUtils.showShort(
                                StringDecoder.decryptLabel(
                                    ""
                                )
                            )

                            StringDecoder.decryptLabel("") == msg -> ToastUtils.showShort(
                                StringDecoder.decryptLabel(
                                    ""
                                )
                            )

                            else -> ToastUtils.showShort(StringDecoder.decryptLabel(""))
                        }
                        result.postValue(null)
                    }

                })
        }
    }
}
