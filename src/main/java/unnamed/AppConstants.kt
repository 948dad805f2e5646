/*
 * Holds labels from StringDecoder.decryptLabel, each resolved once when the object initializes,
 * plus one private mutable value that is read and replaced only through getCurrentValue and
 * setCurrentValue.
 */
package unnamed

import com.wp.host.StringDecoder

/**
 * 应用常量
 */
object AppConstants {
    fun getCurrentValue(): String = CONST_4

    fun setCurrentValue(value: String) {
        CONST_4 = value
    }

    val CONST_1: String = StringDecoder.decryptLabel("")
    val CONST_2: String = StringDecoder.decryptLabel("")
    val CONST_3: String = StringDecoder.decryptLabel("")
    val CONST_5: String = StringDecoder.decryptLabel("")
    private var CONST_4: String = StringDecoder.decryptLabel("")
}
