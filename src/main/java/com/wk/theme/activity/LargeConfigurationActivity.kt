/*
 * Reports the LARGE widget size to WidgetMineAct as the ordinal of WidgetType.LARGE.
 */
package com.wk.theme.activity

import com.cf.zenlerex.widget.provider.WidgetType

class LargeConfigurationActivity : WidgetMineAct() {

    override fun getWidgetType(): Int {
        return WidgetType.LARGE.ordinal
    }
}
