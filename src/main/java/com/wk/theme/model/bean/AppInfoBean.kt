/*
 * Holds one app's identity and display details, plus checked and enabled flags kept in its body.
 */
package com.wk.theme.model.bean

data class AppInfoBean(
    val uid:String,
    var label: String,
    val icon: String,
    var packageName: String,
    var className: String,
    val isSystemApp: Boolean
) {
    /**
     * Body properties are left out of data-class equals, hashCode, copy and toString, so a copy
     * starts enabled and unchecked.
     */
    private var enabled: Boolean = true

    private var checked: Boolean = false

    fun setChecked(isChecked: Boolean){
        checked = isChecked
    }

    fun isChecked():Boolean {
        return checked
    }

    fun setEnabled(enabled:Boolean){
        this.enabled= enabled
    }

    fun isEnabled():Boolean{
        return enabled
    }
}
