/*
 * Describes one bottom tab: its tag, label, normal and focus icons as resource id or URL, text
 * colors, fragment and layout values.
 */
package com.wk.callmodule.simple.view

import androidx.fragment.app.Fragment

class TabItem(
    var tag: String = "", var text: String? = null, var normalIcon: Int = 0,
    var normalIconUrl: String = "", var focusIcon: Int = 0, var focusIconUrl: String = "",
    var normalTextColor: Int = 0, var focusTextColor: Int = 0,
    var fragment: Fragment? = null, var bottomSpace: Int = 0, var iconSize: Int = -2,
    var lotteJson: String? = null

) {

}
