/*
 * Keeps one process-wide ObjectBox store, built from the application context so repositories can
 * open boxes from it.
 */
package unnamed

import android.content.Context
import com.wk.callmodule.data.model.ObjectBoxModel
import io.objectbox.BoxStore

object BoxStoreHolder {
    lateinit var boxStore: BoxStore

    @JvmStatic
    fun init(context: Context) {
        // Repeat calls return early, so the store is built only once; reading boxStore before init
        // throws.
        if (::boxStore.isInitialized) return
        boxStore = ObjectBoxModel.createBoxStoreBuilder()
            .androidContext(context.applicationContext)
            .build()
    }
}
