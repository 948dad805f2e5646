/*
 * Nests one string key, set once from StringDecoder.decryptLabel when its companion object is
 * first initialized.
 */
package unnamed

import com.wp.host.StringDecoder

interface TextKeys {

    interface Keys {
        companion object {
            val KEY_1: String =
                StringDecoder.decryptLabel(
                    ""
                )
        }
    }
}
