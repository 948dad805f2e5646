/*
 * Fetches a page of themes, one theme's details and the theme categories. Each call builds a
 * request from NetworkInitializer against a service from ServiceProvider and enqueues it with a
 * nested callback. Each callback adapts the raw response type to the caller's IResponse. Failures
 * pass through unchanged, a non-null response is unwrapped to its payload, and a null response
 * becomes a failure. Calls share no state; each adapter holds only the caller's callback.
 */
package com.wk.theme.model

import com.telravik.tool.network.NetworkInitializer
import com.telravik.tool.network.ServiceProvider
import com.telravik.tool.network.response.IResponse
import com.wk.theme.model.bean.RespThemeCategory
import com.wk.theme.model.bean.RespThemeDetail
import com.wk.theme.model.bean.RespThemeList
import com.wk.theme.model.bean.ThemeBean
import com.wk.theme.model.bean.ThemeCategoryBean
import com.wp.host.StringDecoder

object ThemeApi {
    /**
     * Sends lastId, start and pageSize as given, plus the fixed values 1 and 18 on every call
     * whatever the arguments.
     */
    fun getThemeList(lastId: Long, start: Int, pageSize: Int, callback: IResponse<List<ThemeBean>>) {
        NetworkInitializer.post<RespThemeList>(ServiceProvider.getService(StringDecoder.decryptLabel("")))
            .addParam(StringDecoder.decryptLabel(""), lastId)
            .addParam(StringDecoder.decryptLabel(""), start)
            .addParam(StringDecoder.decryptLabel(""), pageSize)
            .addParam(StringDecoder.decryptLabel(""), 1)
            .addParam(StringDecoder.decryptLabel(""), 18)
            .enqueue(ThemeListCallback(callback))
    }

    /**
     * Sends only themeId; on success the caller receives the response's getComposite() result
     * rather than the whole response.
     */
    fun getThemeDetail(themeId: Int, callback: IResponse<ThemeBean>) {
        NetworkInitializer.post<RespThemeDetail>(ServiceProvider.getService(StringDecoder.decryptLabel("")))
            .addParam(StringDecoder.decryptLabel(""), themeId)
            .enqueue(ThemeDetailCallback(callback))
    }

    fun getThemeCategories(callback: IResponse<List<ThemeCategoryBean>>) {
        // Unlike the other two requests this is a GET with no parameters.
        NetworkInitializer.get<RespThemeCategory>(ServiceProvider.getService(StringDecoder.decryptLabel("")))
            .enqueue(ThemeCategoryCallback(callback))
    }

    /**
     * Converts a RespThemeList into the caller's List<ThemeBean> callback.
     */
    class ThemeListCallback : IResponse<RespThemeList> {
        private val response: IResponse<List<ThemeBean>>
        constructor(response: IResponse<List<ThemeBean>>) : super() {
            this.response = response
        }
        override fun onFailure(code: String?, msg: String?) {
            response.onFailure(code, msg)
        }
        /**
         * A null response never reaches the caller as success; it is reported through onFailure
         * with fixed code and message labels.
         */
        override fun onSuccess(data: RespThemeList?) {
            if (data != null) {
                response.onSuccess(data.getData())
            } else {
                response.onFailure(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            }
        }
    }

    class ThemeCategoryCallback : IResponse<RespThemeCategory> {
        private val response: IResponse<List<ThemeCategoryBean>>
        constructor(response: IResponse<List<ThemeCategoryBean>>) : super() {
            this.response = response
        }
        override fun onFailure(code: String?, msg: String?) {
            response.onFailure(code, msg)
        }
        /**
         * A non-null response is unwrapped with getCategoryList().
         */
        override fun onSuccess(data: RespThemeCategory?) {
            if (data != null) {
                response.onSuccess(data.getCategoryList())
            } else {
                response.onFailure(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            }
        }
    }

    class ThemeDetailCallback : IResponse<RespThemeDetail> {
        private val response: IResponse<ThemeBean>
        constructor(response: IResponse<ThemeBean>) : super() {
            this.response = response
        }
        override fun onFailure(code: String?, msg: String?) {
            response.onFailure(code, msg)
        }
        /**
         * A null response is reported as a failure, the same as in the other two adapters.
         */
        override fun onSuccess(data: RespThemeDetail?) {
            if (data != null) {
                response.onSuccess(data.getComposite())
            } else {
                response.onFailure(StringDecoder.decryptLabel(""), StringDecoder.decryptLabel(""))
            }
        }
    }

}
