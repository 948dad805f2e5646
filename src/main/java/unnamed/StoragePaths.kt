/*
 * Builds file and directory paths from decoded name segments, rooted at AppDirs.getRootDirPath()
 * or, in some methods before Android R, at external storage. It also keeps shared state: an output
 * directory, a cache prefix, the current theme and a theme list. Some getters create their folder
 * with mkdirs as a side effect, while others only build the string, so callers of those must
 * create folders themselves. getTempFilePath saves its result through PrefsHelper under whatever
 * cachePrefix holds at that moment.
 */
package unnamed

import android.os.Build
import android.os.Environment
import com.wk.callmodule.data.model.ThemeData
import com.wp.host.StringDecoder
import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 文件路径相关
 */
object StoragePaths {

    const val TYPE_ZERO = 0
    const val TYPE_ONE = 1
    const val TYPE_TWO = 2
    const val TYPE_THREE = 3
    const val TYPE_FOUR = 4
    const val TYPE_FIVE = 5
    const val TYPE_SIX = 6

    const val TYPE_EIGHT = 8

    const val TYPE_TWELVE = 12
    const val TYPE_THIRTEEN = 13

    /**
     * This has the same value as TYPE_ONE, so a when over these constants cannot tell the two
     * apart.
     */
    const val TYPE_ONE_ALT = 1


    /**
     * JvmField exposes each of these as a static field to Java; all six are decoded once, when the
     * object is first initialized.
     */
    @JvmField
    val dirNameA: String = StringDecoder.decode("")
    @JvmField
    val dirNameB: String = StringDecoder.decode("")
    @JvmField
    val dirNameC: String = StringDecoder.decode("")
    @JvmField
    val dirNameD: String = StringDecoder.decode("")
    @JvmField
    val dirNameE: String = StringDecoder.decode("")
    @JvmField
    val dirNameF: String = StringDecoder.decode("")

    /**
     * HALF_UP replaces the default HALF_EVEN of DecimalFormat, so a trailing digit of exactly half
     * rounds away from zero, e.g. 0.125 cut to two places gives 0.13 rather than 0.12.
     */
    private val decimalFormat = DecimalFormat(StringDecoder.decode("")).apply {
        roundingMode = RoundingMode.HALF_UP
    }

    private var outputDir: String = StringDecoder.decode("")
    private var cachePrefix: String = StringDecoder.decode("")
    private var currentTheme: ThemeData? = null
    /**
     * setThemeList swaps this reference rather than copying the list, so the caller's list and
     * getThemeList share one instance.
     */
    private var themeList = CopyOnWriteArrayList<ThemeData>()

