/*
 * Mutable holder with no constructor arguments, whose fields start at zero, false or null.
 */
package com.wk.callmodule.data.model

class MediaItem {
    var position: Int = 0
    var content: String? = null
    var label: String? = null
    var url: String? = null
    var visible: Boolean = false
    var level: Int = 0
    var index: Int = 0
    var size: Int = 0
}
