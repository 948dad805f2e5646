/*
 * Reports the MEDIUM widget size to WidgetMineAct as the ordinal of WidgetType.MEDIUM.
 */
package com.wk.theme.activity

import com.cf.zenlerex.widget.provider.WidgetType

class MediumConfigurationActivity : WidgetMineAct() {

    override fun getWidgetType(): Int {
        return WidgetType.MEDIUM.ordinal
    }
}
