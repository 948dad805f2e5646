/*
 * Builds paths under the app's cache directory, taken from Utils.getApp(), and creates the needed
 * folder with mkdirs before returning, so callers can write into it at once. Each folder name is a
 * decoded prefix followed by the caller's name.
 */
package unnamed

import com.blankj.utilcode.util.Utils
import com.wp.host.StringDecoder
import java.io.File

object AppCachePaths {

    /**
     * 缓存目录下子目录中的文件路径，子目录不存在时创建
     */
    fun cacheSubdirFileEntry(childDir: String): String {
        val separator = File.separator
        val folder = File(Utils.getApp().cacheDir.absolutePath + separator + StringDecoder.decode("") + childDir)
        // The result of mkdirs is ignored, so the path is returned even if the folder could not be
        // created.
        folder.mkdirs()
        // The caller's name is used twice, once as the folder and once as the file's base name:
        // name "x" gives cache/prefix-x/x followed by a decoded suffix.
        return folder.absolutePath + separator + childDir + StringDecoder.decode("")
    }

    /**
     * 缓存目录下子目录中的文件路径，子目录不存在时创建
     */
    fun cacheSubdirFilePath(dir1: String): String {
        val separator = File.separator
        val folder = File(Utils.getApp().cacheDir.absolutePath + separator + StringDecoder.decode("") + dir1)
        folder.mkdirs()
        return folder.absolutePath + separator + dir1 + StringDecoder.decode("")
    }

    /**
     * 缓存目录下的子目录，不存在时创建
     */
    fun cacheDirPath(dir: String): String {
        val base = Utils.getApp().cacheDir.absolutePath
        val prefix: String = StringDecoder.decode("")
        val folder = File("$base${File.separator}$prefix$dir")
        folder.mkdirs()
        // The absolute path is returned whether or not mkdirs succeeded.
        return folder.absolutePath
    }

    /**
     * 同上
     */
    fun cacheDirPathChecked(nameX: String): String {
        val base = Utils.getApp().cacheDir.absolutePath
        val prefix: String = StringDecoder.decode("")
        val folder = File("$base${File.separator}$prefix$nameX")
        folder.mkdirs()
        return folder.absolutePath
    }
}
