package unnamed

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.fastjson.JSONObject

/**
 * Tool launch data: the launch data, its cache and the update check.
 */
interface DataProvider : IProvider {
    fun requestData(callback: (JSONObject?) -> Unit)

    fun clearCache(context: Context, completion: () -> Unit)

    fun checkUpdate(onResult: (Boolean) -> Unit)
}
