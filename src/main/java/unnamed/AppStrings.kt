/*
 * Holds six string keys. Each is computed once by StringDecoder.decryptLabel when the companion
 * object is first initialized, and the result is then shared.
 */
package unnamed

import com.wp.host.StringDecoder

interface AppStrings {
    companion object {
        /**
         * If decryptLabel throws here, the companion fails to initialize and none of the keys can
         * be read.
         */
        val KEY_1: String =
            StringDecoder.decryptLabel(
                ""
            )
        val KEY_2: String =
            StringDecoder.decryptLabel(
                ""
            )
        val KEY_3: String =
            StringDecoder.decryptLabel(
                ""
            )
        val KEY_4: String =
            StringDecoder.decryptLabel(
                ""
            )
        val KEY_5: String =
            StringDecoder.decryptLabel(
                ""
            )
        val KEY_6: String =
            StringDecoder.decryptLabel(
                ""
            )
    }
}
