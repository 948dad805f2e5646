/*
 * Reads a whole file into memory using Kotlin's File.readBytes.
 */
package unnamed

import java.io.File

class ThemeFileLoader {

    companion object {

        /**
         * 读取主题图层文件的全部字节，文件不存在或不可读时抛出异常
         */
        fun loadBytes(path: String): ByteArray = File(path).readBytes()
    }
}
