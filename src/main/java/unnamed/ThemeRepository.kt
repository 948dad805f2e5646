/*
 * Reads and writes ThemeData records in one ObjectBox box, selecting them by phone number,
 * current-theme flag, theme flag, like flag, classify id and page. Every method shares the single
 * box taken from BoxStoreHolder. replaceClassifyThemes swaps a classify's stored entries for a new
 * list while keeping the stored current theme, and toggleLike also keeps the StoragePaths theme
 * list in step with the like state.
 */
package unnamed

import com.wk.callmodule.data.model.ThemeData
import com.wk.callmodule.data.model.ThemeData_
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

object ThemeRepository {

    /**
     * The box is obtained once, when the object is first used.
     */
    private val themeBox: Box<ThemeData> = BoxStoreHolder.boxStore.boxFor(ThemeData::class.java)


    fun getBox(): Box<ThemeData> = themeBox

    @JvmStatic
    fun findByPhoneNumber(phoneNumber: String?): ThemeData? {
        // A null or empty number returns null without running a query.
        return if (phoneNumber.isNullOrEmpty()) {
            null
        } else {
            // The match ignores case, and only the first hit is returned if several records share
            // the number.
            themeBox.query()
                .apply { equal(ThemeData_.phoneNumber, phoneNumber, QueryBuilder.StringOrder.CASE_INSENSITIVE) }
                .build()
                .findFirst()
        }
    }

    @JvmStatic
    fun findCurrentTheme(): ThemeData? {
        return themeBox.query()
            .equal(ThemeData_.isCurrentTheme, true)
            .build()
            .findFirst()
    }


    fun insert(theme: ThemeData): Long = themeBox.put(theme)

    fun delete(theme: ThemeData): Boolean = themeBox.remove(theme)


    fun findAllThemes(): List<ThemeData> =
        themeBox.query()
            .equal(ThemeData_.isTheme, true)
            .build()
            .find()


    /**
     * The record is kept and only its like flag is cleared and written back.
     */
    fun deselect(theme: ThemeData) {
        theme.isLike = false
        themeBox.put(theme)
    }

    fun replaceClassifyThemes(
        newThemes: List<ThemeData>,
        classifyId: String,
        page: Long
    ) {
        // The current theme is read before the classify's records are removed, so it can be put
        // back at 192 with its stored state.
        val currentTheme = findCurrentTheme()

        // The stored current theme takes the place of its matching entry in the new list
        val updatedList = newThemes.toMutableList()
        currentTheme?.let { vip ->
            val replaceIndex = newThemes.indexOfLast { it.videoUrl == vip.videoUrl }
            if (replaceIndex != -1) {
                updatedList[replaceIndex] = vip
            }
        }

        // Removes every stored record of this classify, on all pages, not just the given page.
        themeBox.query()
            .equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .remove()

        // Each entry is stamped with the classify id and page before it is stored.
        updatedList.forEach {
            it.classifyId = classifyId
            it.currentPage = page
            getBox().put(it)
        }
    }

    suspend fun findLikedThemes(): List<ThemeData> =
        getBox().query()
            .equal(ThemeData_.isLike, true)
            .build()
            .find()



    fun findByClassifyAndPage(classifyId: String, page: Long): List<ThemeData> {
        return themeBox.query().apply {
            equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            equal(ThemeData_.currentPage, page)
        }.build().find()
    }

    fun hasThemes(): Boolean = findAllThemes().isNotEmpty()

    /**
     * Returns the number of records removed.
     */
    fun deleteByClassifyAndPage(classifyId: String, page: Long): Long {
        val query = themeBox.query().apply {
            equal(ThemeData_.classifyId, classifyId, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            equal(ThemeData_.currentPage, page)
        }.build()
        return query.remove()
    }


    suspend fun insertAll(themes: List<ThemeData>) {
        themes.forEach { getBox().put(it) }
    }

    suspend fun toggleLike(theme: ThemeData) {
        theme.isLike = !theme.isLike
        // For example, liking a theme with 5 likes makes it 6, and unliking it brings it back to
        // 5.
        val delta = if (theme.isLike) 1 else -1
        theme.likeCount = theme.likeCount + delta

        if (theme.isLike) {
            getBox().put(theme)
        } else if (theme.entityId > 0) {
            getBox().put(theme)
        }
        // Membership in the shared list is flipped by equality, independently of the like flag.
        if (StoragePaths.getThemeList().contains(theme)) {
            StoragePaths.getThemeList().remove(theme)
        } else {
            StoragePaths.getThemeList().add(theme)
        }
    }


    suspend fun removeThemeById(id: String) {
        val theme = getBox().query()
            .equal(ThemeData_.id,id, QueryBuilder.StringOrder.CASE_INSENSITIVE)
            .build()
            .findFirst()
        theme?.let {
            // The current theme is kept with its like cleared; any other match is deleted.
            if (it.isCurrentTheme) {
                it.isLike = false
                getBox().put(it)
            } else {
                getBox().remove(it)
            }
        }
    }
}
