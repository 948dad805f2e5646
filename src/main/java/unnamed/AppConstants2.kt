/*
 * Holds one string constant, produced by the string decoder when the companion object initializes.
 */
package unnamed

import com.wp.host.StringDecoder

internal interface AppConstants2 {

    companion object AppConstantsHolder {
        val stringConstant: String = StringDecoder.decryptLabel("")
    }
}