    fun getExternalFilePath(name: String): String {
        // From Android R on, the folder sits under the AppDirs root; on earlier versions it sits
        // under the external storage root, and both add two decoded segments.
        val dirPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}${File.separator}${StringDecoder.decode("")}"
        else "${Environment.getExternalStorageDirectory()}${File.separator}${StringDecoder.decode("")}${File.separator}${StringDecoder.decode("")}"
        val dir = File(dirPath)
        // mkdirs creates both levels at once; its result is ignored, so the path is returned even
        // if creation failed.
        if (!dir.exists()) dir.mkdirs()
        return dirPath + File.separator + name + StringDecoder.decode("")
    }

    /**
     * getCacheDir creates only its own folder; the decoded segment and the name are appended with
     * no separator between them, and nothing beneath is created.
     */
    @JvmStatic
    fun getCachePath(name: String): String =
        "${getCacheDir()}${File.separator}${StringDecoder.decode("")}$name${StringDecoder.decode("")}"

    @JvmStatic
    fun getCacheDirPath(): String {
        return getCacheDir() + File.separator + StringDecoder.decode("")
    }

    /**
     * 用来创建文件路径的
     */
    @JvmStatic
    fun buildFilePath(name: String): String {
        // This only builds the string; no directory is created.
        return "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}$name${StringDecoder.decode("")}"
    }

    @JvmStatic
    fun getRootDirPath(): String = "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}"

    private fun getRootDir(): String =
        "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}".apply { File(this).mkdirs() }

    fun getRootFilePath(name: String): String {
        return "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}$name${StringDecoder.decode("")}"
    }

    fun setThemeList(data: CopyOnWriteArrayList<ThemeData>) {
        themeList = data
    }

    fun getDecimalFormat(): DecimalFormat = decimalFormat

    fun getCacheFileAbsolute(name: String): String =
        File("${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}").let { dir ->
            dir.mkdirs()
            "${dir.absolutePath}${File.separator}$name${StringDecoder.decode("")}"
        }

    fun getCacheFileRelative(name: String): String =
        File("${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}").let { dir ->
            dir.mkdirs()
            "${dir.absolutePath}${File.separator}$name${StringDecoder.decode("")}"
        }

    fun getDirFile(name: String): String =
        "${getRootDirSlash()}${File.separator}${StringDecoder.decode("")}$name${StringDecoder.decode("")}"

    fun getStorageFilePath(name: String): String {
        var freePath: String
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            freePath = "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}${File.separator}"
        } else {
            freePath =
                "${Environment.getExternalStorageDirectory()}${File.separator}${StringDecoder.decode("")}${File.separator}"
        }

        var freeDir = File(freePath)
        // Each level is made separately with mkdir, which creates no missing ancestors, and a
        // failure is ignored.
        if (!freeDir.exists()) freeDir.mkdir()

        freePath = freePath + File.separator + StringDecoder.decode("")
        freeDir = File(freePath)
        if (!freeDir.exists()) freeDir.mkdir()
        return freePath + File.separator + name + StringDecoder.decode("")
    }

    fun getCurrentTheme(): ThemeData? = currentTheme
    /**
     * Passing null clears the current theme.
     */
    fun setCurrentTheme(data: ThemeData?) {
        currentTheme = data
    }

    fun getThemeList(): CopyOnWriteArrayList<ThemeData> = themeList

    /**
     * apply runs mkdirs and still returns the path string itself.
     */
    fun getRootDirSlash(): String =
        "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}".apply { File(this).mkdirs() }

    /**
     * The theme's id forms the file name between two decoded segments; no folder is created here.
     */
    fun getThemeFilePath(item: ThemeData): String =
        "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}${item.id}${StringDecoder.decode("")}"

    fun getCacheDir(): String {
        return "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}".apply { File(this).mkdirs() }
    }

    /**
     * getDataDir creates the parent folder before the name is appended.
     */
    fun recordFilePath(pa: String): String = "${getDataDir()}${File.separator}$pa${StringDecoder.decode("")}"

    fun getFilePath(name: String): String {
        return getRootDir() + File.separator + name + StringDecoder.decode("")
    }

    fun getDataDir(): String {
        return "${AppDirs.getRootDirPath()}${File.separator}${StringDecoder.decode("")}".apply { File(this).mkdirs() }
    }

    fun getCacheSubPath(type: String): String =
        "${getCacheDir()}${File.separator}${StringDecoder.decode("")}$type${StringDecoder.decode("")}"

    fun getCacheChildDir(): String = getCacheDir() + File.separator + StringDecoder.decode("")

    fun setCachePrefix(data: String) {
        cachePrefix = data
    }

    fun getCachePrefix() = cachePrefix

    fun setOutputDir(data: String) {
        outputDir = data
    }

    fun getOutputDir() = outputDir

    // also stores the resulting path under the current cache prefix
    fun getTempFilePath(ptype: String): String {
        val path = getRootDirSlash() + File.separator + ptype + StringDecoder.decode("")
        // The key is read at call time, so a later setCachePrefix does not move values already
        // stored.
        PrefsHelper.putString(cachePrefix, path)
        return path
    }

    /**
     * Returns value, or an empty string when value is null; the next three functions behave the
     * same way.
     */
    fun orEmpty(value: String?): String = value ?: ""

    fun emptyIfNull(value: String?): String = value ?: ""

    fun nullToEmpty(value: String?): String = value ?: ""

    fun valueOrEmpty(value: String?): String = value ?: ""

}
