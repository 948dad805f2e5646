/*
 * Stores top tab records in an ObjectBox box and seeds them only while the box is empty.
 */
package unnamed

import androidx.annotation.WorkerThread
import com.wk.callmodule.data.model.TopTab
import io.objectbox.Box

object TopTabRepository {
    /**
     * The box is opened when the object initializes, so BoxStoreHolder.init must run before first
     * access or the lateinit read throws.
     */
    private val topTabBox: Box<TopTab> = BoxStoreHolder.boxStore.boxFor(TopTab::class.java)

    @WorkerThread
    fun saveIfEmpty(items: List<TopTab>) {
        // A single existing row skips the whole list; otherwise the items are put one at a time.
        if (topTabs.isNotEmpty()) return
        for (item in items) {
            topTabBox.put(item)
        }
    }

    @get:WorkerThread
    val topTabs: List<TopTab>
        get() = topTabBox.all
}
